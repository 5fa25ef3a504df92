package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.presentation.dagger.PerService;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService;
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;

/**
 * Component of the download service, on top of the SDK's application component.
 */
@PerService
public interface DownloaderServiceComponent {

    DownloaderServiceContract.UserActionsListener downloaderServicePresenter();

    /**
     * Fills the service's injected fields. Call this before any of them are read.
     */
    void inject(DownloaderService downloaderService);
}
