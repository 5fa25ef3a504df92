/*
 * Creates the IssueListPresenter2 that PresenterModule provides from an IssueListQuery and a
 * Navigator, each drawn from its own Provider. get() hands the stored module and both providers to
 * provideInstance, which resolves them and passes the values to the proxy method. The proxy calls
 * the module and rejects null.
 */
package app.di.factory;

import app.account.interactor.IssueListQuery;
import app.issue.detail.presenter.IssueListPresenter2;
import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CampaignIssueListPresenterFactory implements Factory<IssueListPresenter2> {

    private final PresenterModule module;

    /**
     * The wildcard lets an IssueListQuery of any type argument be bound here; the factory only
     * passes it through to the module.
     */
    private final Provider<IssueListQuery<?>> baseIssueListInteractorProvider;

    private final Provider<Navigator> navigatorProvider;

    public CampaignIssueListPresenterFactory(PresenterModule presenterModule,
            Provider<IssueListQuery<?>> baseIssueListInteractorProvider,
            Provider<Navigator> navigatorProvider) {
        this.module = presenterModule;
        this.baseIssueListInteractorProvider = baseIssueListInteractorProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static CampaignIssueListPresenterFactory create(PresenterModule presenterModule,
            Provider<IssueListQuery<?>> baseIssueListInteractorProvider,
            Provider<Navigator> navigatorProvider) {
        return new CampaignIssueListPresenterFactory(presenterModule, baseIssueListInteractorProvider,
                navigatorProvider);
    }

    public static IssueListPresenter2 provideInstance(PresenterModule presenterModule,
            Provider<IssueListQuery<?>> baseIssueListInteractorProvider,
            Provider<Navigator> navigatorProvider) {
        // Java evaluates arguments left to right, so the query provider is called before the
        // navigator provider, and if either get() throws, the module is never called.
        return proxyProvideCampaignIssueListPresenter$app_release(presenterModule,
                baseIssueListInteractorProvider.get(), navigatorProvider.get());
    }

    public static IssueListPresenter2 proxyProvideCampaignIssueListPresenter$app_release(
            PresenterModule instance, IssueListQuery<?> baseIssueListInteractor,
            Navigator navigator) {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                instance.provideCampaignIssueListPresenter$app_release(baseIssueListInteractor, navigator),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public IssueListPresenter2 get() {
        return provideInstance(module, baseIssueListInteractorProvider, navigatorProvider);
    }
}
