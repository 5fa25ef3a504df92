/*
 * Supplies the table-of-contents view by calling TocModule.provideTocView with no dependencies.
 * get, create, provideInstance and the proxy method form a plain chain down to that single module
 * call.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.TocContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TocModule_ProvideTocView$zinioreadersdk_releaseFactory implements Factory<TocContract.View> {
  private final TocModule module;

  public TocModule_ProvideTocView$zinioreadersdk_releaseFactory(TocModule module) {
    this.module = module;
  }

  @Override
  public TocContract.View get() {
    return provideInstance(module);
  }

  public static TocModule_ProvideTocView$zinioreadersdk_releaseFactory create(TocModule module) {
    return new TocModule_ProvideTocView$zinioreadersdk_releaseFactory(module);
  }

  public static TocContract.View provideInstance(TocModule module) {
    return proxyProvideTocView$zinioreadersdk_release(module);
  }

  public static TocContract.View proxyProvideTocView$zinioreadersdk_release(TocModule instance) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideTocView$zinioreadersdk_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
