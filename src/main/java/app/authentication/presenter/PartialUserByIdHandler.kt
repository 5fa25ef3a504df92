/*
 * Success callback for a partial-user lookup by account id: hides loading, then hands the id and
 * user to handlePartialUser.
 */
package app.authentication.presenter

import app.catalog.dto.RemoteUserDto

internal class PartialUserByIdHandler(
    private val presenter: PartialSignUpPresenter,
    private val accountId: String
) : (RemoteUserDto) -> Unit {
    override fun invoke(partialUser: RemoteUserDto) {
        presenter.view.hideLoading()
        presenter.handlePartialUser(accountId, partialUser)
    }
}
