/*
 * Supplies the SdkNavigator from a FragmentModule: get() runs through provideInstance to
 * proxyProvideSdkNavigator, which calls provideSdkNavigator and null-checks the result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.common.SdkNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideSdkNavigatorFactory implements Factory<SdkNavigator> {
  private final FragmentModule module;

  public FragmentModule_ProvideSdkNavigatorFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public SdkNavigator get() {
    return provideInstance(module);
  }

  public static FragmentModule_ProvideSdkNavigatorFactory create(FragmentModule module) {
    return new FragmentModule_ProvideSdkNavigatorFactory(module);
  }

  public static SdkNavigator provideInstance(FragmentModule module) {
    return proxyProvideSdkNavigator(module);
  }

  public static SdkNavigator proxyProvideSdkNavigator(FragmentModule instance) {
    // The module constructs a new SdkNavigatorImpl around its fragment on each call, so repeated
    // get() calls return distinct navigators over the same fragment. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideSdkNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
