/*
 * Assembles a SettingsPresenter through LibraryModule from a SettingsView, an AppInteractor, a
 * GooglePurchaseRestorer, a Navigator and an AppConfiguration. get() forwards the stored providers
 * to static provideInstance, which resolves each one and passes the results to the static proxy.
 * The proxy calls the module and turns a null presenter into a NullPointerException. The view
 * provider may be a SettingsViewFactory and the navigator provider a NavigatorFactory2, so one
 * get() here can run those chains as well.
 */
package app.di.factory;

import app.account.interactor.AppInteractor;
import app.account.interactor.GooglePurchaseRestorer;
import app.config.settings.AppConfiguration;
import app.navigation.Navigator;
import app.cydenex.contract.SettingsPresenter;
import app.cydenex.contract.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final LibraryModule module;

  /**
   * Resolved first on every get(), ahead of the interactors, the navigator and the configuration.
   */
  private final Provider<SettingsView> viewProvider;

  private final Provider<AppInteractor> settingsInteractorProvider;

  private final Provider<GooglePurchaseRestorer> restorePurchasesInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  /**
   * Only stores references; no dependency is resolved until get() runs.
   */
  public SettingsPresenterFactory(LibraryModule module, Provider<SettingsView> viewProvider,
      Provider<AppInteractor> settingsInteractorProvider,
      Provider<GooglePurchaseRestorer> restorePurchasesInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.restorePurchasesInteractorProvider = restorePurchasesInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public SettingsPresenter get() {
    return provideInstance(module, viewProvider, settingsInteractorProvider, restorePurchasesInteractorProvider, navigatorProvider, configurationRepositoryProvider);
  }

  public static SettingsPresenterFactory create(LibraryModule module,
      Provider<SettingsView> viewProvider, Provider<AppInteractor> settingsInteractorProvider,
      Provider<GooglePurchaseRestorer> restorePurchasesInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    return new SettingsPresenterFactory(module, viewProvider, settingsInteractorProvider, restorePurchasesInteractorProvider, navigatorProvider, configurationRepositoryProvider);
  }

  public static SettingsPresenter provideInstance(LibraryModule module,
      Provider<SettingsView> viewProvider, Provider<AppInteractor> settingsInteractorProvider,
      Provider<GooglePurchaseRestorer> restorePurchasesInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    // Arguments are evaluated left to right, so the view is obtained before the navigator and the
    // configuration. An exception from any provider aborts the call before the module builds the
    // presenter.
    return proxyProvideSettingsPresenterK$app_release(module, viewProvider.get(), settingsInteractorProvider.get(), restorePurchasesInteractorProvider.get(), navigatorProvider.get(), configurationRepositoryProvider.get());
  }

  public static SettingsPresenter proxyProvideSettingsPresenterK$app_release(LibraryModule instance,
      SettingsView view, AppInteractor settingsInteractor,
      GooglePurchaseRestorer restorePurchasesInteractor, Navigator navigator,
      AppConfiguration configurationRepository) {
    // The module method may not return null; if it does, this throws a NullPointerException with
    // the given message.
    return Preconditions.checkNotNull(instance.provideSettingsPresenterK$app_release(view, settingsInteractor, restorePurchasesInteractor, navigator, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
