/*
 * Builds the licence-list presenter for ThirdPartyLibrariesActivity in two steps: an adapter takes
 * the licence source from the application component, an interactor is built from that source, and
 * the presenter is built from the interactor. Both the interactor and the presenter are memoized
 * with DoubleCheck, so the first inject creates them and later injects through the same component
 * reuse them. build() requires only the ThirdPartyLicenseModule and the application component.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import app.account.interactor.ThirdPartyLicenceSource;
import app.di.factory.ActivityModule;
import app.di.factory.ThirdPartyLicenseInteractorFactory;
import app.di.factory.ThirdPartyLicenseModule;
import app.di.factory.ThirdPartyLicensePresenterFactory;
import app.locale.data.ThirdPartyLicenseSource;
import app.cydenex.contract.ThirdPartyLicensePresenter;

import com.calnovo.baseapplication.common.presentation.settings.view.activity.ThirdPartyLibrariesActivity;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.ThirdPartyLibrariesActivityMembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ThirdPartyLicenseComponent implements ThirdPartyLibrariesActivityInjector {
  /**
   * Memoized presenter; it is the only provider that inject reads.
   */
  private Provider<ThirdPartyLicensePresenter> provideThirdPartyLicensePresenterProvider;

  /**
   * Memoized interactor fed by the repository adapter.
   */
  private Provider<ThirdPartyLicenceSource> provideThirdPartyLicenseInteractorProvider;

  /**
   * Not memoized; each get() queries the application component again.
   */
  private ThirdPartyLicenseRepositoryProvider thirdPartyLicenseRepositoryProvider;

  private ThirdPartyLicenseComponent(ThirdPartyLicenseComponentBuilder builder) {
    initialize(builder);
  }

  public static ThirdPartyLicenseComponentBuilder builder() {
    return new ThirdPartyLicenseComponentBuilder();
  }

  private void initialize(final ThirdPartyLicenseComponentBuilder builder) {
    // The adapter, then the interactor, then the presenter: each factory keeps the reference it is
    // given, so a provider it takes must already be assigned.
    this.thirdPartyLicenseRepositoryProvider =
        new ThirdPartyLicenseRepositoryProvider(builder.applicationComponent);
    this.provideThirdPartyLicenseInteractorProvider =
        DoubleCheck.provider(
            ThirdPartyLicenseInteractorFactory.create(
                builder.thirdPartyLicenseModule, thirdPartyLicenseRepositoryProvider));
    // The presenter factory needs the module and the memoized interactor; it is the last link in
    // the chain.
    this.provideThirdPartyLicensePresenterProvider =
        DoubleCheck.provider(
            ThirdPartyLicensePresenterFactory.create(
                builder.thirdPartyLicenseModule, provideThirdPartyLicenseInteractorProvider));
  }

  private ThirdPartyLibrariesActivity injectThirdPartyLibrariesActivity(
      ThirdPartyLibrariesActivity instance) {
    // A second inject on the same component hands back the presenter created by the first.
    ThirdPartyLibrariesActivityMembersInjector.injectThirdPartyLicensePresenter(
        instance, provideThirdPartyLicensePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ThirdPartyLibrariesActivity activity) {
    injectThirdPartyLibrariesActivity(activity);
  }

  /**
   * Setting an input twice keeps the last value; repeated build() calls give independent
   * components.
   */
  public static final class ThirdPartyLicenseComponentBuilder {
    private ThirdPartyLicenseModule thirdPartyLicenseModule;

    private ApplicationComponent applicationComponent;

    private ThirdPartyLicenseComponentBuilder() {}

    public ThirdPartyLibrariesActivityInjector build() {
      // With neither input set, the IllegalStateException names ThirdPartyLicenseModule, because
      // it is checked first.
      checkBuilderRequirement(thirdPartyLicenseModule, ThirdPartyLicenseModule.class);
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ThirdPartyLicenseComponent(this);
    }

    @Deprecated
    public ThirdPartyLicenseComponentBuilder activityModule(ActivityModule activityModule) {
      checkNotNull(activityModule);
      return this;
    }

    public ThirdPartyLicenseComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    public ThirdPartyLicenseComponentBuilder thirdPartyLicenseModule(
        ThirdPartyLicenseModule thirdPartyLicenseModule) {
      // A null module throws NullPointerException here rather than later in build().
      this.thirdPartyLicenseModule = checkNotNull(thirdPartyLicenseModule);
      return this;
    }
  }

  /**
   * Calls the application component's licence accessor on every get(), without caching.
   */
  private static class ThirdPartyLicenseRepositoryProvider
      implements Provider<ThirdPartyLicenseSource> {
    private final ApplicationComponent applicationComponent;

    ThirdPartyLicenseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThirdPartyLicenseSource get() {
      ThirdPartyLicenseSource provided = applicationComponent.thirdPartyLicenseRepository();
      // A null result throws NullPointerException with this message, so the interactor factory
      // never receives null.
      checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
