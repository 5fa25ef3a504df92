/*
 * Supplies OnboardingInteractor instances to Dagger through its Factory interface. get() passes
 * the stored module and three providers to provideInstance. That method pulls a UserPreferences,
 * AppConfiguration and ResourceProvider from the providers and hands them to the module's
 * provideInteractor$app_release. The result must pass a not-null check, so a module returning null
 * fails here with the given message. Nothing is cached: each get() call asks every provider and
 * the module again.
 */
package app.di.providers;

import app.config.settings.AppConfiguration;
import app.locale.data.ResourceProvider;
import app.preferences.UserPreferences;
import onboarding.data.OnboardingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorFactory implements Factory<OnboardingInteractor> {
    /**
     * Module whose provideInteractor$app_release builds the interactor, kept so that every get()
     * call can reach it.
     */
    private final OnboardingModule module;
    /**
     * Providers are only resolved when get() runs, never at construction time.
     */
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<AppConfiguration> configurationRepositoryProvider;
    private final Provider<ResourceProvider> resourcesRepositoryProvider;

    public InteractorFactory(OnboardingModule module, Provider<UserPreferences> userManagerRepositoryProvider, Provider<AppConfiguration> configurationRepositoryProvider, Provider<ResourceProvider> resourcesRepositoryProvider) {
        this.module = module;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    }

    /**
     * Static factory doing the same as the constructor, with the same four arguments in the same
     * order.
     */
    public static InteractorFactory create(OnboardingModule onboardingModule, Provider<UserPreferences> provider, Provider<AppConfiguration> provider2, Provider<ResourceProvider> provider3) {
        return new InteractorFactory(onboardingModule, provider, provider2, provider3);
    }

    /**
     * Calls get() on each provider in argument order, then delegates to the proxy method with the
     * resolved values.
     */
    public static OnboardingInteractor provideInstance(OnboardingModule onboardingModule, Provider<UserPreferences> provider, Provider<AppConfiguration> provider2, Provider<ResourceProvider> provider3) {
        return proxyProvideInteractor$app_release(onboardingModule, provider.get(), provider2.get(), provider3.get());
    }

    public static OnboardingInteractor proxyProvideInteractor$app_release(OnboardingModule onboardingModule, UserPreferences userPreferences, AppConfiguration appConfiguration, ResourceProvider resourceProvider) {
        OnboardingInteractor interactor = onboardingModule.provideInteractor$app_release(userPreferences, appConfiguration, resourceProvider);
        // Preconditions.checkNotNull throws with this message when the module returned null.
        Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }

    @Override
    public OnboardingInteractor get() {
        return InteractorFactory.provideInstance(this.module, this.userManagerRepositoryProvider, this.configurationRepositoryProvider, this.resourcesRepositoryProvider);
    }
}
