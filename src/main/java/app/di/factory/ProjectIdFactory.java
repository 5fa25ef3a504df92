/*
 * Yields the project id as a boxed Integer, computed by CalnovoAppModule from the BaseViewModel
 * that applicationProvider returns on each get().
 */
package app.di.factory;

import app.context.BaseViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProjectIdFactory implements Factory<Integer> {
  private final CalnovoAppModule module;
  private final Provider<BaseViewModel> applicationProvider;

  public ProjectIdFactory(CalnovoAppModule module, Provider<BaseViewModel> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(module, applicationProvider);
  }

  public static ProjectIdFactory create(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    return new ProjectIdFactory(module, applicationProvider);
  }

  public static Integer provideInstance(CalnovoAppModule module,
      Provider<BaseViewModel> applicationProvider) {
    return proxyProvideProjectId$app_release(module, applicationProvider.get());
  }

  /**
   * Returns a primitive int, so unlike the other factories here it has no null check.
   * provideInstance autoboxes the value into the Integer that Factory<Integer> requires.
   */
  public static int proxyProvideProjectId$app_release(CalnovoAppModule instance, BaseViewModel app) {
    return instance.provideProjectId$app_release(app);
  }
}
