/*
 * Contract for checking a new password and running the password change, whose outcome arrives as
 * an observable Boolean.
 */
package app.account.interactor

import rx.Observable

interface ChangePasswordUseCase {

    fun validatePasswordWhiteSpaces(password: String): Boolean

    fun validatePasswordLength(password: String): Boolean

    fun matchPasswords(password: String, confirmPassword: String): Boolean

    fun execute(oldPassword: String, newPassword: String): Observable<Boolean>
}
