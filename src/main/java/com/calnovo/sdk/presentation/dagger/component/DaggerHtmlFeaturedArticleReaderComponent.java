/*
 * Builds the presenter for HtmlFeaturedArticleReaderActivity from three module factories: a reader
 * view, an interactor that takes a UserRepository from ApplicationComponent, and the presenter
 * that combines the view and the interactor. The Builder gathers the module and the application
 * component, initialize() links the providers, and inject() sets the presenter on the activity.
 * The view, interactor and presenter are DoubleCheck-wrapped, so each is built at most once per
 * component instance and every injection through it shares them.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.domain.interactor.HtmlFeaturedArticleReaderInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.dagger.module.HtmlFeaturedArticleReaderModule;
import com.calnovo.sdk.presentation.dagger.module.HtmlFeaturedArticleReaderModule_ProvideHtmlFeaturedArticleReaderInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.HtmlFeaturedArticleReaderModule_ProvideHtmlFeaturedArticleReaderPresenterFactory;
import com.calnovo.sdk.presentation.dagger.module.HtmlFeaturedArticleReaderModule_ProvideHtmlReaderViewFactory;
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlFeaturedArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlFeaturedArticleReaderActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHtmlFeaturedArticleReaderComponent implements HtmlFeaturedArticleReaderComponent {
  private UserRepositoryProvider userRepositoryProvider;

  private Provider<HtmlFeaturedArticleReaderInteractor> provideHtmlFeaturedArticleReaderInteractorProvider;

  private Provider<BaseHtmlReaderContract.ViewActions> provideHtmlFeaturedArticleReaderPresenterProvider;

  /**
   * Declared last but assigned first in initialize(), because the presenter factory needs this
   * provider reference when it is created; the order of the fields carries no meaning.
   */
  private Provider<BaseHtmlReaderContract.View> provideHtmlReaderViewProvider;

  private DaggerHtmlFeaturedArticleReaderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: every get() calls ApplicationComponent.userRepository() again and throws a
   * NullPointerException on a null result.
   */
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
   * Assignment order follows the dependencies rather than the field order. The view and the
   * UserRepository wrapper come first, then the interactor that reads UserRepository, then the
   * presenter that reads both the view and the interactor. Moving the presenter line above either
   * of its inputs would pass it a null provider reference.
   */
  private void initialize(final Builder builder) {
    this.provideHtmlReaderViewProvider = DoubleCheck.provider(HtmlFeaturedArticleReaderModule_ProvideHtmlReaderViewFactory.create(builder.htmlFeaturedArticleReaderModule));
    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);
    this.provideHtmlFeaturedArticleReaderInteractorProvider = DoubleCheck.provider(HtmlFeaturedArticleReaderModule_ProvideHtmlFeaturedArticleReaderInteractorFactory.create(builder.htmlFeaturedArticleReaderModule, userRepositoryProvider));
    this.provideHtmlFeaturedArticleReaderPresenterProvider = DoubleCheck.provider(HtmlFeaturedArticleReaderModule_ProvideHtmlFeaturedArticleReaderPresenterFactory.create(builder.htmlFeaturedArticleReaderModule, provideHtmlReaderViewProvider, provideHtmlFeaturedArticleReaderInteractorProvider));
  }

  /**
   * Only the presenter is set on the activity. The view and the interactor are passed only into
   * the presenter factory, so swapping either one means changing the module factories, not this
   * method.
   */
  private HtmlFeaturedArticleReaderActivity injectHtmlFeaturedArticleReaderActivity(HtmlFeaturedArticleReaderActivity instance) {
    HtmlFeaturedArticleReaderActivity_MembersInjector.injectHtmlFeaturedArticleReaderPresenter(instance, provideHtmlFeaturedArticleReaderPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HtmlFeaturedArticleReaderActivity activity) {
    injectHtmlFeaturedArticleReaderActivity(activity);
  }

  public static final class Builder {
    private HtmlFeaturedArticleReaderModule htmlFeaturedArticleReaderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder htmlFeaturedArticleReaderModule(
        HtmlFeaturedArticleReaderModule htmlFeaturedArticleReaderModule) {
      this.htmlFeaturedArticleReaderModule = Preconditions.checkNotNull(htmlFeaturedArticleReaderModule);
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
     * build() checks both inputs and throws IllegalStateException naming whichever was never set;
     * passing null to a setter fails earlier with a NullPointerException.
     */
    public HtmlFeaturedArticleReaderComponent build() {
      Preconditions.checkBuilderRequirement(htmlFeaturedArticleReaderModule, HtmlFeaturedArticleReaderModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHtmlFeaturedArticleReaderComponent(this);
    }
  }
}
