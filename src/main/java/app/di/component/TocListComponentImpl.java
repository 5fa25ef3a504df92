/*
 * Builds the table-of-contents presenter and injects it into a TocListActivity. The Builder must
 * receive a TocListModule, an ActivityModule and an ApplicationComponent before build succeeds.
 * Next, initialize connects the providers in this order: the module's view; the table-of-contents
 * interactor, fed by the issue-TOC service and the analytics tracker; the SDK facade, fed by the
 * issue repository; and finally the presenter, which takes the view and both interactors. Each
 * DoubleCheck provider holds one instance per component. The three nested adapters fetch from the
 * ApplicationComponent anew on every get.
 */
package app.di.component;

import app.account.interactor.IssueTocSource;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.api.service.IssueTocService;
import app.library.issues2.IssueRepository;
import app.di.factory.ActivityModule;
import app.di.factory.SdkInteractorFactory;
import app.di.factory.TocListInteractorFactory;
import app.di.factory.TocListModule;
import app.di.factory.TocListPresenterFactory;
import app.di.factory.TocListViewFactory;
import app.issues.view.IssueTocView;
import app.issues.view.TocProgressView;

import com.calnovo.baseapplication.common.presentation.issue.view.activity.TocListActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.TocListActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TocListComponentImpl implements TocListActivityInjector {
  /**
   * Cached view from TocListModule; it is passed to the presenter factory.
   */
  private Provider<TocProgressView> provideViewProvider;

  private ApiSearchMiddlewareRepositoryProvider apiSearchMiddlewareRepositoryProvider;

  private AnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  /**
   * Cached table-of-contents interactor, created once from the module, the search service adapter
   * and the analytics adapter.
   */
  private Provider<IssueTocSource> provideTocListInteractor$app_releaseProvider;

  private SdkRepositoryProvider calnovoSdkRepositoryProvider;

  /**
   * Cached SDK facade from ActivityModule, backed by the IssueRepository adapter.
   */
  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

  private Provider<IssueTocView> provideTocListPresenter$app_releaseProvider;

  /**
   * Only build reaches this constructor, after all three inputs were checked for presence.
   */
  private TocListComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before a later factory uses it. Moving the presenter line above the
   * view or interactor lines would pass null providers into TocListPresenterFactory.create.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = DoubleCheck.provider(TocListViewFactory.create(builder.tocListModule));
    this.apiSearchMiddlewareRepositoryProvider = new ApiSearchMiddlewareRepositoryProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(builder.applicationComponent);
    this.provideTocListInteractor$app_releaseProvider = DoubleCheck.provider(TocListInteractorFactory.create(builder.tocListModule, apiSearchMiddlewareRepositoryProvider, calnovoAnalyticsRepositoryProvider));
    this.calnovoSdkRepositoryProvider = new SdkRepositoryProvider(builder.applicationComponent);
    // This interactor comes from ActivityModule rather than TocListModule, so it depends only on
    // the activity-level module and the SDK repository adapter.
    this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(SdkInteractorFactory.create(builder.activityModule, calnovoSdkRepositoryProvider));
    // The presenter is cached, so it wraps one view and one instance of each interactor for the
    // life of this component.
    this.provideTocListPresenter$app_releaseProvider = DoubleCheck.provider(TocListPresenterFactory.create(builder.tocListModule, provideViewProvider, provideTocListInteractor$app_releaseProvider, provideCalnovoSdkInteractor$app_releaseProvider));
  }

  @Override
  public void inject(TocListActivity activity) {
    injectTocListActivity(activity);
  }

  private TocListActivity injectTocListActivity(TocListActivity instance) {
    // The first call creates the presenter and, through it, the view and both interactors. Later
    // calls reuse all of them.
    TocListActivityMembersInjector.injectPresenter(instance, provideTocListPresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Setters reject null immediately. Forgetting a setter is detected only in build.
   */
  public static final class Builder {
    private TocListModule tocListModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder tocListModule(TocListModule tocListModule) {
      this.tocListModule = Preconditions.checkNotNull(tocListModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * All three inputs are required; there is no default module. checkBuilderRequirement throws
     * for the first one left unset, in the order shown.
     */
    public TocListActivityInjector build() {
      Preconditions.checkBuilderRequirement(tocListModule, TocListModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new TocListComponentImpl(this);
    }
  }

  /**
   * Returns apiSearchMiddlewareRepository() from the ApplicationComponent as an IssueTocService. A
   * null result throws a NullPointerException instead of reaching the interactor.
   */
  private static class ApiSearchMiddlewareRepositoryProvider implements Provider<IssueTocService> {
    private final ApplicationComponent applicationComponent;

    ApiSearchMiddlewareRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueTocService get() {
      return Preconditions.checkNotNull(applicationComponent.apiSearchMiddlewareRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns calnovoAnalyticsRepository() on every get, with the same null check. Only the
   * table-of-contents interactor uses it.
   */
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

  /**
   * Returns calnovoSdkRepository() as an IssueRepository on each get. It backs the cached SDK
   * facade, so in practice it is read when that facade is first built.
   */
  private static class SdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    SdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
