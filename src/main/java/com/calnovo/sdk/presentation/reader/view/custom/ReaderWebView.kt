/*
 * Hosts a story page in a WebView and restyles it for the reader's theme and font size. The theme
 * and size are kept as a CSS fragment and a size string. A javascript: URL pushes them into the
 * page whenever either changes and again after each page finishes loading, so a newly loaded page
 * picks them up. The embedded WebViewClient turns every navigation into a listener callback
 * instead of loading it. Scroll, touch and load errors are reported to the single
 * ReaderWebViewListener, which must be set for any of these to reach the caller.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.WebSettings
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R

private val TAG = ReaderWebView::class.java.name

const val LIGHT_MODE_STYLE = ""

const val SEPIA_MODE_STYLE = "background-color:#f7f1e5;color:#4c331f;"
const val GREY_MODE_STYLE = "background-color:#3B3B3B;color:#F7F7F7;"
const val DARK_MODE_STYLE = "background-color:#000000;color:#ffffff;"

/**
 * Matched by prefix in handleUri, so https links also take the HTTP_SCHEME branch.
 */
const val HTTP_SCHEME = "http"
const val MAILTO_SCHEME = "mailto"
/**
 * A URL starting with this full prefix is treated as an image tap and goes to onGalleryClicked.
 */
const val IMG_SCHEME = "calnovo-reader://imageClicked"

internal class ReaderWebView : BaseWebView {

    private var readerWebViewListener: ReaderWebViewListener? = null

    /**
     * Becomes true the first time the bottom is reached and is not cleared in this class, so
     * onScrollEndReached fires at most once per view.
     */
    private var scrollEndNotified = false
    /**
     * Both values are inserted verbatim into the script that applyJavascript builds.
     */
    private var currentStyle = ""
    private var currentFontSize = ""

    private val webViewClient: WebViewClient = object : WebViewClient() {
        // This is the older callback overload. Both overloads route through handleUri, so both API
        // paths behave alike.
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleUri(url)

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = handleUri(request.url.toString())

        // Returns true for every URL, so the WebView itself never navigates. Known prefixes are
        // handed to the listener, and any other URL is dropped silently.
        private fun handleUri(url: String): Boolean {
            Log.d(TAG, "shouldOverrideUrlLoading, Url : $url")
            when {
                url.startsWith(HTTP_SCHEME) -> readerWebViewListener?.onHyperLinkClickedEvent(url)
                url.startsWith(MAILTO_SCHEME) -> readerWebViewListener?.onHyperLinkMailToClickedEvent(url)
                url.startsWith(IMG_SCHEME) -> readerWebViewListener?.onGalleryClicked(url)
            }

            return true
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            // restoreScrollPosition comes from BaseWebView and is called once the new page is
            // first drawn.
            restoreScrollPosition()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Re-applies the stored style and size to each freshly loaded page, because the
            // earlier calls in loadStory ran against the previous document.
            applyJavascript()
        }

        override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(webView, request, error)
            // Logs only on API 23 and later, but the listener is notified either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                Log.e(TAG, "Error loading webview.\nUrl: ${webView.originalUrl}\nError: ${request.url} -> ${error.description}")
            readerWebViewListener?.onLoadingError()
        }
    }

    constructor(mContext: Context) : super(mContext) {
        initWebViewSettings()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWebViewSettings()
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float) = false

    // Applies the current theme style and font size to every element of the loaded page
    internal fun applyJavascript() {
        // Sets the same inline style on body and on every descendant, replacing their existing
        // style attributes. It then adds font-size only on the article-body element; for example,
        // a size value of 1.2 yields font-size:1.2em. If no such element exists, the last
        // statement throws after the loop has already run.
        loadUrl("javascript:" + """var allTags = document.body.getElementsByTagName("*");
                                        document.body.setAttribute('style','$currentStyle');
                                        document.body.blur();
                                        for (i = 0; i < allTags.length; i++) {
                                            allTags[i].setAttribute('style','$currentStyle');
                                        }
                                        document.getElementById('article-body').setAttribute('style','$currentStyle;font-size:${currentFontSize}em')
                                        """.trimIndent())
    }

    private fun handleScrollEnd(top: Int, oldTop: Int) {
        // Only downward scrolls can count. Example: with a range of 2000 and measuredHeight 800,
        // scrolling to top 1200 from oldTop 1100 gives 2000 <= 2000, so the end is reached.
        val scrollEnd = when {
            top > oldTop -> Math.floor(computeVerticalScrollRange().toDouble()).toInt() <= top + measuredHeight
            else -> false
        }

        if (scrollEnd && !scrollEndNotified) {
            scrollEndNotified = true
            readerWebViewListener?.onScrollEndReached()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        setWebViewClient(webViewClient)
        // JavaScript must be on for applyJavascript to work. File URLs may load but may not reach
        // other files or origins, and pages are not served from the cache.
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.setAppCacheEnabled(true)
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    /**
     * Stores the size and restyles the current page right away.
     */
    fun changeFontSize(newFontSize: ReaderFontSize) {
        currentFontSize = newFontSize.value.toString()
        applyJavascript()
    }

    /**
     * Both the view background and the page CSS are set, so the area behind and around the page
     * matches the theme.
     */
    fun changeViewMode(viewMode: ReaderTheme) {
        @ColorRes val color = when (viewMode) {
            ReaderTheme.LIGHT -> android.R.color.white
            ReaderTheme.SEPIA -> R.color.zsdk_sepia_mode_bkg
            ReaderTheme.GREY -> R.color.zsdk_grey_mode_bkg
            ReaderTheme.DARK -> android.R.color.black
        }
        setBackgroundColor(ContextCompat.getColor(context, color))
        currentStyle = when (viewMode) {
            ReaderTheme.LIGHT -> LIGHT_MODE_STYLE
            ReaderTheme.SEPIA -> SEPIA_MODE_STYLE
            ReaderTheme.GREY -> GREY_MODE_STYLE
            ReaderTheme.DARK -> DARK_MODE_STYLE
        }
        applyJavascript()

    }

    fun loadStory(url: String, viewMode: ReaderTheme, fontSize: ReaderFontSize) {
        // The style and size are stored and applied to the old page first. onPageFinished applies
        // them again to the new page.
        changeViewMode(viewMode)
        changeFontSize(fontSize)

        loadUrl(url)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // onScroll fires on every change, before the end-of-content check.
        readerWebViewListener?.onScroll()
        handleScrollEnd(t, oldt)
        super.onScrollChanged(l, t, oldl, oldt)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Reports a tap when the finger lifts but still passes the event on, so WebView scrolling
        // and link handling keep working.
        if (event?.action == MotionEvent.ACTION_UP) readerWebViewListener?.onWebViewClicked()
        return super.onTouchEvent(event)
    }

    fun setReaderWebViewListener(listener: ReaderWebViewListener) {
        // Replaces any earlier listener. Until one is set, all callbacks are dropped.
        this.readerWebViewListener = listener
    }

    interface ReaderWebViewListener {
        fun onHyperLinkClickedEvent(url: String)
        fun onHyperLinkMailToClickedEvent(url: String)
        fun onGalleryClicked(url: String)
        fun onWebViewClicked()
        fun onLoadingError()
        fun onScroll()
        fun onScrollEndReached()
    }
}
