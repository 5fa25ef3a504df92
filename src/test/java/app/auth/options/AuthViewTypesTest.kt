package app.auth.options

import org.junit.Assert.assertEquals
import org.junit.Test

class AuthViewTypesTest {

    @Test
    fun signInOptionsKeepTheirOrderAndGainTheSignInLabelOnlyWhenSignUpStandsAlone() {
        assertEquals(listOf(3, 1, 8), arrayOf("fenravo_kit", "signup", "facebook", "google").filterOnlySignInAuthViewTypes())
        assertEquals(listOf(8), arrayOf("signin_label", "signup").filterOnlySignInAuthViewTypes())
    }

    @Test
    fun signUpOptionsGainSignUpOnlyWhenTheSignInLabelStandsAlone() {
        assertEquals(listOf(5, 9), arrayOf("auth0_label", "signin_label").filterOnlySignUpAuthLabelViewTypes())
        assertEquals(listOf(1, 7, 9), arrayOf("facebook", "fh_signup", "signup", "signin_label").filterOnlySignUpAuthViewTypes())
        // "google" has no view type (-1), and the option lists above leave it out.
        assertEquals(-1, "google".toAuthViewType())
    }
}
