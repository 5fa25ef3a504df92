/*
 * Decides how a list refresh reloads. Once a publication id has been set, refreshList loads that
 * publication's title issues; before that, it falls back to reloadIssues. The id can be replaced
 * but never cleared back to null.
 */
package app.library.presenter

import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryIssuesView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryListView

class TitlePublicationIdHolder(private val view: MyLibraryIssuesView) : MyLibraryListView {
    private var publicationId: Int? = null

    override fun refreshList() {
        if (publicationId != null) {
            view.loadPublicationByTitleIssues(publicationId!!)
        } else {
            view.reloadIssues()
        }
    }

    override fun setTitlePublicationId(id: Int) {
        publicationId = id
    }

}
