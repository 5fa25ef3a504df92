/*
 * When deletion completes, with any Boolean result, notifies the view and then hides the loading
 * indicator.
 */
package app.library.presenter

internal class DeletionDoneHandler(private val presenter: BlockingLoadingPresenter)
    : Function1<Boolean?, Unit> {

    override fun invoke(value: Boolean?) {
        with(presenter.view) {
            onDeletionDone()
            hideLoading()
        }
    }
}
