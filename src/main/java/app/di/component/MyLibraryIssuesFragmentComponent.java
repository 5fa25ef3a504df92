/*
 * Supplies a MyLibraryIssuesFragment with its presenter. A builder takes a MyLibraryIssuesModule
 * and an ApplicationComponent, and build() requires both. initialize wraps the module's presenter
 * factory in DoubleCheck, so the presenter is created on the first inject and the same object is
 * reused for every later inject on this component instance.
 */
package app.di.component;

import app.di.factory.FragmentModule;
import app.di.factory.MyLibraryIssuesPresenterFactory;
import app.di.factory.MyLibraryIssuesModule;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.ListingFragmentMembersInjector;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryIssuesFragment;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryListView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyLibraryIssuesFragmentComponent implements MyLibraryIssuesFragmentInjector {
  private Provider<MyLibraryListView> provideMyLibraryIssuesPresenterProvider;

  private MyLibraryIssuesFragmentComponent(DaggerMyLibraryIssuesFragmentComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerMyLibraryIssuesFragmentComponentBuilder builder() {
    return new DaggerMyLibraryIssuesFragmentComponentBuilder();
  }

  /**
   * Only the module feeds the factory. The presenter is not created until the first get().
   */
  private void initialize(final DaggerMyLibraryIssuesFragmentComponentBuilder builder) {
    this.provideMyLibraryIssuesPresenterProvider =
        DoubleCheck.provider(MyLibraryIssuesPresenterFactory.create(builder.myLibraryIssuesModule));
  }

  @Override
  public void inject(MyLibraryIssuesFragment myLibraryIssuesFragment) {
    injectMyLibraryIssuesFragment(myLibraryIssuesFragment);
  }

  private MyLibraryIssuesFragment injectMyLibraryIssuesFragment(MyLibraryIssuesFragment instance) {
    // The first get() creates the presenter and later calls return it again.
    // ListingFragmentMembersInjector stores it on the fragment.
    ListingFragmentMembersInjector.injectPresenter(instance, provideMyLibraryIssuesPresenterProvider.get());
    return instance;
  }

  public static final class DaggerMyLibraryIssuesFragmentComponentBuilder {
    private MyLibraryIssuesModule myLibraryIssuesModule;

    private ApplicationComponent applicationComponent;

    private DaggerMyLibraryIssuesFragmentComponentBuilder() {
    }

    /**
     * Throws IllegalStateException if either input is missing. Every call returns a new component
     * with its own memoized presenter.
     */
    public MyLibraryIssuesFragmentInjector build() {
      Preconditions.checkBuilderRequirement(myLibraryIssuesModule, MyLibraryIssuesModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new MyLibraryIssuesFragmentComponent(this);
    }

    public DaggerMyLibraryIssuesFragmentComponentBuilder myLibraryIssuesModule(
        MyLibraryIssuesModule myLibraryIssuesModule) {
      this.myLibraryIssuesModule = Preconditions.checkNotNull(myLibraryIssuesModule);
      return this;
    }

    public DaggerMyLibraryIssuesFragmentComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * @deprecated This module is not used by the component; this method is a no-op.
     */
    @Deprecated
    public DaggerMyLibraryIssuesFragmentComponentBuilder fragmentModule(
        FragmentModule fragmentModule) {
      // Rejects null with NullPointerException but does not store the argument, so calling it or
      // skipping it makes no difference to build().
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }
}
