/*
 * Base screen for the SDK's activities. On creation it locks phones, but not tablets, to portrait
 * and puts the window in an immersive, keep-screen-on, full-screen mode, which it re-applies
 * whenever the system UI visibility changes. The toolbar home button is routed to back navigation.
 * Subclasses can override lockOrientationOnPhone to change the orientation rule.
 */
package com.calnovo.sdk.presentation.common.view

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.sdk.presentation.common.util.UIUtils
import org.jetbrains.anko.AnkoLogger

abstract class BaseActivity : AppCompatActivity(), AnkoLogger {

    protected open fun lockOrientationOnPhone() {
        if (!UIUtils.isTablet(this)) {
            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockOrientationOnPhone()
        enableFullScreen()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }

        // Still delegates to super after handling home, so the returned value is whatever the
        // superclass gives, even for the home item.
        return super.onOptionsItemSelected(item)
    }

    private fun enableFullScreen() {
        setFullScreenFlags()
        // Re-apply the full screen flags whenever the system UI visibility changes
        window?.decorView?.setOnSystemUiVisibilityChangeListener { setFullScreenFlags() }
    }

    private fun setFullScreenFlags() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val decorView = window.decorView
        // Immersive sticky keeps the status and navigation bars hidden and lets them reappear
        // briefly on a swipe, while the layout flags let content draw behind them.
        val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions
    }

}
