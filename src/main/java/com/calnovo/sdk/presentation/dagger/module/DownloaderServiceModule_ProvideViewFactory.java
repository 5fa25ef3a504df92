/*
 * Returns the view held by a DownloaderServiceModule: get() passes through provideInstance to
 * proxyProvideView, which calls provideView and rejects null. The module returns the field set in
 * its constructor, so every call yields that same view object.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloaderServiceModule_ProvideViewFactory implements Factory<DownloaderServiceContract.View> {
  private final DownloaderServiceModule module;

  public DownloaderServiceModule_ProvideViewFactory(DownloaderServiceModule module) {
    this.module = module;
  }

  @Override
  public DownloaderServiceContract.View get() {
    return provideInstance(module);
  }

  public static DownloaderServiceModule_ProvideViewFactory create(DownloaderServiceModule module) {
    return new DownloaderServiceModule_ProvideViewFactory(module);
  }

  public static DownloaderServiceContract.View provideInstance(DownloaderServiceModule module) {
    return proxyProvideView(module);
  }

  public static DownloaderServiceContract.View proxyProvideView(DownloaderServiceModule instance) {
    // If the module was built with a null view, the failure appears here as a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
