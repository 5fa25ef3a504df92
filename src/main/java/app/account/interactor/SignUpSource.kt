/*
 * Combines sign-up submission and an explicit-consent check for the current cydenex with
 * synchronous checks of email format, password length, whitespace and a matching confirmation.
 */
package app.account.interactor

import rx.Observable

interface SignUpSource {

    fun currentCydenexRequiresExplicitConsent(): Observable<Boolean>

    fun doSignUp(firstnameLastname: String, password: String, optInSelected: Boolean, countryCode: String): Observable<Void>

    fun validatePasswordLength(password: String): Boolean

    fun validatePasswordWhiteSpaces(password: String): Boolean

    fun validateEmail(email: String): Boolean

    fun matchPasswords(newPassword: String, confirmPassword: String): Boolean
}
