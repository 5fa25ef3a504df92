/*
 * Supplies a SyncLibraryPresenter by resolving an AppInteractor and a Navigator and handing them
 * to SettingsModule, throwing if the module returns null. SyncLibrarySettingsInteractorFactory is
 * a Factory<AppInteractor> from the same module type, so it fits the interactor provider.
 */
package app.di.factory;

import app.account.interactor.AppInteractor;
import app.navigation.Navigator;
import app.cydenex.contract.SyncLibraryPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncLibraryPresenterFactory implements Factory<SyncLibraryPresenter> {
  private final SettingsModule module;

  private final Provider<AppInteractor> settingsInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  public SyncLibraryPresenterFactory(SettingsModule module,
      Provider<AppInteractor> settingsInteractorProvider, Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static SyncLibraryPresenterFactory create(SettingsModule module,
      Provider<AppInteractor> settingsInteractorProvider, Provider<Navigator> navigatorProvider) {
    return new SyncLibraryPresenterFactory(module, settingsInteractorProvider, navigatorProvider);
  }

  public static SyncLibraryPresenter provideInstance(SettingsModule module,
      Provider<AppInteractor> settingsInteractorProvider, Provider<Navigator> navigatorProvider) {
    // The interactor is resolved before the navigator; if it throws, the navigator provider and
    // the module are not called.
    return proxyProvidePresenter(module, settingsInteractorProvider.get(), navigatorProvider.get());
  }

  public static SyncLibraryPresenter proxyProvidePresenter(SettingsModule module,
      AppInteractor settingsInteractor, Navigator navigator) {
    SyncLibraryPresenter provided = module.providePresenter(settingsInteractor, navigator);
    // A null presenter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
  provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SyncLibraryPresenter get() {
    // Each call resolves both providers again and asks the module for a presenter anew.
    return provideInstance(module, settingsInteractorProvider, navigatorProvider);
  }
}
