/*
 * Supplies an IssueListView from MyLibraryModule3 with no inputs. This IssueListView comes from
 * the mylibrary view package, not from app.issues.view, which CategoryIssueListContractFactory
 * uses, so the two are distinct types.
 */
package app.di.factory;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyLibraryViewFactory implements Factory<IssueListView> {
  private final MyLibraryModule3 module;

  public MyLibraryViewFactory(MyLibraryModule3 module) {
    this.module = module;
  }

  public static MyLibraryViewFactory create(MyLibraryModule3 module) {
    return new MyLibraryViewFactory(module);
  }

  public static IssueListView provideInstance(MyLibraryModule3 module) {
    return proxyProvideMyLibraryView$app_release(module);
  }

  public static IssueListView proxyProvideMyLibraryView$app_release(
      MyLibraryModule3 instance) {
    // A null view from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMyLibraryView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueListView get() {
    return provideInstance(module);
  }
}
