/*
 * Wraps MyLibraryIssuesModule's no-argument provider method as a Dagger Factory for
 * MyLibraryListView. The module is the only state and is fixed at construction.
 */
package app.di.factory;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the MyLibraryListView supplied by MyLibraryIssuesModule; the module method takes no
 * dependencies, so get() only delegates.
 */
public final class MyLibraryIssuesPresenterFactory implements Factory<MyLibraryListView> {

    private final MyLibraryIssuesModule module;

    /**
     * The parameter name differs from the field, but it holds the same module, and create()
     * forwards to this constructor unchanged.
     */
    public MyLibraryIssuesPresenterFactory(MyLibraryIssuesModule myLibraryModule2) {
        this.module = myLibraryModule2;
    }

    public static MyLibraryIssuesPresenterFactory create(MyLibraryIssuesModule myLibraryModule2) {
        return new MyLibraryIssuesPresenterFactory(myLibraryModule2);
    }

    public static MyLibraryListView provideInstance(MyLibraryIssuesModule myLibraryModule2) {
        return proxyProvideMyLibraryIssuesPresenter(myLibraryModule2);
    }

    public static MyLibraryListView proxyProvideMyLibraryIssuesPresenter(
            MyLibraryIssuesModule instance) {
        // A null from provideMyLibraryIssuesPresenter throws NullPointerException with this
        // message, so get() either returns a non-null view or throws.
        return Preconditions.checkNotNull(instance.provideMyLibraryIssuesPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public MyLibraryListView get() {
        return provideInstance(module);
    }
}
