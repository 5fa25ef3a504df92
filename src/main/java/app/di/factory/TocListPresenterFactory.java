/*
 * Supplies an IssueTocView from TocListModule.provideTocListPresenter$app_release, which takes a
 * TocProgressView, an IssueTocSource and a CalnovoSdkFacade. get calls provideInstance, which
 * resolves the three providers and passes the values to the proxy method; that method calls the
 * module and rejects a null result. TocListViewFactory in this document produces a TocProgressView
 * from the same module type, so it can serve as viewProvider.
 */
package app.di.factory;

import app.account.interactor.IssueTocSource;
import app.account.interactor.CalnovoSdkFacade;
import app.issues.view.IssueTocView;
import app.issues.view.TocProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TocListPresenterFactory implements Factory<IssueTocView> {
    private final TocListModule module;

    /**
     * Asked first in provideInstance; if it throws, the other two providers are never asked.
     */
    private final Provider<TocProgressView> viewProvider;

    private final Provider<IssueTocSource> tocListInteractorProvider;

    private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

    public TocListPresenterFactory(TocListModule module, Provider<TocProgressView> viewProvider,
            Provider<IssueTocSource> tocListInteractorProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.tocListInteractorProvider = tocListInteractorProvider;
        this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    }

    /**
     * Each call resolves all three providers and calls the module again; nothing is cached in this
     * class.
     */
    @Override
    public IssueTocView get() {
        return provideInstance(module, viewProvider, tocListInteractorProvider, calnovoSdkInteractorProvider);
    }

    public static TocListPresenterFactory create(TocListModule module,
            Provider<TocProgressView> viewProvider,
            Provider<IssueTocSource> tocListInteractorProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
        return new TocListPresenterFactory(module, viewProvider, tocListInteractorProvider, calnovoSdkInteractorProvider);
    }

    public static IssueTocView provideInstance(TocListModule module,
            Provider<TocProgressView> viewProvider,
            Provider<IssueTocSource> tocListInteractorProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
        return proxyProvideTocListPresenter$app_release(module, viewProvider.get(), tocListInteractorProvider.get(), calnovoSdkInteractorProvider.get());
    }

    public static IssueTocView proxyProvideTocListPresenter$app_release(TocListModule instance,
            TocProgressView view, IssueTocSource tocListInteractor,
            CalnovoSdkFacade calnovoSdkInteractor) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideTocListPresenter$app_release(view, tocListInteractor, calnovoSdkInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
