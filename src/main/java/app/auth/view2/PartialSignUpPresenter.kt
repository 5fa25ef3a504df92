/*
 * Presenter contract: validate the email or account id, load the extra options, track the screen,
 * and be destroyable.
 */
package app.auth.view2

import app.presenter.Destroyable

interface PartialSignUpPresenter : Destroyable {
    fun validatePartialEmail(partialEmail: String)
    fun validatePartialAccountId(partialAccountId: String)
    fun getAuthExtraOptions()
    fun trackScreen()
}
