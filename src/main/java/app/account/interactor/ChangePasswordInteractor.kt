package app.account.interactor

import app.analytics3.AnalyticsTracker
import app.api.service.AccountService
import app.data.library.UserRepository
import app.library.issues.validateStringRange
import app.library.issues.validateWhiteSpaces
import com.audiencemedia.app483.R
import rx.Observable

/**
 * Interactor that changes the password of the user
 */
class ChangePasswordInteractor(
        val authenticationApiRepository: AccountService,
        val authenticationDatabaseRepository: UserRepository,
        private val calnovoAnalyticsRepository: AnalyticsTracker
) : ChangePasswordUseCase {

    /**
     * Called from TrackPasswordChangeFunc after a change completes.
     */
    internal fun trackingActionChangePassword() {
        calnovoAnalyticsRepository.trackAction(R.string.an_action_change_password)
    }

    /**
     * @param oldPassword old password value to change
     * @param newPassword the new password set by the user
     * @return whether the password was changed
     */
    override fun execute(oldPassword: String, newPassword: String): Observable<Boolean> {
        // The steps run in order: load the stored user, change the password remotely, store the
        // returned user again, then track the action. A failure in any step skips tracking.
        return authenticationDatabaseRepository.getUser()
                .flatMap(ChangePasswordMapper(this, oldPassword, newPassword))
                .flatMap(UserInsertMapper(this))
                .map(TrackPasswordChangeFunc(this))
    }

    override fun matchPasswords(password: String, passwordConfirmation: String): Boolean {
        return password == passwordConfirmation
    }

    override fun validatePasswordLength(password: String): Boolean {
        // Valid passwords are 8 to 30 characters, following the bounds rules of
        // validateStringRange.
        return validateStringRange(password, 8, 30)
    }

    override fun validatePasswordWhiteSpaces(password: String): Boolean {
        // Inverted because validateWhiteSpaces reports that whitespace is present; true here means
        // the password has none.
        return !validateWhiteSpaces(password)
    }
}
