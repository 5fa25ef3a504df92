/*
 * Builds the dependency graph for the table-of-contents layout and exposes its presenter through
 * tocPresenter() and by injection into TocLayout. The Builder requires a table-of-contents module
 * and an application component, which is reached through two adapter providers for the database
 * repository and the coroutine dispatchers. initialize() first creates the view and interactor
 * providers; the interactor combines the repository with a data-layer TocMapper. The presenter
 * provider comes last and combines the view, the interactor, a presentation-layer TocMapper and
 * the dispatchers. The view, interactor and presenter providers are memoized, so one component
 * yields one presenter.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.data.database.mapper.TocMapper_Factory;
import com.calnovo.sdk.domain.interactor.TocInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.dagger.module.TocModule;
import com.calnovo.sdk.presentation.dagger.module.TocModule_ProvideTocInteractor$zinioreadersdk_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.TocModule_ProvideTocPresenter$zinioreadersdk_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.TocModule_ProvideTocView$zinioreadersdk_releaseFactory;
import com.calnovo.sdk.presentation.reader.view.TocContract;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class DaggerTocComponent implements TocComponent {
    private Provider<TocContract.View> provideTocView$zinioreadersdk_releaseProvider;

    private TocDatabaseRepositoryProvider engineDatabaseRepositoryProvider;

    private Provider<TocInteractor> provideTocInteractor$zinioreadersdk_releaseProvider;

    private ReaderCoroutineDispatchersProvider readerCoroutinesDispatchersProvider;

    /**
     * Memoized, so tocPresenter() and injectTocLayout() share one presenter per component
     * instance.
     */
    private Provider<TocContract.ViewActions> provideTocPresenter$zinioreadersdk_releaseProvider;

    private DaggerTocComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Order matters: the view, repository and interactor providers must exist before the
        // presenter factory below reads them, or it would receive nulls.
        this.provideTocView$zinioreadersdk_releaseProvider =
                DoubleCheck.provider(TocModule_ProvideTocView$zinioreadersdk_releaseFactory.create(builder.tocModule));
        this.engineDatabaseRepositoryProvider = new TocDatabaseRepositoryProvider(builder.applicationComponent);
        // TocMapper_Factory here is the imported data-layer mapper factory; its create() result is
        // passed in directly and is not wrapped in DoubleCheck.
        this.provideTocInteractor$zinioreadersdk_releaseProvider = DoubleCheck.provider(TocModule_ProvideTocInteractor$zinioreadersdk_releaseFactory
                .create(builder.tocModule, engineDatabaseRepositoryProvider, TocMapper_Factory.create()));
        this.readerCoroutinesDispatchersProvider = new ReaderCoroutineDispatchersProvider(builder.applicationComponent);
        // The second mapper factory is written with its full package name because the simple name
        // TocMapper_Factory already refers to the data-layer class imported above.
        this.provideTocPresenter$zinioreadersdk_releaseProvider = DoubleCheck.provider(TocModule_ProvideTocPresenter$zinioreadersdk_releaseFactory
                .create(builder.tocModule, provideTocView$zinioreadersdk_releaseProvider, provideTocInteractor$zinioreadersdk_releaseProvider, com.calnovo.sdk.presentation.reader.view.custom.toc.mapper.TocMapper_Factory.create(), readerCoroutinesDispatchersProvider));
    }

    @Override
    public void inject(TocLayout tocLayout) {
        injectTocLayout(tocLayout);
    }

    private TocLayout injectTocLayout(TocLayout instance) {
        // The first injection triggers creation of the presenter; inject() ignores the returned
        // instance.
        TocLayout_MembersInjector
                .injectPresenter(instance, this.provideTocPresenter$zinioreadersdk_releaseProvider.get());
        return instance;
    }

    @Override
    public TocContract.ViewActions tocPresenter() {
        // Returns the same memoized presenter that TocLayout receives on injection.
        return provideTocPresenter$zinioreadersdk_releaseProvider.get();
    }

    /**
     * Adapts the application component's repository accessor. Each get() delegates again and turns
     * a null into NullPointerException with the fixed message.
     */
    private static class TocDatabaseRepositoryProvider implements Provider<DatabaseRepository> {

        private final ApplicationComponent applicationComponent;

        TocDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DatabaseRepository get() {
            return Preconditions.checkNotNull(this.applicationComponent.engineDatabaseRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the coroutine dispatchers passed to the presenter factory.
     */
    private static class ReaderCoroutineDispatchersProvider implements Provider<ReaderCoroutineDispatchers> {

        private final ApplicationComponent applicationComponent;

        ReaderCoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ReaderCoroutineDispatchers get() {
            return Preconditions.checkNotNull(this.applicationComponent.readerCoroutinesDispatchers(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    @SuppressWarnings("FieldCanBeLocal")
    public static final class Builder {
        private TocModule tocModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Rejects null at once with NullPointerException and returns this for chaining.
         */
        public Builder tocModule(TocModule tocModule) {
            this.tocModule = Preconditions.checkNotNull(tocModule);
            return this;
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Both inputs are mandatory; the first one found unset, module before application
         * component, raises IllegalStateException.
         */
        public TocComponent build() {
            Preconditions.checkBuilderRequirement(tocModule, TocModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerTocComponent(this);
        }
    }
}
