/*
 * Assembles the bookmarks presenter by resolving six providers and passing their values to the
 * module's presenter method in a fixed order. The path is get() to provideInstance(), where each
 * Provider is resolved, to the proxy method, where the module is called and a null result is
 * rejected. The bookmarks data source and the view come from providers like the rest, so which
 * instances the presenter receives is up to the bindings behind them. This factory keeps only the
 * module and the providers and builds a new presenter through the module on every get().
 */
package app.di.factory;

import app.account.interactor.BookmarksDataSource;
import app.account.interactor.IssueActions;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.navigation.Navigator;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarksPresenter;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarksView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a BookmarksPresenter via MyLibraryBookmarksModule, combining the bookmarks data source,
 * issue actions, view, navigator, SDK facade and analytics tracker.
 */
public final class MyLibraryBookmarksPresenterFactory implements Factory<BookmarksPresenter> {
  private final MyLibraryBookmarksModule module;

  /**
   * Yields the BookmarksDataSource, which can itself come from the bookmark-interactor factory's
   * module method, depending on how the providers are wired.
   */
  private final Provider<BookmarksDataSource> myLibraryBookmarksInteractorProvider;

  /**
   * Provides IssueActions; the field name is used as it stands and follows the module's parameter
   * name.
   */
  private final Provider<IssueActions> aycrCommonInteractorProvider;

  /**
   * The view is resolved on every get(), so the presenter receives whatever BookmarksView this
   * provider returns at that moment.
   */
  private final Provider<BookmarksView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Only stores the references; no provider is called until a presenter is requested.
   */
  public MyLibraryBookmarksPresenterFactory(MyLibraryBookmarksModule module,
      Provider<BookmarksDataSource> myLibraryBookmarksInteractorProvider,
      Provider<IssueActions> aycrCommonInteractorProvider, Provider<BookmarksView> viewProvider,
      Provider<Navigator> navigatorProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.myLibraryBookmarksInteractorProvider = myLibraryBookmarksInteractorProvider;
    this.aycrCommonInteractorProvider = aycrCommonInteractorProvider;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  /**
   * Delegates to provideInstance with the stored fields, so both routes share one build path.
   */
  @Override
  public BookmarksPresenter get() {
    return provideInstance(module, myLibraryBookmarksInteractorProvider, aycrCommonInteractorProvider, viewProvider, navigatorProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider);
  }

  /**
   * Same effect as the constructor; provided for callers that prefer a static creator.
   */
  public static MyLibraryBookmarksPresenterFactory create(MyLibraryBookmarksModule module,
      Provider<BookmarksDataSource> myLibraryBookmarksInteractorProvider,
      Provider<IssueActions> aycrCommonInteractorProvider, Provider<BookmarksView> viewProvider,
      Provider<Navigator> navigatorProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    return new MyLibraryBookmarksPresenterFactory(module, myLibraryBookmarksInteractorProvider, aycrCommonInteractorProvider, viewProvider, navigatorProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static BookmarksPresenter provideInstance(MyLibraryBookmarksModule module,
      Provider<BookmarksDataSource> myLibraryBookmarksInteractorProvider,
      Provider<IssueActions> aycrCommonInteractorProvider, Provider<BookmarksView> viewProvider,
      Provider<Navigator> navigatorProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    // Providers are resolved in argument order, data source first and analytics tracker last; if
    // one throws, the remaining ones are not called and no presenter is built.
    return proxyProvideMyLibraryBookmarksPresenter$app_release(module, myLibraryBookmarksInteractorProvider.get(), aycrCommonInteractorProvider.get(), viewProvider.get(), navigatorProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  /**
   * Accepts resolved values, so tests or other wiring can build the presenter without Providers;
   * the inputs themselves are not checked here.
   */
  public static BookmarksPresenter proxyProvideMyLibraryBookmarksPresenter$app_release(
      MyLibraryBookmarksModule module, BookmarksDataSource myLibraryBookmarksInteractor,
      IssueActions aycrCommonInteractor, BookmarksView view, Navigator navigator,
      CalnovoSdkFacade calnovoSdkInteractor, AnalyticsTracker calnovoAnalyticsRepository) {
    // Any null from the module is reported as a NullPointerException with this message instead of
    // being returned to the caller.
    return Preconditions.checkNotNull(module.provideMyLibraryBookmarksPresenter$app_release(myLibraryBookmarksInteractor, aycrCommonInteractor, view, navigator, calnovoSdkInteractor, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
