/*
 * Assembles the dependencies of the thank-you-for-reading screen and delivers its presenter both
 * through presenter() and by injection into the fragment. The Builder collects three required
 * inputs: a screen module, a fragment module that supplies the navigator, and an application
 * component. Small adapter providers pull the database repository and the preferences from that
 * application component. initialize() chains these providers so the presenter factory receives the
 * view, interactor, preferences and navigator providers. Because the view, interactor, navigator
 * and presenter providers are memoized, one component instance yields a single presenter shared by
 * presenter() and inject().
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.module.FragmentModule;
import com.calnovo.sdk.presentation.dagger.module.FragmentModule_ProvideSdkNavigatorFactory;
import com.calnovo.sdk.presentation.dagger.module.ThankYouForReadingModule;
import com.calnovo.sdk.presentation.dagger.module.ThankYouForReadingModule_ProvideThankYouForReadingInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ThankYouForReadingModule_ProvideThankYouForReadingPresenterFactory;
import com.calnovo.sdk.presentation.dagger.module.ThankYouForReadingModule_ProvideThankYouForReadingViewFactory;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class DaggerThankYouForReadingComponent implements ThankYouForReadingComponent {
    private DatabaseRepositoryProvider engineDatabaseRepositoryProvider;

    private Provider<ThankYouForReadingInteractor> provideThankYouForReadingInteractorProvider;

    private Provider<ThankYouForReadingContract.View> provideThankYouForReadingViewProvider;

    private CalnovoPreferencesProvider calnovoPreferencesProvider;

    private Provider<SdkNavigator> provideSdkNavigatorProvider;

    /**
     * Memoized, so presenter() and inject() return the same presenter instance for the lifetime of
     * this component.
     */
    private Provider<ThankYouForReadingContract.ViewActions> provideThankYouForReadingPresenterProvider;

    private DaggerThankYouForReadingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each provider is assigned before the presenter factory at the end consumes it; moving
        // the presenter assignment earlier would pass null providers into its factory.
        this.provideThankYouForReadingViewProvider =
                DoubleCheck.provider(ThankYouForReadingModule_ProvideThankYouForReadingViewFactory
                        .create(builder.thankYouForReadingModule));
        this.engineDatabaseRepositoryProvider = new DatabaseRepositoryProvider(builder.applicationComponent);
        // The interactor factory receives the repository adapter rather than a repository, so the
        // application component is queried only when get() is called on that adapter.
        this.provideThankYouForReadingInteractorProvider =
                DoubleCheck.provider(ThankYouForReadingModule_ProvideThankYouForReadingInteractorFactory
                        .create(builder.thankYouForReadingModule, engineDatabaseRepositoryProvider));
        this.calnovoPreferencesProvider = new CalnovoPreferencesProvider(builder.applicationComponent);
        // The navigator comes from the fragment module, which is why build() demands a fragment
        // module for this component.
        this.provideSdkNavigatorProvider =
                DoubleCheck.provider(FragmentModule_ProvideSdkNavigatorFactory.create(builder.fragmentModule));
        this.provideThankYouForReadingPresenterProvider =
                DoubleCheck.provider(ThankYouForReadingModule_ProvideThankYouForReadingPresenterFactory.create(builder
                        .thankYouForReadingModule, provideThankYouForReadingViewProvider, provideThankYouForReadingInteractorProvider, calnovoPreferencesProvider, provideSdkNavigatorProvider));
    }

    @Override
    public ThankYouForReadingContract.ViewActions presenter() {
        // The first call creates the presenter and its dependencies; later calls, including the
        // one inside inject(), reuse that instance.
        return provideThankYouForReadingPresenterProvider.get();
    }

    @Override
    public void inject(ThankYouForReadingFragment fragment) {
        injectThankYouForReadingFragment(fragment);
    }

    private ThankYouForReadingFragment injectThankYouForReadingFragment(ThankYouForReadingFragment instance) {
        // Injection only sets the presenter; inject() discards the returned instance.
        ThankYouForReadingFragment_MembersInjector.injectPresenter(instance,
                this.provideThankYouForReadingPresenterProvider.get());
        return instance;
    }

    /**
     * Adapts the application component's repository accessor to Provider. Every get() delegates
     * afresh, and a null result throws NullPointerException with the message below instead of
     * being passed on.
     */
    private static class DatabaseRepositoryProvider implements Provider<DatabaseRepository> {

        private final ApplicationComponent applicationComponent;

        DatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DatabaseRepository get() {
            return Preconditions.checkNotNull(this.applicationComponent.engineDatabaseRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern as the repository provider, applied to the preferences object that the
     * presenter factory takes.
     */
    private static class CalnovoPreferencesProvider implements Provider<CalnovoProPreferences> {

        private final ApplicationComponent applicationComponent;

        CalnovoPreferencesProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public CalnovoProPreferences get() {
            return Preconditions.checkNotNull(this.applicationComponent.calnovoPreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    @SuppressWarnings("FieldCanBeLocal")
    public static final class Builder {
        /**
         * Supplies the view, interactor and presenter factories; build() requires it.
         */
        private ThankYouForReadingModule thankYouForReadingModule;

        private FragmentModule fragmentModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Each setter rejects null immediately with NullPointerException and returns this for
         * chaining.
         */
        public Builder thankYouForReadingModule(ThankYouForReadingModule thankYouForReadingModule) {
            this.thankYouForReadingModule = Preconditions.checkNotNull(thankYouForReadingModule);
            return this;
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Throws IllegalStateException for the first missing input, checked in the order screen
         * module, fragment module, application component.
         */
        public ThankYouForReadingComponent build() {
            Preconditions.checkBuilderRequirement(thankYouForReadingModule, ThankYouForReadingModule.class);
            Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerThankYouForReadingComponent(this);
        }
    }
}
