/*
 * Supplies an Activity to the graph by asking the given ActivityModule for it on each get(), with
 * nothing cached here. A null from the module becomes a NullPointerException carrying the message
 * below instead of reaching dependents.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_Activity$zinioreadersdk_releaseFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityModule_Activity$zinioreadersdk_releaseFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideInstance(this.module);
    }

    public static Activity provideInstance(ActivityModule module) {
        // get() and provideInstance both end in this proxy, so the null check applies whichever
        // entry point a caller uses.
        return proxyActivity$zinioreadersdk_release(module);
    }

    public static ActivityModule_Activity$zinioreadersdk_releaseFactory create(ActivityModule module) {
        return new ActivityModule_Activity$zinioreadersdk_releaseFactory(module);
    }

    public static Activity proxyActivity$zinioreadersdk_release(ActivityModule module) {
        return Preconditions.checkNotNull(module.activity$zinioreadersdk_release(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
