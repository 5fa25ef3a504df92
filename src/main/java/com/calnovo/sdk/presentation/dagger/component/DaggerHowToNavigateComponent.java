/*
 * Builds the presenter for HowToNavigateActivity through a short chain: a UserRepository from
 * ApplicationComponent feeds the module's ReaderCustomizationInteractor factory, which in turn
 * feeds the presenter factory. The Builder collects HowToNavigateModule and the application
 * component, initialize() links the providers once, and inject() hands the cached presenter to the
 * activity. The interactor and the presenter are both DoubleCheck-wrapped, so one component
 * instance builds each at most once.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.dagger.module.HowToNavigateModule;
import com.calnovo.sdk.presentation.dagger.module.HowToNavigateModule_ProvideHowToNavigatePresenterFactory;
import com.calnovo.sdk.presentation.dagger.module.HowToNavigateModule_ProvidesReaderCustomizationInteractorFactory;
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHowToNavigateComponent implements HowToNavigateComponent {
  /**
   * This wrapper is not cached itself; how often userRepository() is called depends on the cached
   * interactor that reads from it.
   */
  private UserRepositoryProvider userRepositoryProvider;

  private Provider<ReaderCustomizationInteractor> providesReaderCustomizationInteractorProvider;

  private Provider<HowToNavigateContract.ViewActions> provideHowToNavigatePresenterProvider;

  private DaggerHowToNavigateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each line needs the provider assigned on the line before it, because the factories capture
   * provider references at create(). On the first presenter get() the chain runs presenter, then
   * interactor, then the UserRepository lookup. Later calls return the cached presenter without
   * touching the others.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);
    this.providesReaderCustomizationInteractorProvider = DoubleCheck.provider(HowToNavigateModule_ProvidesReaderCustomizationInteractorFactory.create(builder.howToNavigateModule, userRepositoryProvider));
    this.provideHowToNavigatePresenterProvider = DoubleCheck.provider(HowToNavigateModule_ProvideHowToNavigatePresenterFactory.create(builder.howToNavigateModule, providesReaderCustomizationInteractorProvider));
  }

  /**
   * Injecting a second activity through the same component reuses the same presenter object.
   */
  private HowToNavigateActivity injectHowToNavigateActivity(HowToNavigateActivity instance) {
    HowToNavigateActivity_MembersInjector.injectPresenter(instance, provideHowToNavigatePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HowToNavigateActivity activity) {
    injectHowToNavigateActivity(activity);
  }

  public static final class Builder {
    private HowToNavigateModule howToNavigateModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder howToNavigateModule(HowToNavigateModule howToNavigateModule) {
      this.howToNavigateModule = Preconditions.checkNotNull(howToNavigateModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * The module and the application component are both required. If either is missing, build()
     * throws IllegalStateException; a null passed to a setter has already thrown a
     * NullPointerException.
     */
    public HowToNavigateComponent build() {
      Preconditions.checkBuilderRequirement(howToNavigateModule, HowToNavigateModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHowToNavigateComponent(this);
    }
  }
}
