/*
 * Declares a single injection entry point that takes a MyLibraryFragment.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryFragment;

public interface MyLibraryComponent {

    void inject(MyLibraryFragment fragment);

}
