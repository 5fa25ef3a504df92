/*
 * Supplies a search entry presenter to a search fragment. initialize builds a chain: the
 * configuration is read from the application component, the search interactor is built from the
 * search module and that configuration, and the presenter is built from the search module and the
 * interactor. The interactor and presenter are cached with DoubleCheck, so each is made at most
 * once per component instance. The builder requires the search module and the application
 * component; the fragment module is accepted but not kept.
 */
package app.di.component;

import app.account.interactor.CategoryVisibility;
import app.config.settings.AppConfiguration;
import app.di.factory.FragmentModule;
import app.di.factory.SearchInteractorFactory;
import app.di.factory.SearchEntryModule;
import app.di.factory.SearchPresenterFactory2;
import app.search.presenters.SearchEntryPresenter;
import app.storefront.inject.SearchFragment;
import app.storefront.inject.StorefrontFragmentMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchComponent implements SearchFragmentInjector {
  private Provider<CategoryVisibility> providesSearchInteractorProvider;

  private Provider<SearchEntryPresenter> providesPresenterProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private SearchComponent(SearchComponentBuilder builder) {
    initialize(builder);
  }

  public static SearchComponentBuilder builder() {
    return new SearchComponentBuilder();
  }

  private void initialize(final SearchComponentBuilder builder) {
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);
    // The configuration provider must exist before this line and the interactor provider before
    // the presenter line, because each factory is handed the provider reference that is held at
    // that moment.
    this.providesSearchInteractorProvider =
        DoubleCheck.provider(SearchInteractorFactory.create(builder.searchModule, configurationRepositoryProvider));
    this.providesPresenterProvider =
        DoubleCheck.provider(SearchPresenterFactory2.create(builder.searchModule, providesSearchInteractorProvider));
  }

  @Override
  public void inject(SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    // The first injection creates the presenter, and with it the interactor. Every later injection
    // through this component gets the same presenter.
    StorefrontFragmentMembersInjector.injectPresenter(instance, providesPresenterProvider.get());
    return instance;
  }

  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Nothing is cached here, so each call asks the application component again. A null result
     * throws a NullPointerException with the message below.
     */
    @Override
    public AppConfiguration get() {
      return Preconditions.checkNotNull(
          applicationComponent.configurationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class SearchComponentBuilder {
    private SearchEntryModule searchModule;

    private ApplicationComponent applicationComponent;

    private SearchComponentBuilder() {
    }

    public SearchComponentBuilder searchModule(SearchEntryModule searchModule
        ) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public SearchComponentBuilder fragmentModule(FragmentModule fragmentModule
        ) {
      // A null module is still rejected here even though the value is dropped, so passing null
      // throws.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public SearchComponentBuilder applicationComponent(ApplicationComponent applicationComponent
        ) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Both inputs are required and neither has a default. A missing search module is reported
     * before a missing application component.
     */
    public SearchFragmentInjector build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchEntryModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new SearchComponent(this);
    }
  }
}
