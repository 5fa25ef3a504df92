/*
 * Builds a presenter for IssueMoreInfoActivity and injects it. initialize() creates a navigator
 * bound to the ActivityModule's activity and an interactor that takes the analytics tracker from
 * the application component, then passes both to the presenter factory. The activity, navigator,
 * interactor and presenter providers are memoized with DoubleCheck, so one component yields one
 * presenter no matter how many times inject runs. The analytics adapter is not memoized and
 * queries the application component on every get().
 */
package app.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;

import app.account.interactor.IssueProfileTracker;
import app.analytics3.AnalyticsTracker;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.IssueMoreInfoInteractorFactory;
import app.di.factory.IssueMoreInfoModule;
import app.di.factory.IssueMoreInfoPresenterFactory;
import app.di.factory.NavigatorFactory;
import app.issues.view.IssueCategoryView;
import app.navigation.Navigator;

import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueMoreInfoActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueMoreInfoActivityMembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IssueMoreInfoComponent implements IssueMoreInfoActivityInjector {
  /**
   * Memoized interactor built from the IssueMoreInfoModule and the analytics adapter.
   */
  private Provider<IssueProfileTracker> providesInteractorProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  /**
   * Memoized presenter provider; it is the only provider that inject reads directly.
   */
  private Provider<IssueCategoryView> providesPresenterProvider;

  private Provider<Activity> activity$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private IssueMoreInfoComponent(IssueMoreInfoComponentBuilder builder) {
    initialize(builder);
  }

  public static IssueMoreInfoComponentBuilder builder() {
    return new IssueMoreInfoComponentBuilder();
  }

  private void initialize(final IssueMoreInfoComponentBuilder builder) {
    // The activity provider must come before the navigator, because NavigatorFactory.create keeps
    // the reference it receives.
    this.activity$app_releaseProvider =
        DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.provideNavigator$app_releaseProvider =
        DoubleCheck.provider(
            NavigatorFactory.create(builder.activityModule, activity$app_releaseProvider));
    // The adapter is assigned before the interactor factory that captures it.
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.providesInteractorProvider =
        DoubleCheck.provider(
            IssueMoreInfoInteractorFactory.create(
                builder.issueMoreInfoModule, calnovoAnalyticsRepositoryProvider));
    // Assigned last because it needs both the navigator and the interactor; its first get() starts
    // their creation.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            IssueMoreInfoPresenterFactory.create(
                builder.issueMoreInfoModule,
                provideNavigator$app_releaseProvider,
                providesInteractorProvider));
  }

  private IssueMoreInfoActivity injectIssueMoreInfoActivity(IssueMoreInfoActivity instance) {
    // Repeated inject calls on one component reuse the presenter created on the first call.
    IssueMoreInfoActivityMembersInjector.injectPresenter(
        instance, providesPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(IssueMoreInfoActivity activity) {
    injectIssueMoreInfoActivity(activity);
  }

  /**
   * Setting an input twice keeps the last value; each build() produces an independent component
   * with its own memoized providers.
   */
  public static final class IssueMoreInfoComponentBuilder {
    private ActivityModule activityModule;

    private IssueMoreInfoModule issueMoreInfoModule;

    private ApplicationComponent applicationComponent;

    private IssueMoreInfoComponentBuilder() {}

    public IssueMoreInfoActivityInjector build() {
      // The order sets which missing input is reported: with neither IssueMoreInfoModule nor
      // ActivityModule set, the IllegalStateException names IssueMoreInfoModule.
      checkBuilderRequirement(issueMoreInfoModule, IssueMoreInfoModule.class);
      checkBuilderRequirement(activityModule, ActivityModule.class);
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new IssueMoreInfoComponent(this);
    }

    public IssueMoreInfoComponentBuilder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException immediately.
      this.activityModule = checkNotNull(activityModule);
      return this;
    }

    public IssueMoreInfoComponentBuilder issueMoreInfoModule(IssueMoreInfoModule issueMoreInfoModule) {
      this.issueMoreInfoModule = checkNotNull(issueMoreInfoModule);
      return this;
    }

    public IssueMoreInfoComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Forwards to the application component's analytics accessor on every get(), and throws
   * NullPointerException with the fixed message if that accessor returns null.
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
}
