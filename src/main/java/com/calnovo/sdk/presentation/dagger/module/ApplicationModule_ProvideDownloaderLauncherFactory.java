/*
 * Returns a DownloaderLauncher from ApplicationModule.provideDownloaderLauncher. That method needs
 * no arguments, so only the module is stored. get, provideInstance and the proxy forward the
 * module unchanged, and each get calls the module method again.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDownloaderLauncherFactory implements Factory<DownloaderLauncher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDownloaderLauncherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DownloaderLauncher get() {
    return provideInstance(module);
  }

  public static DownloaderLauncher provideInstance(ApplicationModule module) {
    return proxyProvideDownloaderLauncher(module);
  }

  public static ApplicationModule_ProvideDownloaderLauncherFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDownloaderLauncherFactory(module);
  }

  public static DownloaderLauncher proxyProvideDownloaderLauncher(ApplicationModule instance) {
    // A null launcher causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideDownloaderLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
