/*
 * Supplies a BookmarksView by asking MyLibraryBookmarksModule for it. With no other dependencies,
 * get() goes straight through provideInstance to the module method, which runs again on each get()
 * because nothing is cached here.
 */
package app.di.factory;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarksView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyLibraryBookmarksViewFactory implements Factory<BookmarksView> {
  private final MyLibraryBookmarksModule module;

  public MyLibraryBookmarksViewFactory(MyLibraryBookmarksModule module) {
    this.module = module;
  }

  @Override
  public BookmarksView get() {
    return provideInstance(module);
  }

  public static MyLibraryBookmarksViewFactory create(MyLibraryBookmarksModule module) {
    return new MyLibraryBookmarksViewFactory(module);
  }

  public static BookmarksView provideInstance(MyLibraryBookmarksModule module) {
    return proxyProvideMyLibraryBookmarksView$app_release(module);
  }

  public static BookmarksView proxyProvideMyLibraryBookmarksView$app_release(
      MyLibraryBookmarksModule instance) {
    // A null view fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideMyLibraryBookmarksView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
