/*
 * Ignores the result it receives, including null, and only hides the blocking loader.
 */
package app.library.presenter

internal class HideBlockingLoadingOnResult(private val presenter: BlockingLoadingPresenter) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        presenter.view.hideBlockingLoading()
    }
}
