/*
 * Wires the objects for one download service. The module holds the service's view, hands it back
 * through provideView, and builds a DownloaderServicePresenter from that view plus the interactors
 * and notification repository it receives. It also creates a new DownloadPostBusEventsRepository
 * as the events interactor, and a NetworkChangeReceiver from the download service interactor, the
 * bookmark interactor and the dispatchers. Each provider is marked PerService.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor;
import com.calnovo.sdk.domain.interactor.DownloadPostBusEventsRepository;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.repository.NotificationRepository;
import com.calnovo.sdk.presentation.dagger.PerService;
import com.calnovo.sdk.presentation.download.DownloaderServicePresenter;
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;

public class DownloaderServiceModule {

    /**
     * Set once by the constructor and only read by provideView. A null view here makes the null
     * check in DownloaderServiceModule_ProvideViewFactory throw.
     */
    private DownloaderServiceContract.View view;

    public DownloaderServiceModule(DownloaderServiceContract.View view) {
        this.view = view;
    }

    @PerService
    DownloadEventsInteractor provideDownloadEventsNotificationInteractor() {
        return new DownloadPostBusEventsRepository();
    }

    @PerService
    NetworkChangeReceiver provideNetworkChangeReceiver(DownloadServiceInteractor downloadServiceInteractor,
                                                       BookmarkInteractor bookmarkInteractor,
                                                       ReaderCoroutineDispatchers dispatchers) {
        return new NetworkChangeReceiver(downloadServiceInteractor, bookmarkInteractor, dispatchers);
    }

    @PerService
    DownloaderServiceContract.UserActionsListener providePresenter(DownloaderServiceContract.View view,
                                                                   DownloaderInteractor downloaderInteractor,
                                                                   DownloadEventsInteractor downloadEventsInteractor,
                                                                   DownloaderListenerInteractor downloaderListenerInteractor,
                                                                   NotificationRepository notificationRepository) {
        // The constructor takes the listener interactor before the events interactor, the reverse
        // of this method's parameter order. Keep that mapping if either signature changes.
        return new DownloaderServicePresenter(view, downloaderInteractor, downloaderListenerInteractor,
                downloadEventsInteractor, notificationRepository);
    }

    @PerService
    DownloaderServiceContract.View provideView() {
        return view;
    }
}
