/*
 * Handles a file-system failure in two steps. It first renders an Error view state on the
 * presenter's view, then sends the throwable to the error log repository under the
 * FILE_SYSTEM_MANAGER_ERROR tag.
 */
package app.library.presenter

import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.ErrorType
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryViewState

internal class FileSystemErrorHandler(private val presenter: MyLibraryPresenter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        presenter.view.render(MyLibraryViewState.Error(ErrorType.NetworkError))
        presenter.errorLogRepository.sendError(throwable, "FILE_SYSTEM_MANAGER_ERROR")
    }

}
