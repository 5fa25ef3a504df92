/*
 * Produces a SyncButtonPresenter from SyncLibraryModule.providePresenter, which takes no
 * arguments, so the factory holds only the module. get() passes through provideInstance to the
 * proxy method, which throws NullPointerException if the module returns null. Each call invokes
 * the module again, because nothing is cached.
 */
package app.di.factory;

import com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button.SyncButtonPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncLibraryButtonPresenterFactory implements Factory<SyncButtonPresenter> {
  private final SyncLibraryModule module;

  public SyncLibraryButtonPresenterFactory(SyncLibraryModule module) {
    this.module = module;
  }

  @Override public SyncButtonPresenter get() {
    return provideInstance(module);
  }

  public static SyncLibraryButtonPresenterFactory create(SyncLibraryModule module) {
    return new SyncLibraryButtonPresenterFactory(module);
  }

  /**
   * There are no providers to resolve, so this simply forwards to the proxy method.
   */
  public static SyncButtonPresenter provideInstance(SyncLibraryModule module) {
    return proxyProvidePresenter(module);
  }

  public static SyncButtonPresenter proxyProvidePresenter(SyncLibraryModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
