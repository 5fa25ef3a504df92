/*
 * Splash screen that injects an update-prompt presenter, asks it for initial data each time the
 * activity resumes and cancels loading on pause. As the SplashView, it reports whether it was
 * opened from a Localytics push and can show two non-cancelable dialogs. One sends the user to the
 * Play Store, and the other offers retry and cancel. Each dialog button is wired to a small
 * listener class that calls back into splashPresenter.
 */
package com.calnovo.baseapplication.common.presentation.splash.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.navigation.injection.Initializer
import app.di.component.DaggerSplashComponent
import app.di.factory.SplashModule
import app.push.LocalyticsPushHelper
import app.splash.presenter.UpdatePromptPresenter
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import javax.inject.Inject

class SplashActivity : BaseErrorActivity(), Initializer, SplashView {
    @Inject
    lateinit var splashPresenter: UpdatePromptPresenter

    /**
     * applicationComponent and activityModule come from the base activity, and SplashModule
     * receives this activity.
     */
    override fun initializeInjector() {
        DaggerSplashComponent
            .builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .splashModule(SplashModule(this))
            .build()
            .inject(this)
    }

    /**
     * Re-reads the current intent on every access.
     */
    override val isOpenedFromPushNotification: Boolean
        get() = LocalyticsPushHelper.openedFromLocalyticsPush(intent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onResume, because splashPresenter is lateinit and throws if read before
        // injection.
        initializeInjector()
        setContentView(R.layout.activity_splash)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LocalyticsPushHelper.onMainNewIntent(this, intent)
    }

    override fun onPause() {
        super.onPause()
        presenter?.onLoadingCancelled()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the Play Store or another app requests the
        // data again.
        splashPresenter.getInitialData()
    }

    override fun getPresenter(): UpdatePromptPresenter = splashPresenter

    override val viewContext: SplashActivity
        get() = this

    override fun showInvalidVersionDialog() {
        val builder = AlertDialog.Builder(this)
        // The dialog cannot be closed with back or an outside tap; only its buttons close it.
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.go_to_play_store, SplashPlayStoreListener(this))
        builder.setTitle(R.string.warning)
        builder.setMessage(R.string.invalid_version_error)
        builder.create().show()
    }

    override fun showRetryDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.retry, SplashRetryListener(this))
        builder.setNegativeButton(android.R.string.cancel, SplashCancelListener(this))
        builder.setTitle(R.string.warning)
        builder.setMessage(R.string.network_error)
        builder.create().show()
    }
}
