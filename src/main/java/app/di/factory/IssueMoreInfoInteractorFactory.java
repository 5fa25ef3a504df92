/*
 * Supplies an IssueProfileTracker that IssueMoreInfoModule builds from an AnalyticsTracker. get()
 * delegates to the static provideInstance, which resolves the tracker provider on each call and
 * hands the tracker to proxyProvidesInteractor. That method calls the module's providesInteractor
 * and rejects a null result with NullPointerException.
 */
package app.di.factory;

import app.account.interactor.IssueProfileTracker;
import app.analytics3.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueMoreInfoInteractorFactory implements Factory<IssueProfileTracker> {
  private final IssueMoreInfoModule module;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoyProvider;

  public IssueMoreInfoInteractorFactory(IssueMoreInfoModule module,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoyProvider) {
    this.module = module;
    this.calnovoAnalyticsRepositoyProvider = calnovoAnalyticsRepositoyProvider;
  }

  @Override
  public IssueProfileTracker get() {
    return provideInstance(module, calnovoAnalyticsRepositoyProvider);
  }

  public static IssueMoreInfoInteractorFactory create(IssueMoreInfoModule module,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoyProvider) {
    return new IssueMoreInfoInteractorFactory(module, calnovoAnalyticsRepositoyProvider);
  }

  public static IssueProfileTracker provideInstance(IssueMoreInfoModule module,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoyProvider) {
    // Because the tracker is resolved at call time, each call uses whatever the AnalyticsTracker
    // binding yields for that call.
    return proxyProvidesInteractor(module, calnovoAnalyticsRepositoyProvider.get());
  }

  public static IssueProfileTracker proxyProvidesInteractor(IssueMoreInfoModule instance,
      AnalyticsTracker calnovoAnalyticsRepositoy) {
    // checkNotNull hands back the same object when it is non-null.
    return Preconditions.checkNotNull(instance.providesInteractor(calnovoAnalyticsRepositoy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
