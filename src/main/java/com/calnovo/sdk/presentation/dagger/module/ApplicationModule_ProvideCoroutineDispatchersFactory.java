/*
 * Yields ReaderCoroutineDispatchers from ApplicationModule.provideCoroutineDispatchers. That
 * method takes no dependencies, so the factory needs only the module. get, provideInstance and the
 * proxy pass the module straight through, and each get calls the module method again with no
 * caching here.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.common.ReaderCoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCoroutineDispatchersFactory implements Factory<ReaderCoroutineDispatchers> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCoroutineDispatchersFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ReaderCoroutineDispatchers get() {
    return provideInstance(module);
  }

  public static ReaderCoroutineDispatchers provideInstance(ApplicationModule module) {
    return proxyProvideCoroutineDispatchers(module);
  }

  public static ApplicationModule_ProvideCoroutineDispatchersFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideCoroutineDispatchersFactory(module);
  }

  public static ReaderCoroutineDispatchers proxyProvideCoroutineDispatchers(
      ApplicationModule instance) {
    // A null result raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
