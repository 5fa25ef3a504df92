/*
 * Hands out the Context returned by FragmentModule, passing through get(), provideInstance and the
 * static proxy with no provider to resolve.
 */
package app.di.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context that FragmentModule exposes; holds no state besides the module.
 */
public final class ContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public ContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static ContextFactory create(FragmentModule module) {
    return new ContextFactory(module);
  }

  public static Context provideInstance(FragmentModule module) {
    return proxyProvideContext$app_release(module);
  }

  public static Context proxyProvideContext$app_release(FragmentModule instance) {
    // A null Context from the module raises a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.provideContext$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
