/*
 * Builds the object graph that supplies the HTML article-preview reader activity with its
 * presenter. The builder collects a module and an application-level component. The constructor
 * then wires providers in dependency order: repository lookups that defer to the application
 * component, a memoized interactor built from those lookups, and a memoized presenter built from
 * the interactor. inject hands that single presenter to the activity, so every activity injected
 * through one component instance shares the same presenter and interactor.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.domain.interactor.HtmlPreviewArticleReaderInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.dagger.module.HtmlPreviewArticleReaderModule;
import com.calnovo.sdk.presentation.dagger.module.HtmlPreviewArticleReaderModule_ProvidePreviewArticleReaderInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.HtmlPreviewArticleReaderModule_ProvidePreviewArticleReaderPresenterFactory;
import com.calnovo.sdk.presentation.reader.view.HtmlPreviewArticleContract;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlPreviewArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlPreviewArticleReaderActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHtmlPreviewArticleReaderComponent implements HtmlPreviewArticleReaderComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() builds the interactor and every later get() on this
   * component returns that same instance, even across threads.
   */
  private Provider<HtmlPreviewArticleReaderInteractor> providePreviewArticleReaderInteractorProvider;

  private Provider<HtmlPreviewArticleContract.ViewActions>
      providePreviewArticleReaderPresenterProvider;

  /**
   * Not cached here: each get() asks the application component again, so whether the repository is
   * shared depends on that component.
   */
  private UserRepositoryProvider userRepositoryProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory stores the provider objects passed to it. The repository
   * wrappers must be assigned before the interactor factory, and the interactor provider before
   * the presenter factory. Otherwise a factory would capture a null field and fail with
   * NullPointerException on the first get().
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.providePreviewArticleReaderInteractorProvider =
        DoubleCheck.provider(
            HtmlPreviewArticleReaderModule_ProvidePreviewArticleReaderInteractorFactory.create(
                builder.htmlPreviewArticleReaderModule,
                userRepositoryProvider,
                calnovoAnalyticsRepositoryProvider));
    this.providePreviewArticleReaderPresenterProvider =
        DoubleCheck.provider(
            HtmlPreviewArticleReaderModule_ProvidePreviewArticleReaderPresenterFactory.create(
                builder.htmlPreviewArticleReaderModule, providePreviewArticleReaderInteractorProvider));
  }

  /**
   * Fetches the memoized presenter and sets it on the activity. The instance is returned so the
   * call can be chained, but inject discards it.
   */
  private HtmlPreviewArticleReaderActivity injectHtmlPreviewArticleReaderActivity(
      HtmlPreviewArticleReaderActivity instance) {
    HtmlPreviewArticleReaderActivity_MembersInjector.injectHtmlPreviewArticleReaderPresenter(
        instance, providePreviewArticleReaderPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HtmlPreviewArticleReaderActivity activity) {
    injectHtmlPreviewArticleReaderActivity(activity);
  }

  private DaggerHtmlPreviewArticleReaderComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private HtmlPreviewArticleReaderModule htmlPreviewArticleReaderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both inputs are required. checkBuilderRequirement throws IllegalStateException naming the
     * missing class if a setter was never called, so a half-configured component cannot be built.
     */
    public HtmlPreviewArticleReaderComponent build() {
      Preconditions.checkBuilderRequirement(
          htmlPreviewArticleReaderModule, HtmlPreviewArticleReaderModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHtmlPreviewArticleReaderComponent(this);
    }

    public Builder htmlPreviewArticleReaderModule(
        HtmlPreviewArticleReaderModule htmlPreviewArticleReaderModule) {
      // Null is rejected here at once with NullPointerException, so build() only has to catch
      // setters that were never called.
      this.htmlPreviewArticleReaderModule = Preconditions.checkNotNull(htmlPreviewArticleReaderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     * is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Still rejects null even though the argument is dropped, so a caller passing null fails
      // here rather than silently.
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      // A null from the application component becomes a NullPointerException with this message at
      // lookup time, during the first interactor construction, not when the component is built.
      return Preconditions.checkNotNull(
          applicationComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalnovoAnalyticsRepositoryProvider
      implements Provider<CalnovoAnalyticsRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CalnovoAnalyticsRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.calnovoAnalyticsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
