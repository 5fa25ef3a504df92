/*
 * Hands out the module's PDF private key: every get() returns whatever getPdfPrivateKey yields
 * from the module's constructor argument, and a null key throws a NullPointerException with the
 * message below instead of reaching injected code.
 */
package com.calnovo.sdk.presentation.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Bound as a plain String with no qualifier, so this key is what the graph supplies wherever an
 * unqualified String is injected.
 */
public final class ApplicationModule_GetPdfPrivateKeyFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_GetPdfPrivateKeyFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(ApplicationModule module) {
    return proxyGetPdfPrivateKey(module);
  }

  public static ApplicationModule_GetPdfPrivateKeyFactory create(ApplicationModule module) {
    return new ApplicationModule_GetPdfPrivateKeyFactory(module);
  }

  public static String proxyGetPdfPrivateKey(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.getPdfPrivateKey(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
