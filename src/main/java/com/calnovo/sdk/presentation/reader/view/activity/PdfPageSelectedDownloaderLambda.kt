/*
 * Runs on the PDF reader activity and does three things in order: it re-selects the reader view's
 * current page, restarts the presenter's downloader, and hides the reader view's error view.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.view.custom.PdfReaderView

internal class PdfPageSelectedDownloaderLambda(private val activity: PdfReaderActivity) : () -> Unit {

    override fun invoke() {
        activity.run {
            onPageSelected(findViewById<PdfReaderView>(R.id.reader_view).getCurrentPage())
            presenter.startDownloader()
            findViewById<PdfReaderView>(R.id.reader_view).hideErrorView()
        }
    }

}
