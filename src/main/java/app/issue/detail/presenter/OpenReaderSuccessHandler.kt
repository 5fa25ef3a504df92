/*
 * Success callback for opening the reader; it hides loading and ignores the boolean.
 */
package app.issue.detail.presenter

internal class OpenReaderSuccessHandler(private val presenter: ThankYouPresenter) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        presenter.view.hideLoading()
    }
}
