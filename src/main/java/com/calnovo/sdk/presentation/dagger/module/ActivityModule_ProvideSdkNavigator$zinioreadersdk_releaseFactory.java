/*
 * Supplies an SdkNavigator from the given ActivityModule: each get() goes through provideInstance
 * to the static proxy, which calls the module method once per request and throws a
 * NullPointerException instead of returning null. Nothing is stored but the module, so any reuse
 * of one navigator has to come from the module or from whatever wraps this factory.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.common.SdkNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSdkNavigator$zinioreadersdk_releaseFactory implements Factory<SdkNavigator> {
    private final ActivityModule module;

    public ActivityModule_ProvideSdkNavigator$zinioreadersdk_releaseFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public SdkNavigator get() {
        return provideInstance(this.module);
    }

    public static SdkNavigator provideInstance(ActivityModule module) {
        return proxyProvideSdkNavigator$zinioreadersdk_release(module);
    }

    /**
     * create and the constructor are interchangeable; create only forwards the module.
     */
    public static ActivityModule_ProvideSdkNavigator$zinioreadersdk_releaseFactory create(ActivityModule module) {
        return new ActivityModule_ProvideSdkNavigator$zinioreadersdk_releaseFactory(module);
    }

    public static SdkNavigator proxyProvideSdkNavigator$zinioreadersdk_release(ActivityModule module) {
        return Preconditions.checkNotNull(module.provideSdkNavigator$zinioreadersdk_release(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
