/*
 * An error callback that passes every error straight to the given bookmarks view's error display.
 */
package app.library.presenter

import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarksView

internal class ShowErrorViewFunction(private val view: BookmarksView): Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        view.showErrorView(error)
    }
}
