/*
 * Builds a presenter for ThankYouActivity from a ThankYouModule, an ActivityModule and the
 * application component. initialize() first wraps three application-component accessors (payments,
 * analytics and user preferences) in adapter providers and builds the interactor from them. It
 * then builds the view, activity, navigator and SDK facade, and finally the presenter provider,
 * which takes the interactor, view, navigator and SDK facade. Every provider apart from the
 * adapters is memoized with DoubleCheck, so the first inject creates the chain and later injects
 * on the same component reuse its presenter.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;

import app.account.interactor.PurchaseTracker2;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.api.service.PaymentService;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.NavigatorFactory;
import app.di.factory.ThankYouInteractorFactory;
import app.di.factory.ThankYouModule;
import app.di.factory.ThankYouPresenterFactory;
import app.di.factory.ThankYouViewFactory;
import app.di.factory.SdkInteractorFactory;
import app.issues.view.ReaderOrderView;
import app.issues.view.SdkEventsView;
import app.library.issues2.IssueRepository;
import app.navigation.Navigator;
import app.preferences.UserPreferences;

import com.calnovo.baseapplication.common.presentation.issue.view.activity.ThankYouActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.ThankYouActivityMembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ThankYouComponent implements ThankYouActivityInjector {
  private Provider<Activity> activity$app_releaseProvider;

  /**
   * Memoized interactor depending on the payment, analytics and user-preferences adapters.
   */
  private Provider<PurchaseTracker2> provideThankYouInteractor$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

  /**
   * Memoized SDK facade built from the ActivityModule, not the ThankYouModule, plus the SDK
   * repository adapter.
   */
  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

  /**
   * Memoized presenter; inject reads only this provider.
   */
  private Provider<ReaderOrderView> provideThankYouPresenter$app_releaseProvider;

  /**
   * Memoized view from the ThankYouModule alone.
   */
  private Provider<SdkEventsView> provideView$app_releaseProvider;

  private CommerceApiRepositoryProvider commerceApiRepositoryProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private ThankYouComponent(ThankYouComponentBuilder builder) {
    initialize(builder);
  }

  public static ThankYouComponentBuilder builder() {
    return new ThankYouComponentBuilder();
  }

  private void initialize(final ThankYouComponentBuilder builder) {
    // The three adapters are created before the interactor factory because it keeps the references
    // it receives; a later assignment would leave it holding null.
    this.commerceApiRepositoryProvider =
        new CommerceApiRepositoryProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);
    this.provideThankYouInteractor$app_releaseProvider =
        DoubleCheck.provider(
            ThankYouInteractorFactory.create(
                builder.thankYouModule,
                commerceApiRepositoryProvider,
                calnovoAnalyticsRepositoryProvider,
                userManagerRepositoryProvider));
    // The view has no dependencies here; it only needs to exist before the presenter factory
    // below.
    this.provideView$app_releaseProvider =
        DoubleCheck.provider(ThankYouViewFactory.create(builder.thankYouModule));
    this.activity$app_releaseProvider =
        DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    // Uses the activity provider assigned just above; swapping the two would hand NavigatorFactory
    // a null provider.
    this.provideNavigator$app_releaseProvider =
        DoubleCheck.provider(
            NavigatorFactory.create(builder.activityModule, activity$app_releaseProvider));
    // The SDK adapter is built only now, just before the facade factory that takes it.
    this.calnovoSdkRepositoryProvider =
        new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    this.provideCalnovoSdkInteractor$app_releaseProvider =
        DoubleCheck.provider(
            SdkInteractorFactory.create(
                builder.activityModule, calnovoSdkRepositoryProvider));
    // Assigned last. Arguments go in the factory's order: interactor, view, navigator, SDK facade.
    // Its first get() is what triggers creation of the others.
    this.provideThankYouPresenter$app_releaseProvider =
        DoubleCheck.provider(
            ThankYouPresenterFactory.create(
                builder.thankYouModule,
                provideThankYouInteractor$app_releaseProvider,
                provideView$app_releaseProvider,
                provideNavigator$app_releaseProvider,
                provideCalnovoSdkInteractor$app_releaseProvider));
  }

  private ThankYouActivity injectThankYouActivity(ThankYouActivity instance) {
    // The presenter is memoized, so two activities injected through one component receive the same
    // instance.
    ThankYouActivityMembersInjector.injectPresenter(
        instance, provideThankYouPresenter$app_releaseProvider.get());
    return instance;
  }

  @Override
  public void inject(ThankYouActivity activity) {
    injectThankYouActivity(activity);
  }

  /**
   * Setting an input twice keeps the last value; each build() creates a separate component with
   * fresh memoized providers.
   */
  public static final class ThankYouComponentBuilder {
    private ThankYouModule thankYouModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private ThankYouComponentBuilder() {}

    public ThankYouActivityInjector build() {
      // The first unset input in this order is the one named in the IllegalStateException; with
      // nothing set, that is ThankYouModule.
      checkBuilderRequirement(thankYouModule, ThankYouModule.class);
      checkBuilderRequirement(activityModule, ActivityModule.class);
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ThankYouComponent(this);
    }

    public ThankYouComponentBuilder thankYouModule(ThankYouModule thankYouModule) {
      // A null argument throws NullPointerException at once.
      this.thankYouModule = checkNotNull(thankYouModule);
      return this;
    }

    public ThankYouComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = checkNotNull(activityModule);
      return this;
    }

    public ThankYouComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Forwards to the user-preferences accessor on every get(); a null result throws
   * NullPointerException with the fixed message.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences provided = applicationComponent.userManagerRepository();
      checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same adapter pattern for the analytics accessor, consumed only by the interactor factory.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      AnalyticsTracker provided = applicationComponent.calnovoAnalyticsRepository();
      checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same adapter pattern for the payment-service accessor, consumed only by the interactor
   * factory.
   */
  private static class CommerceApiRepositoryProvider implements Provider<PaymentService> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentService get() {
      PaymentService provided = applicationComponent.commerceApiRepository();
      checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same adapter pattern for the SDK repository accessor, consumed only by the SDK facade factory.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      IssueRepository provided = applicationComponent.calnovoSdkRepository();
      checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
