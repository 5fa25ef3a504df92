/*
 * Wires a shared presenter into the Zenith sign-in button, sign-up button and auth view. The
 * builder takes an ActivityModule and an ApplicationComponent, and supplies a ZenithAuthModule
 * itself when none is given. build() passes the builder to the constructor, which runs
 * initialize() once. The activity, navigator and presenter providers are wrapped in DoubleCheck,
 * so within one component each of those objects is made once. All three inject overloads read that
 * single presenter provider.
 */
package app.di.component;

import android.app.Activity;

import app.analytics3.AnalyticsTracker;
import app.auth.view.ZenithAuthPresenter;
import app.auth.view.ZenithAuthView;
import app.auth.view.SsoAuthViewMembersInjector;
import app.auth.view.ZenithSignUpButton;
import app.auth.view.SsoSignUpButtonMembersInjector;
import app.auth.view.ZenithSignInButton;
import app.auth.view.SsoSignInButtonMembersInjector;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.NavigatorFactory;
import app.di.factory.ZenithAuthModule;
import app.di.factory.ZenithAuthPresenterFactory;
import app.navigation.Navigator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZenithAuthComponentImpl implements ZenithAuthViewsInjector {
  private Provider<Activity> activity$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private AnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private Provider<ZenithAuthPresenter> provideZenithAuthPresenter$app_releaseProvider;

  private ZenithAuthComponentImpl(ZenithAuthComponentBuilder builder) {
    initialize(builder);

  }

  public static ZenithAuthComponentBuilder builder() {
    return new  ZenithAuthComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ZenithAuthComponentBuilder builder) {

    // The navigator factory receives this cached provider, so any Activity it obtains is the
    // single one returned here.
    this.activity$app_releaseProvider =
        DoubleCheck.provider(ActivityFactory.create(builder.activityModule));

    this.provideNavigator$app_releaseProvider =
        DoubleCheck.provider(
            NavigatorFactory.create(
                builder.activityModule, activity$app_releaseProvider));

    this.calnovoAnalyticsRepositoryProvider =
        new AnalyticsRepositoryProvider(builder.applicationComponent);

    // Assigned after the navigator and analytics providers because the factory captures them at
    // creation; caching means every view injected by this component shares one presenter.
    this.provideZenithAuthPresenter$app_releaseProvider =
        DoubleCheck.provider(
            ZenithAuthPresenterFactory.create(
                builder.zenithAuthModule,
                provideNavigator$app_releaseProvider,
                calnovoAnalyticsRepositoryProvider));
  }

  /**
   * Sets the presenter on a ZenithAuthView; reached only through inject(ZenithAuthView).
   */
  private ZenithAuthView injectZenithAuthSignInLabel(
      ZenithAuthView instance) {
    SsoAuthViewMembersInjector.injectPresenter(
        instance, provideZenithAuthPresenter$app_releaseProvider.get());
    return instance;
  }

  private ZenithSignUpButton injectZenithAuthSignUpLabel(
      ZenithSignUpButton instance) {
    SsoSignUpButtonMembersInjector.injectPresenter(
        instance, provideZenithAuthPresenter$app_releaseProvider.get());
    return instance;
  }

  private ZenithSignInButton injectZenithSignInButton(ZenithSignInButton instance) {
    SsoSignInButtonMembersInjector.injectPresenter(
        instance, provideZenithAuthPresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * The three overloads differ only in view type; the first one called creates the presenter, and
   * later ones receive the same object.
   */
  @Override
  public void inject(ZenithSignInButton view) {
    injectZenithSignInButton(view);
  }

  @Override
  public void inject(ZenithSignUpButton view) {
    injectZenithAuthSignUpLabel(view);
  }

  @Override
  public void inject(ZenithAuthView view) {
    injectZenithAuthSignInLabel(view);
  }

  public static final class ZenithAuthComponentBuilder {
    private ZenithAuthModule zenithAuthModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private ZenithAuthComponentBuilder() {}

    public ZenithAuthComponentBuilder zenithAuthModule(ZenithAuthModule zenithAuthModule) {
      this.zenithAuthModule = Preconditions.checkNotNull(zenithAuthModule);
      return this;
    }

    public ZenithAuthComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ZenithAuthComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * zenithAuthModule is optional and defaults to a new ZenithAuthModule, whereas a missing
     * activityModule or applicationComponent makes checkBuilderRequirement throw
     * IllegalStateException.
     */
    public ZenithAuthViewsInjector build() {
      if (zenithAuthModule == null) {
        this.zenithAuthModule = new ZenithAuthModule();
      }
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ZenithAuthComponentImpl(this);
    }
  }

  /**
   * Unlike the cached providers above, this wrapper asks the application component on every get()
   * and throws NullPointerException if it returns null.
   */
  private static class AnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
