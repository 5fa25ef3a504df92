/*
 * Error callback that first returns the view to the Dismissed state and then records the throwable
 * at error level with a fixed uncheckout message.
 */
package app.library.presenter

import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryViewState
import org.jetbrains.anko.error

internal class UnexpectedUncheckoutErrorAction(
        private val presenter: MyLibraryPresenter
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.view.render(MyLibraryViewState.Dismissed)
        // Logs the failure through the presenter's Anko logger
        presenter.error("Unexpected error making unCheckout", error)
    }
}
