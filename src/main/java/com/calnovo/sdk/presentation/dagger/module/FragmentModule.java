/*
 * Holds one Fragment and exposes it both directly and wrapped in a new SdkNavigatorImpl; both
 * providers carry the PerFragment scope annotation.
 */
package com.calnovo.sdk.presentation.dagger.module;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.common.SdkNavigatorImpl;
import com.calnovo.sdk.presentation.dagger.PerFragment;

/**
 * Dagger module to provide fragment-scoped dependencies.
 */
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    Fragment fragment() {
        return fragment;
    }

    @PerFragment
    SdkNavigator provideSdkNavigator() {
        // Builds a new navigator on each call, and every navigator shares the fragment passed to
        // the constructor.
        return new SdkNavigatorImpl(fragment);
    }
}
