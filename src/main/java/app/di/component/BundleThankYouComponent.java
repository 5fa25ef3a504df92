/*
 * Wires a BundleThankYouActivity's presenter from three inputs that a builder supplies: an
 * ActivityModule, a BundleModule and an ApplicationComponent. The builder insists all three are
 * set. The constructor then chains providers: the activity provider feeds the navigator provider,
 * and the navigator plus an analytics tracker read from the application component feed the
 * presenter factory. The activity, navigator and presenter providers are wrapped in DoubleCheck,
 * so each is created once per component on first use. inject hands that cached presenter to the
 * activity.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;

import app.analytics3.AnalyticsTracker;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.BundleModule;
import app.di.factory.BundlePresenterFactory;
import app.di.factory.NavigatorFactory;
import app.issues.view.BundlePurchaseView;
import app.navigation.Navigator;

import com.calnovo.baseapplication.common.presentation.issue.view.activity.BundleThankYouActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.BundleThankYouActivityMembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BundleThankYouComponent implements BundleThankYouActivityComponent {
  private Provider<Activity> activityProvider;

  private Provider<Navigator> provideNavigatorProvider;

  /**
   * Memoized by DoubleCheck, so every inject call on one component receives the same
   * BundlePurchaseView instance.
   */
  private Provider<BundlePurchaseView> provideBundlePresenterProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private BundleThankYouComponent(BundleThankYouComponentBuilder builder) {
    initialize(builder);
  }

  public static BundleThankYouComponentBuilder builder() {
    return new BundleThankYouComponentBuilder();
  }

  /**
   * Assignment order matters: each create call captures the current value of the fields passed in.
   * A provider passed before being assigned would therefore be captured as null, which is why
   * activityProvider precedes the navigator and both precede the presenter.
   */
  private void initialize(final BundleThankYouComponentBuilder builder) {
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.provideNavigatorProvider =
        DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, this.activityProvider));
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.provideBundlePresenterProvider =
        DoubleCheck.provider(BundlePresenterFactory.create(
            builder.bundleThankYouModule,
            provideNavigatorProvider,
            calnovoAnalyticsRepositoryProvider));
  }

  private BundleThankYouActivity injectBundleThankYouActivity(
      BundleThankYouActivity instance) {
    // The first get builds the presenter and caches it; later injections reuse it.
    BundleThankYouActivityMembersInjector.injectPresenter(
        instance, provideBundlePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BundleThankYouActivity activity) {
    injectBundleThankYouActivity(activity);
  }

  public static final class BundleThankYouComponentBuilder {
    private ActivityModule activityModule;

    private BundleModule bundleThankYouModule;

    private ApplicationComponent applicationComponent;

    private BundleThankYouComponentBuilder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException for any input never set. No module here
     * has a default, so all three setters must be called before build.
     */
    public BundleThankYouActivityComponent build() {
      checkBuilderRequirement(bundleThankYouModule, BundleModule.class);
      checkBuilderRequirement(activityModule, ActivityModule.class);
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new BundleThankYouComponent(this);
    }

    public BundleThankYouComponentBuilder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException on null, so a bad value fails at the setter
      // rather than later in build.
      this.activityModule = checkNotNull(activityModule);
      return this;
    }

    public BundleThankYouComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    public BundleThankYouComponentBuilder bundleThankYouModule(BundleModule bundleThankYouModule) {
      this.bundleThankYouModule = checkNotNull(bundleThankYouModule);
      return this;
    }
  }

  private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      // Not cached: each get asks the application component again, and a null tracker becomes a
      // NullPointerException carrying this message.
      return checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
