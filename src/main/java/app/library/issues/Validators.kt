package app.library.issues

import android.util.Patterns

/**
 * True when the text is between min and max characters long, both ends included.
 */
fun validateStringRange(text: String, min: Int, max: Int): Boolean = text.length in min..max

/**
 * True when the text holds any whitespace character.
 */
fun validateWhiteSpaces(text: String): Boolean = text.any { it.isWhitespace() }

/**
 * Checks on the text of sign-up and account forms.
 */
object EmailValidator {

    /**
     * matches() requires the whole text to be an address, not just to contain one.
     */
    @JvmStatic
    fun validateEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * True when the text is at most maxLength characters long.
     */
    @JvmStatic
    fun validateStringLength(text: String, maxLength: Int): Boolean = text.length <= maxLength

    /**
     * The package name is needed here because the bare name would call this member itself and
     * recurse forever.
     */
    @JvmStatic
    fun validateStringRange(text: String, min: Int, max: Int): Boolean =
        app.library.issues.validateStringRange(text, min, max)

    @JvmStatic
    fun validateWhiteSpaces(text: String): Boolean = app.library.issues.validateWhiteSpaces(text)
}
