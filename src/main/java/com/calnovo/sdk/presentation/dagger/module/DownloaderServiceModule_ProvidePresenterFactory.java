/*
 * Supplies the download service presenter, typed as DownloaderServiceContract.UserActionsListener.
 * Six references are stored: the module, plus providers for the view, the downloader interactor,
 * the events interactor, the listener interactor and the notification repository. get() forwards
 * them to provideInstance, which resolves every provider and calls proxyProvidePresenter. That
 * method asks the module to build a DownloaderServicePresenter and rejects a null result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.repository.NotificationRepository;
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloaderServiceModule_ProvidePresenterFactory
        implements Factory<DownloaderServiceContract.UserActionsListener> {
    private final DownloaderServiceModule module;

    /**
     * Supplies the view passed into the presenter. The module's own provideView returns the view
     * given to its constructor, so a provider backed by it yields that same object each time.
     */
    private final Provider<DownloaderServiceContract.View> contractProvider;

    private final Provider<DownloaderInteractor> downloaderInteractorProvider;

    private final Provider<DownloadEventsInteractor> downloadEventsInteractorProvider;

    private final Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider;

    private final Provider<NotificationRepository> notificationRepositoryProvider;

    /**
     * Only stores the references and invokes no provider, so a failing dependency surfaces on the
     * first get(), not at construction.
     */
    public DownloaderServiceModule_ProvidePresenterFactory(
            DownloaderServiceModule module,
            Provider<DownloaderServiceContract.View> contractProvider,
            Provider<DownloaderInteractor> downloaderInteractorProvider,
            Provider<DownloadEventsInteractor> downloadEventsInteractorProvider,
            Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider,
            Provider<NotificationRepository> notificationRepositoryProvider) {
        this.module = module;
        this.contractProvider = contractProvider;
        this.downloaderInteractorProvider = downloaderInteractorProvider;
        this.downloadEventsInteractorProvider = downloadEventsInteractorProvider;
        this.downloaderListenerInteractorProvider = downloaderListenerInteractorProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
    }

    @Override
    public DownloaderServiceContract.UserActionsListener get() {
        return provideInstance(
                module,
                contractProvider,
                downloaderInteractorProvider,
                downloadEventsInteractorProvider,
                downloaderListenerInteractorProvider,
                notificationRepositoryProvider);
    }

    /**
     * Static counterpart of the constructor, taking the same six arguments in the same order.
     */
    public static DownloaderServiceModule_ProvidePresenterFactory create(
            DownloaderServiceModule module,
            Provider<DownloaderServiceContract.View> contractProvider,
            Provider<DownloaderInteractor> downloaderInteractorProvider,
            Provider<DownloadEventsInteractor> downloadEventsInteractorProvider,
            Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider,
            Provider<NotificationRepository> notificationRepositoryProvider) {
        return new DownloaderServiceModule_ProvidePresenterFactory(module,
                contractProvider,
                downloaderInteractorProvider,
                downloadEventsInteractorProvider,
                downloaderListenerInteractorProvider,
                notificationRepositoryProvider);
    }

    public static DownloaderServiceContract.UserActionsListener provideInstance(
            DownloaderServiceModule module,
            Provider<DownloaderServiceContract.View> contractProvider,
            Provider<DownloaderInteractor> downloaderInteractorProvider,
            Provider<DownloadEventsInteractor> downloadEventsInteractorProvider,
            Provider<DownloaderListenerInteractor> downloaderListenerInteractorProvider,
            Provider<NotificationRepository> notificationRepositoryProvider) {
        // Providers are called in argument order, view first and notification repository last, and
        // all are resolved before the module runs. The events interactor is fetched before the
        // listener interactor here, although the presenter constructor receives them in the
        // opposite order.
        return proxyProvidePresenter(
                module,
                contractProvider.get(),
                downloaderInteractorProvider.get(),
                downloadEventsInteractorProvider.get(),
                downloaderListenerInteractorProvider.get(),
                notificationRepositoryProvider.get());
    }

    /**
     * Usable without any factory or provider when the caller already holds all five dependencies,
     * for example in a test that builds the presenter by hand.
     */
    public static DownloaderServiceContract.UserActionsListener proxyProvidePresenter(
            DownloaderServiceModule instance,
            DownloaderServiceContract.View contract,
            DownloaderInteractor downloaderInteractor,
            DownloadEventsInteractor downloadEventsInteractor,
            DownloaderListenerInteractor downloaderListenerInteractor,
            NotificationRepository notificationRepository) {
        // Passes the contract, downloader, events, listener and notification values straight
        // through in that order; the module decides how they map onto the presenter constructor. A
        // null presenter raises NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.providePresenter(contract,
                        downloaderInteractor,
                        downloadEventsInteractor,
                        downloaderListenerInteractor,
                        notificationRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
