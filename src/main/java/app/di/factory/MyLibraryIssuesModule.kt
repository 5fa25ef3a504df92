/*
 * Dagger module holding a MyLibraryIssuesView, exposing it and wrapping it in a
 * TitlePublicationIdHolder bound as MyLibraryListView.
 */
package app.di.factory

import app.library.presenter.TitlePublicationIdHolder
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryIssuesView
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryListView
import dagger.Module
import dagger.Provides

@Module
class MyLibraryIssuesModule(private val view: MyLibraryIssuesView) {

    @Provides
    fun provideView(): MyLibraryIssuesView {
        return view
    }

    /**
     * Reads the view field directly instead of taking provideView's result, so both providers
     * share one instance.
     */
    @Provides
    fun provideMyLibraryIssuesPresenter(): MyLibraryListView = TitlePublicationIdHolder(view)
}
