/*
 * Base activity that injects itself into the application-wide component, locks phones to portrait
 * and sends back presses from launches flagged with EXTRA_IS_DEEPLINK to the home screen.
 * Subclasses call super.onCreate first, so injection and the orientation lock are done before
 * their own setup runs.
 */
package com.calnovo.baseapplication.common.presentation.common.view.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.component.ApplicationComponent
import app.di.factory.ActivityModule
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.sdk.presentation.common.util.UIUtils
import android.content.Intent
import org.jetbrains.anko.AnkoLogger

/**
 * Base implementation for activity with the application component
 */
abstract class BaseActivity2 : AppCompatActivity(), AnkoLogger {

    private fun initializeInjector() {
        applicationComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after the platform onCreate but before any subclass code that follows its
        // super call.
        initializeInjector()
        lockOrientationOnPhone()
    }

    /**
     * Lock orientation of the current activity depending
     * of the device used, phone or tablet
     */
    private fun lockOrientationOnPhone() {
        if (!UIUtils.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Throws ClassCastException if the application is not a CalnovoApplication.
     */
    protected val applicationComponent: ApplicationComponent
        get() = (application as CalnovoApplication).applicationComponent

    /**
     * Each read builds a new ActivityModule bound to this activity.
     */
    protected val activityModule: ActivityModule
        get() = ActivityModule(this)

    override fun onBackPressed() {
        // The flag comes from the launching intent and defaults to false, so normal launches keep
        // standard back behaviour.
        if (intent.getBooleanExtra("EXTRA_IS_DEEPLINK", false)) {
            val intent = Intent().setClassName(this, "com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity")
            intent.putExtra("TAB_MENU_ID_EXTRA", R.id.menu_shop)
            // CLEAR_TOP removes any activities above an existing HomeActivity instance instead of
            // stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // Finishing keeps this screen from staying behind the home screen.
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
