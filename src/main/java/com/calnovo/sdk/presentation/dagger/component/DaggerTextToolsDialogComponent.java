/*
 * Builds the object graph that gives a text tools dialog fragment its presenter. A caller gets a
 * Builder from builder(), sets the required text tools module and application component, and calls
 * build(), which checks both before it constructs the component. The constructor wires one
 * memoized presenter provider from the module. inject() then hands that presenter to the fragment,
 * so every fragment injected by one component instance receives the same presenter.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.presentation.dagger.module.FragmentModule;
import com.calnovo.sdk.presentation.dagger.module.TextToolsDialogModule;
import com.calnovo.sdk.presentation.dagger.module.TextToolsDialogModule_ProvideTextToolsPresenter$zinioreadersdk_releaseFactory;
import com.calnovo.sdk.presentation.reader.view.TextToolsContract;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class DaggerTextToolsDialogComponent implements TextToolsDialogComponent {
    /**
     * Wrapped in DoubleCheck, so the module's factory runs once per component and later get()
     * calls return the cached presenter.
     */
    private Provider<TextToolsContract.ViewActions> provideTextToolsPresenter$zinioreadersdk_releaseProvider;

    private DaggerTextToolsDialogComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.provideTextToolsPresenter$zinioreadersdk_releaseProvider = DoubleCheck.provider(TextToolsDialogModule_ProvideTextToolsPresenter$zinioreadersdk_releaseFactory.create(builder.textToolsDialogModule));
    }

    @Override
    public void inject(TextToolsDialogFragment fragment) {
        injectTextToolsDialogFragment(fragment);
    }

    private TextToolsDialogFragment injectTextToolsDialogFragment(TextToolsDialogFragment instance) {
        // Reading the provider here creates the presenter on the first injection; inject() ignores
        // the instance this method returns.
        TextToolsDialogFragment_MembersInjector
                .injectPresenter(instance, this.provideTextToolsPresenter$zinioreadersdk_releaseProvider.get());
        return instance;
    }

    @SuppressWarnings("FieldCanBeLocal")
    public static final class Builder {
        private TextToolsDialogModule textToolsDialogModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder textToolsDialogModule(TextToolsDialogModule textToolsDialogModule) {
            // A null module is rejected at once with NullPointerException instead of failing later
            // in build().
            this.textToolsDialogModule = Preconditions.checkNotNull(textToolsDialogModule);
            return this;
        }

        @Deprecated
        public Builder fragmentModule(FragmentModule fragmentModule) {
            Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public TextToolsDialogComponent build() {
            // If either requirement is unset, build() throws IllegalStateException naming the
            // missing type; the module is checked first.
            Preconditions.checkBuilderRequirement(textToolsDialogModule, TextToolsDialogModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerTextToolsDialogComponent(this);
        }
    }
}
