/*
 * Shows one URL, taken from intent extras, in a WebView and keeps an integer status that
 * WebViewActivityClient updates as pages start, finish or fail. The status, URL, title and
 * tracking name are saved on recreation. Only a LOADED page restores the WebView's saved state;
 * any other status reloads the URL from scratch. The back key walks the WebView history before
 * closing, and screen tracking runs on each resume.
 */
package com.calnovo.baseapplication.common.presentation.common.view.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics.Analytics
import app.navigation.injection.ScreenTracker
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import kotlinx.android.synthetic.main.activity_web_view.*

/**
 * Show a WebView
 */
class WebViewActivity : BaseActivity2(), ScreenTracker {

    // URL to load; null when the launching intent has no EXTRA_SECTION_URL.
    private var section: String? = null

    // When null, trackScreen sends nothing.
    private var screenTrackerName: String? = null

    // Lazy, so the dialog is built on first access, which may be the isShowing check in
    // hideLoading.
    private val progressDialog by lazy { ProgressDialog(this) }

    /**
     * Status of the Webview
     *
     * @see WebViewConstants.STATUS_BEGIN
     * @see WebViewConstants.STATUS_LOADING
     * @see WebViewConstants.STATUS_LOADED
     * @see WebViewConstants.STATUS_ERROR
     */
    internal var status = WebViewConstants.STATUS_BEGIN

    // Stays empty when no title extra is present, so the toolbar shows an empty title.
    private var toolbarTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because the next steps use the webview and toolbar views
        // it inflates.
        setContentView(R.layout.activity_web_view)
        initWebViewSettings()
        // This must run before setToolbar, because it fills toolbarTitle.
        checkRestoringState(savedInstanceState)
        setToolbar()
    }

    /**
     * Checks if the activity has a state from interruption.
     *
     * @param savedInstanceState [Bundle] saved state of interruption
     */
    private fun checkRestoringState(savedInstanceState: Bundle?) {
        // A fresh launch reads everything from intent extras and starts at STATUS_BEGIN.
        if (savedInstanceState == null) {
            status = WebViewConstants.STATUS_BEGIN
            section = intent.extras?.getString(WebViewConstants.EXTRA_SECTION_URL)
            screenTrackerName = intent.extras?.getString(WebViewConstants.EXTRA_SCREEN_TRACK_NAME)
            intent.extras?.let {
                if (it.containsKey(WebViewConstants.EXTRA_TITLE)) {
                    toolbarTitle = intent.extras?.getString(WebViewConstants.EXTRA_TITLE) ?: ""
                }
            }
        } else {
            // getInt returns 0 (STATUS_BEGIN) when the key is missing, which leads to a full
            // reload.
            status = savedInstanceState.getInt(WebViewConstants.EXTRA_STATUS)
            toolbarTitle = savedInstanceState.getString(WebViewConstants.EXTRA_TITLE) ?: ""
            section = savedInstanceState.getString(WebViewConstants.EXTRA_SECTION_URL)
            screenTrackerName = savedInstanceState.getString(WebViewConstants.EXTRA_SCREEN_TRACK_NAME)
        }

        // Example: an activity recreated while its status was 1 (LOADING) reloads the URL, while
        // status 2 (LOADED) restores the saved history. LOADED can only come from a saved bundle,
        // because a fresh launch sets BEGIN.
        when (status) {
            WebViewConstants.STATUS_BEGIN, WebViewConstants.STATUS_LOADING, WebViewConstants.STATUS_ERROR -> loadInitialData()
            WebViewConstants.STATUS_LOADED -> webview.restoreState(savedInstanceState)
        }
    }

    /**
     * Loads the section URL into the [WebView]
     */
    internal fun loadInitialData() {
        // The getter creates a new client on each call. It is attached before loadUrl so this
        // load's callbacks reach the activity. The client's retry action also comes back through
        // here.
        webview.webViewClient = webViewClient
        webview.loadUrl(section)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen counts as another view.
        trackScreen()
    }

    /**
     * Returns a [WebViewClient] instance with all overridde handlers for loading actions.
     */
    private val webViewClient: WebViewClient
        get() = WebViewActivityClient(this)

    /**
     * Handle key code back button and calls the corresponding actions depending page history.
     */
    private fun handleKeyCodeBackAction() {
        // Back first moves through the pages visited inside the WebView and closes the activity
        // only when that history is empty.
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            finish()
        }
    }

    /**
     * Sends an email with the defined [email] address.
     *
     * @param email [String] email address to send an email to.
     */
    internal fun sendEmail(email: String) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle that scheme.
        val gmailIntent = Intent(Intent.ACTION_SENDTO)
        gmailIntent.data = Uri.parse("mailto:" + email)
        try {
            startActivity(Intent.createChooser(gmailIntent, getString(R.string.send_email)))
        } catch (e: ActivityNotFoundException) {
            // With no matching app, the failure is only logged and the user sees nothing.
            Log.e(WebViewConstants.TAG, "There are no email clients installed", e)
        }
    }

    /**
     * Initial [WebView] needed settings
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        with(webview) {
            // JavaScript and file access are on, but file URLs may not read other files or other
            // origins, and page loads bypass the cache.
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.setAppCacheEnabled(true)
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    /**
     * Set actions for the toolbar back button
     */
    private fun setToolbar() {
        // Shows the home icon and the title taken from toolbarTitle.
        toolbar.initialize(this)
                .setHomeIconVisibility(true)
                .setTitleVisibility(true)
                .setTitle(toolbarTitle)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key's ACTION_DOWN is consumed (returns true). Other keys go to the default
        // handling.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    handleKeyCodeBackAction()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Displays loading circular progress bar
     */
    internal fun showLoading() {
        // Avoids showing a dialog on an activity that is already finishing.
        if (!isFinishing) {
            progressDialog.show()
        }
    }

    /**
     * Hides loading circular progress bar
     */
    internal fun hideLoading() {
        // Dismisses only a visible dialog, so calling this repeatedly, as onPageFinished and
        // onDestroy do, has no extra effect.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(outState) {
            // These keys match the ones read back in checkRestoringState. webview.saveState writes
            // the page history into the same bundle.
            putString(WebViewConstants.EXTRA_SECTION_URL, section)
            putString(WebViewConstants.EXTRA_TITLE, toolbarTitle)
            putString(WebViewConstants.EXTRA_SCREEN_TRACK_NAME, screenTrackerName)
            putInt(WebViewConstants.EXTRA_STATUS, status)
            webview.saveState(outState)
        }
    }

    override fun trackScreen(vararg params: String) {
        // A local copy lets the null check smart-cast the mutable property.
        val name = screenTrackerName
        if (name != null) {
            // The category is a fixed string resource; the vararg params are not used.
            Analytics.INSTANCE.trackScreen(getString(R.string.an_more), name)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a dialog still showing when the activity is destroyed.
        hideLoading()
    }
}
