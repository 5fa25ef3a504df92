/*
 * Returns the Fragment stored in a FragmentModule by calling its fragment() method through
 * provideInstance and proxyFragment, so every get() gives the constructor's fragment.
 */
package com.calnovo.sdk.presentation.dagger.module;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_FragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentModule_FragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return provideInstance(module);
  }

  public static FragmentModule_FragmentFactory create(FragmentModule module) {
    return new FragmentModule_FragmentFactory(module);
  }

  public static Fragment provideInstance(FragmentModule module) {
    return proxyFragment(module);
  }

  public static Fragment proxyFragment(FragmentModule instance) {
    // A FragmentModule created with a null fragment fails here with NullPointerException and the
    // message below.
    return Preconditions.checkNotNull(
        instance.fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
