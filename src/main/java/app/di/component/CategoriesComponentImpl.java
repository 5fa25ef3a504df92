/*
 * Wires a CategoriesFragment to its presenter through a chain of providers built from
 * ApplicationComponent lookups and module factories. The builder collects the inputs, build()
 * checks that they are present, and the private constructor lays out the provider graph once.
 * initialize() creates only provider objects. The interactor, fragment, navigator and presenter
 * come from memoised providers, and inject() is the only place that asks for a value. One
 * component instance therefore hands the same presenter to every fragment it injects.
 */
package app.di.component;

import androidx.fragment.app.Fragment;

import app.account.interactor.CategoryProvider;
import app.categories.view.CategoriesFragment;
import app.categories.view.IssueMembersInjector;
import app.di.factory.CategoriesInteractorFactory;
import app.di.factory.FragmentFactory;
import app.di.factory.FragmentModule;
import app.di.factory.NavigatorFactory2;
import app.di.factory.SearchModule;
import app.di.factory.SearchPresenterFactory;
import app.data.library.LibraryIssueRepository;
import app.api.service.CatalogService;
import app.navigation.Navigator;
import app.search.presenters.CategoriesPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that supplies CategoriesFragment with its CategoriesPresenter. It needs a
 * SearchModule, a FragmentModule and ApplicationComponent.
 */
public final class CategoriesComponentImpl implements CydenexIssueInjector {
  /**
   * These wrappers do not cache: every get() calls the application component again and throws
   * NullPointerException if it returns null. They are handed only to the interactor factory, which
   * is itself wrapped in DoubleCheck.
   */
  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  /**
   * Memoised providers: each runs its factory on the first get() and returns that cached instance
   * afterwards, for as long as this component lives.
   */
  private Provider<CategoryProvider> provideCategoriesInteractor$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private Provider<CategoriesPresenter> provideSearchPresenter$app_releaseProvider;

  private Provider<Fragment> fragment$app_releaseProvider;

  private CategoriesComponentImpl(CategoriesComponentBuilder builder) {
    initialize(builder);
  }

  public static CategoriesComponentBuilder builder() {
    return new CategoriesComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CategoriesComponentBuilder builder) {
    // Order matters: each provider field must be assigned before a later statement passes it to a
    // factory, because the factory keeps the reference it is given. Moving the interactor
    // statement above these two would hand it null providers.
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    // The builder's categoriesModule is a SearchModule, and both the interactor and presenter
    // factories receive that same module instance.
    this.provideCategoriesInteractor$app_releaseProvider = DoubleCheck.provider(CategoriesInteractorFactory.create(builder.categoriesModule, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider));
    // The Fragment comes from the supplied FragmentModule and is memoised. The navigator is
    // therefore bound to that one fragment for the life of this component.
    this.fragment$app_releaseProvider = DoubleCheck.provider(FragmentFactory.create(builder.fragmentModule));
    // The fragment provider must already be assigned above, since the navigator factory keeps the
    // reference passed here.
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory2.create(builder.fragmentModule, fragment$app_releaseProvider));
    // The presenter sits at the top of the chain and is given the memoised interactor and
    // navigator providers, not fresh ones.
    this.provideSearchPresenter$app_releaseProvider = DoubleCheck.provider(SearchPresenterFactory.create(builder.categoriesModule, provideCategoriesInteractor$app_releaseProvider, provideNavigator$app_releaseProvider));
  }

  private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
    // The presenter comes from the memoised provider, so a second fragment injected through the
    // same component gets the very presenter the first one got.
    IssueMembersInjector.injectPresenter(instance, provideSearchPresenter$app_releaseProvider.get());
    return instance;
  }

  @Override
  public void inject(CategoriesFragment categoriesFragment) {
    injectCategoriesFragment(categoriesFragment);
  }

  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsstandsBackendRepositoryProvider implements Provider<CatalogService> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CatalogService get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the inputs until build(). Setters throw NullPointerException on null at call time,
   * return the builder for chaining, and may be called again to replace a value.
   */
  public static final class CategoriesComponentBuilder {
    private ApplicationComponent applicationComponent;

    private SearchModule categoriesModule;

    private FragmentModule fragmentModule;

    private CategoriesComponentBuilder() {
    }

    public CategoriesComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public CydenexIssueInjector build() {
      // A missing input fails with IllegalStateException, checked in this order, so a builder
      // missing two of them reports the SearchModule first.
      Preconditions.checkBuilderRequirement(categoriesModule, SearchModule.class);
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new CategoriesComponentImpl(this);
    }

    public CategoriesComponentBuilder categoriesModule(SearchModule categoriesModule) {
      this.categoriesModule = Preconditions.checkNotNull(categoriesModule);
      return this;
    }

    public CategoriesComponentBuilder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }
}
