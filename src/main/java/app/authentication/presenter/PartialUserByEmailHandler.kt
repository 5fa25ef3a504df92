/*
 * Success callback for a partial-user lookup by email: hides loading, then passes the email and
 * user to handlePartialEmail.
 */
package app.authentication.presenter

import app.catalog.dto.RemoteUserDto

internal class PartialUserByEmailHandler(
    private val presenter: PartialSignUpPresenter,
    private val email: String
) : (RemoteUserDto) -> Unit {
    override fun invoke(partialUser: RemoteUserDto) {
        presenter.view.hideLoading()
        presenter.handlePartialEmail(email, partialUser)
    }
}
