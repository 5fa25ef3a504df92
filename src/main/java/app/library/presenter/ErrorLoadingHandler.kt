/*
 * On failure, shows the error view for the error, then calls hideLoading rather than
 * hideBlockingLoading.
 */
package app.library.presenter

internal class ErrorLoadingHandler(private val presenter: BlockingLoadingPresenter)
    : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        with(presenter.view) {
            showErrorView(it)
            hideLoading()
        }
    }
}
