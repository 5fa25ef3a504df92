/*
 * Finishes the logout stream. On completion it hides loading and closes the screen. On error it
 * hides loading and shows the error, and the screen stays open.
 */
package app.account.presenter

import app.library.issues.SubscriberBase

class LogoutSubscriber(
        private val presenter: UserProfilePresenter
) : SubscriberBase<Boolean>() {

    override fun onCompleted() {
        // The extra logout call runs only when hasFenravoKit is true, before closing.
        if (presenter.userProfileInteractor.hasFenravoKit()) {
            presenter.contractView.fenravoLogout()
        }

        with(presenter.contractView) {
            hideLoading()
        }

        presenter.navigator.closeScreen()
    }

    override fun onError(error: Throwable) {
        with(presenter.contractView) {
            hideLoading()
            showError(error)
        }
    }

}
