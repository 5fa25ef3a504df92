/*
 * Holds the process-wide SDK instance: initialize builds an SdkManager and starts its downloader,
 * and sdk() returns it or throws SdkNotInitialized if initialize has not run.
 */
package com.calnovo.sdk

import android.app.Application

public object CalnovoPro {

    private var instance: CalnovoProSDK? = null

    public fun initialize(
        application: Application,
        pdfTronKey: String,
        pdfPrivateKey: String,
        calnovoApiConfiguration: CalnovoApiConfiguration,
        calnovoConfiguration: CalnovoConfiguration
    ) {
        // A repeated call replaces the previous instance.
        instance = SdkManager(application, pdfTronKey, pdfPrivateKey, calnovoApiConfiguration, calnovoConfiguration)
        instance?.engine?.startDownloader()
    }

    public fun sdk(): CalnovoProSDK = instance ?: throw CalnovoErrorType.SdkNotInitialized()
}
