/*
 * Supplies an IssueRepository by calling CalnovoAppModule with no arguments. The factory holds
 * only the module, so get() needs no providers and just forwards to the static path.
 */
package app.di.factory;

import app.library.issues2.IssueRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalnovoSdkRepositoryFactory implements Factory<IssueRepository> {
  private final CalnovoAppModule module;

  public CalnovoSdkRepositoryFactory(CalnovoAppModule module) {
    this.module = module;
  }

  public static CalnovoSdkRepositoryFactory create(CalnovoAppModule module) {
    return new CalnovoSdkRepositoryFactory(module);
  }

  public static IssueRepository provideInstance(CalnovoAppModule module) {
    return proxyProvideCalnovoSdkRepository$app_release(module);
  }

  public static IssueRepository proxyProvideCalnovoSdkRepository$app_release(
      CalnovoAppModule instance) {
    // A null repository from the module raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideCalnovoSdkRepository$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueRepository get() {
    return provideInstance(module);
  }
}
