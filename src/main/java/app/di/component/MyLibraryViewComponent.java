/*
 * Declares a single method that injects dependencies into a BookmarksFragment.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.BookmarksFragment;

public interface MyLibraryViewComponent {
    void inject(BookmarksFragment bookmarksFragment);
}
