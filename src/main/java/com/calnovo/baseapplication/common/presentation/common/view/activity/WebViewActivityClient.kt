/*
 * WebViewClient bound to one WebViewActivity that drives its status field and loading dialog. A
 * page start sets LOADING and shows the dialog. A finish turns LOADING into LOADED, reveals the
 * WebView and hides the dialog. A main-frame error sets ERROR and offers a retry. Example: a page
 * load goes BEGIN→LOADING(1)→LOADED(2). After a main-frame error the status is ERROR(3), so a
 * following onPageFinished leaves it there and does not reveal the view. mailto links are passed
 * to the activity's sendEmail instead of being loaded.
 */
package com.calnovo.baseapplication.common.presentation.common.view.activity

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.rx.UiUtils
import com.audiencemedia.app483.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.activity_web_view.*

/**
 * Specify the Web View client actions
 */
class WebViewActivityClient(private val webViewActivity: WebViewActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (webViewActivity.status == WebViewConstants.STATUS_LOADING) {
            webViewActivity.status = WebViewConstants.STATUS_LOADED
            webViewActivity.webview.visibility = View.VISIBLE
        }
        // The dialog is hidden on every finish, whatever the status.
        webViewActivity.hideLoading()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webViewActivity.status = WebViewConstants.STATUS_LOADING
        webViewActivity.showLoading()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Errors from images, scripts or other subresources are ignored; only the main page
        // affects status.
        if (!request.isForMainFrame) return
        webViewActivity.status = WebViewConstants.STATUS_ERROR
        webViewActivity.hideLoading()
        val message = webViewActivity.getString(R.string.network_error)
        // LENGTH_INDEFINITE keeps the message visible until the retry action is used or the bar is
        // dismissed.
        val snackBar = UiUtils.getSnackBar(
                webViewActivity.findViewById<View>(android.R.id.content),
                message,
                Snackbar.LENGTH_INDEFINITE
        )
        // Retry calls loadInitialData, which attaches a new client and reloads the section URL.
        snackBar.setAction(webViewActivity.getString(R.string.retry), View.OnClickListener { webViewActivity.loadInitialData() })
                .show()
        // WebResourceError.getDescription needs API 23, so older devices log nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.e(WebViewConstants.TAG, "Unexpected error loading webview: " + error.description)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning true stops the WebView from loading the link. The address is the URL minus its
        // 7-character "mailto:" prefix. Returning false lets the WebView load other URLs itself.
        if (url.startsWith("mailto:")) {
            webViewActivity.sendEmail(url.substring("mailto:".length))
            return true
        }
        return false
    }

    // The request-based overload, used from API 24, applies the same mailto rule.
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.startsWith("mailto:")) {
            webViewActivity.sendEmail(request.url.toString().substring("mailto:".length))
            return true
        }
        return false
    }
}
