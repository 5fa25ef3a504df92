/*
 * Supplies OnboardingMapper instances to Dagger. get() goes through provideInstance to the
 * module's provideMapper$app_release, and the result must be non-null or
 * Preconditions.checkNotNull throws. Nothing is cached, so every get() calls the module again.
 */
package app.di.providers;

import onboarding.mapper.OnboardingMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperFactory implements Factory<OnboardingMapper> {
    private final OnboardingModule module;

    public MapperFactory(OnboardingModule module) {
        this.module = module;
    }

    public static MapperFactory create(OnboardingModule onboardingModule) {
        return new MapperFactory(onboardingModule);
    }

    public static OnboardingMapper provideInstance(OnboardingModule onboardingModule) {
        return proxyProvideMapper$app_release(onboardingModule);
    }

    /**
     * Needs no dependencies; the mapper comes from the module alone.
     */
    public static OnboardingMapper proxyProvideMapper$app_release(OnboardingModule onboardingModule) {
        OnboardingMapper mapper = onboardingModule.provideMapper$app_release();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }

    @Override
    public OnboardingMapper get() {
        return MapperFactory.provideInstance(this.module);
    }
}
