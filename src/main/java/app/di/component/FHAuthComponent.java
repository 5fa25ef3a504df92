/*
 * Dependency-injection component, built on Dagger's internal helpers, that supplies presenters to
 * a sign-in view and a partial sign-up view. initialize builds a chain of providers: the activity
 * from the activity module, a navigator from that module and the activity, and an analytics
 * tracker read from the application component. The two presenters each combine the presenter
 * module, the navigator and the tracker. DoubleCheck wrapping makes the activity, the navigator
 * and each presenter be created at most once per component instance and then shared. Callers start
 * with builder(), set the modules, then call build; the inject methods set the presenter on each
 * view through its members injector.
 */
package app.di.component;

import android.app.Activity;

import app.analytics3.AnalyticsTracker;
import app.auth.view.FHPartialSignInPresenter;
import app.auth.view.FHPartialSignUpView;
import app.auth.view.FHSignInPresenter;
import app.auth.view.FHSignInView;
import app.auth.view.FHSignInViewMembersInjector;
import app.auth.view.FHPartialSignUpViewMembersInjector;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.FHAuthSignInPresenterFactory;
import app.di.factory.FhAuthPresenterModule;
import app.di.factory.FhAuthSignUpPresenterFactory;
import app.di.factory.NavigatorFactory;
import app.navigation.Navigator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FHAuthComponent implements CourseDetailInjector {
  private Provider<Activity> activityProvider;

  private Provider<Navigator> navigatorProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private Provider<FHPartialSignInPresenter> fhAuthSignUpPresenterProvider;

  private Provider<FHSignInPresenter> fhAuthSignInPresenterProvider;

  private FHAuthComponent(FHAuthComponentBuilder builder) {
    initialize(builder);
  }

  public static FHAuthComponentBuilder builder() {
    return new FHAuthComponentBuilder();
  }

  private void initialize(final FHAuthComponentBuilder builder) {
    // The activity provider is assigned first because the navigator factory on the next line is
    // handed this provider reference; with a different order it would receive null.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activityProvider));
    // This provider is not wrapped in DoubleCheck, so each get asks the application component
    // again; caching happens only in the presenters built from it.
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.fhAuthSignUpPresenterProvider =
        DoubleCheck.provider(
            FhAuthSignUpPresenterFactory.create(
                builder.fhAuthPresenterModule, navigatorProvider, calnovoAnalyticsRepositoryProvider));
    this.fhAuthSignInPresenterProvider =
        DoubleCheck.provider(
            FHAuthSignInPresenterFactory.create(
                builder.fhAuthPresenterModule, navigatorProvider, calnovoAnalyticsRepositoryProvider));
  }

  @Override
  public void inject(FHSignInView fhSignInView) {
    injectFHSignInButton(fhSignInView);
  }

  @Override
  public void inject(FHPartialSignUpView fhPartialSignUpView) {
    injectFHSignUpButton(fhPartialSignUpView);
  }

  private FHSignInView injectFHSignInButton(FHSignInView instance) {
    // The first injection creates the sign-in presenter, and later injections through this
    // component reuse that same instance, even into a different view.
    FHSignInViewMembersInjector.injectPresenter(instance, fhAuthSignInPresenterProvider.get());
    return instance;
  }

  private FHPartialSignUpView injectFHSignUpButton(FHPartialSignUpView instance) {
    FHPartialSignUpViewMembersInjector.injectPresenter(instance, fhAuthSignUpPresenterProvider.get());
    return instance;
  }

  private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Throws a NullPointerException carrying the message below if the application component
     * returns null, instead of injecting null.
     */
    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.calnovoAnalyticsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class FHAuthComponentBuilder {
    private ActivityModule activityModule;

    private FhAuthPresenterModule fhAuthPresenterModule;

    private ApplicationComponent applicationComponent;

    private FHAuthComponentBuilder() {
    }

    /**
     * Each setter rejects null at once through checkNotNull. Calling a setter again replaces the
     * earlier value.
     */
    public FHAuthComponentBuilder activityModule(ActivityModule activityModule
        ) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public FHAuthComponentBuilder fHAuthActionsModule(
        FhAuthPresenterModule fhAuthPresenterModule) {
      this.fhAuthPresenterModule = Preconditions.checkNotNull(fhAuthPresenterModule);
      return this;
    }

    public FHAuthComponentBuilder applicationComponent(ApplicationComponent applicationComponent
        ) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * The presenter module is optional and is default-constructed when absent. The activity module
     * and the application component are required, and build throws IllegalStateException naming
     * the missing type. The checks run in order, so only the first missing input is reported.
     */
    public CourseDetailInjector build() {
      if (fhAuthPresenterModule == null) {
        this.fhAuthPresenterModule = new FhAuthPresenterModule();
      }
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new FHAuthComponent(this);
    }
  }
}
