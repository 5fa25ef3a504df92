/*
 * Builds one presenter and injects it into partner sign-in and sign-up buttons. The builder
 * gathers an ActivityModule, the application component and an optional PartnerAuthModule.
 * initialize() chains a memoised activity into a memoised navigator. That navigator, plus an
 * analytics tracker read from the application component, feeds the memoised presenter. Both
 * inject() overloads take the presenter from the same provider, so a sign-in button and a sign-up
 * button injected through one component share a single presenter instance.
 */
package app.di.component;

import android.app.Activity;

import app.auth.view.PartnerAuthPresenter;
import app.auth.view.PartnerSignInButton;
import app.auth.view.PartnerSignInButtonMembersInjector;
import app.auth.view.PartnerSignUpButton;
import app.auth.view.PartnerSignUpButtonMembersInjector;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.NavigatorFactory;
import app.di.factory.PartnerAuthButtonPresenterFactory;
import app.di.factory.PartnerAuthModule;
import app.analytics3.AnalyticsTracker;
import app.navigation.Navigator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartnerAuthComponentImpl implements PartnerAuthButtonsInjector {
  private Provider<Activity> activity$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private Provider<PartnerAuthPresenter> provideFenravoAuthButtonPresenter$app_releaseProvider;

  /**
   * Not memoised: each get() reads the tracker from the application component again and throws
   * NullPointerException if it returns null.
   */
  private AnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private PartnerAuthComponentImpl(PartnerAuthComponentBuilder builder) {
    initialize(builder);
  }

  public static PartnerAuthComponentBuilder builder() {
    return new PartnerAuthComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PartnerAuthComponentBuilder builder) {
    // The activity must be assigned before the navigator, and the navigator and analytics before
    // the presenter, because each factory keeps the provider reference it is passed.
    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activity$app_releaseProvider));
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(builder.applicationComponent);
    this.provideFenravoAuthButtonPresenter$app_releaseProvider = DoubleCheck.provider(PartnerAuthButtonPresenterFactory.create(builder.fenravoAuthModule, provideNavigator$app_releaseProvider, calnovoAnalyticsRepositoryProvider));
  }

  private PartnerSignInButton injectFenravoSignInButton(PartnerSignInButton instance) {
    // The first injection creates the presenter and its memoised dependencies. Later injections
    // reuse them.
    PartnerSignInButtonMembersInjector.injectPresenter(instance, provideFenravoAuthButtonPresenter$app_releaseProvider.get());
    return instance;
  }

  private PartnerSignUpButton injectFenravoSignUpLabel(PartnerSignUpButton instance) {
    PartnerSignUpButtonMembersInjector.injectPresenter(instance, provideFenravoAuthButtonPresenter$app_releaseProvider.get());
    return instance;
  }

  @Override
  public void inject(PartnerSignInButton signInButton) {
    injectFenravoSignInButton(signInButton);
  }

  @Override
  public void inject(PartnerSignUpButton signUpButton) {
    injectFenravoSignUpLabel(signUpButton);
  }

  private static class AnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class PartnerAuthComponentBuilder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private PartnerAuthModule fenravoAuthModule;

    private PartnerAuthComponentBuilder() {
    }

    /**
     * Setters throw NullPointerException on null at call time and can be called again to replace
     * an earlier value.
     */
    public PartnerAuthComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public PartnerAuthComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PartnerAuthButtonsInjector build() {
      // Only this module has a default. When none was set, a fresh PartnerAuthModule is made, so
      // build() requires just the activity module and application component, and either one
      // missing fails with IllegalStateException.
      if (fenravoAuthModule == null) {
        this.fenravoAuthModule = new PartnerAuthModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new PartnerAuthComponentImpl(this);
    }

    public PartnerAuthComponentBuilder fenravoAuthModule(PartnerAuthModule fenravoAuthModule) {
      this.fenravoAuthModule = Preconditions.checkNotNull(fenravoAuthModule);
      return this;
    }
  }
}
