/*
 * Constructs a PreferencesPresenter by taking a ReadingOptionsView, a ReaderSettings and a
 * Navigator from providers and handing them to
 * PreferencesModule.providePreferencesPresenter$app_release. get delegates to provideInstance with
 * the stored module and providers, and the proxy method makes the call and rejects null. Because
 * the view is resolved on every get, each presenter is tied to whatever view instance the provider
 * supplies at that time.
 */
package app.di.factory;

import app.account.interactor.ReaderSettings;
import app.navigation.Navigator;
import app.cydenex.contract.PreferencesPresenter;
import app.cydenex.contract.ReadingOptionsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesPresenterFactory
  implements Factory<app.cydenex.contract.PreferencesPresenter>
{
  private final PreferencesModule module;
  /**
   * The view provider is resolved first of the three on each get, before the interactor and the
   * navigator.
   */
  private final Provider<app.cydenex.contract.ReadingOptionsView> viewProvider;
  private final Provider<app.account.interactor.ReaderSettings> interactorProvider;
  private final Provider<app.navigation.Navigator> navigatorProvider;
  
  public PreferencesPresenterFactory(PreferencesModule module, Provider<app.cydenex.contract.ReadingOptionsView> viewProvider, Provider<app.account.interactor.ReaderSettings> interactorProvider, Provider<app.navigation.Navigator> navigatorProvider)
  {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
  }
  
  @Override
  public PreferencesPresenter get()
  {
    return provideInstance(module, this.viewProvider, this.interactorProvider, this.navigatorProvider);
  }
  
  public static PreferencesPresenterFactory create(PreferencesModule module, Provider<app.cydenex.contract.ReadingOptionsView> viewProvider, Provider<app.account.interactor.ReaderSettings> interactorProvider, Provider<app.navigation.Navigator> navigatorProvider)
  {
    return new PreferencesPresenterFactory(module, viewProvider, interactorProvider, navigatorProvider);
  }
  
  /**
   * Each of the three providers is queried exactly once per call, in declaration order.
   */
  public static PreferencesPresenter provideInstance(PreferencesModule module, Provider<app.cydenex.contract.ReadingOptionsView> viewProvider, Provider<app.account.interactor.ReaderSettings> interactorProvider, Provider<app.navigation.Navigator> navigatorProvider)
  {
    return proxyProvidePreferencesPresenter$app_release(module, viewProvider.get(), interactorProvider.get(), navigatorProvider.get());
  }
  
  /**
   * Throws NullPointerException with the given message when the module returns null; otherwise it
   * returns the presenter as built.
   */
  public static PreferencesPresenter proxyProvidePreferencesPresenter$app_release(PreferencesModule instance, ReadingOptionsView view, ReaderSettings interactor, Navigator navigator)
  {
    return Preconditions.checkNotNull(instance.providePreferencesPresenter$app_release(view, interactor, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
