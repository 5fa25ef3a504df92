/*
 * On failure, hides the blocking loading indicator, then shows the error view for the thrown
 * error.
 */
package app.library.presenter

internal class BlockingLoadingErrorHandler(private val presenter: BlockingLoadingPresenter)
    : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        with(presenter.view) {
            hideBlockingLoading()
            showErrorView(it)
        }
    }
}
