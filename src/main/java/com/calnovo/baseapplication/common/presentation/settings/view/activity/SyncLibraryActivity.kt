/*
 * Runs a manual library sync and reports its outcome. The progress button calls onStartSync, which
 * logs an analytics action and asks the presenter to start. The presenter then calls
 * launchSyncService, which binds the sync service through LibrarySyncController. Error and success
 * listeners are registered only in onSyncServiceConnected, after the binding completes. Every
 * outcome callback returns the progress button to its default state and shows a long snackbar in
 * container.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.content.Context
import android.os.Bundle
import app.analytics.Analytics
import app.presenter.Destroyable
import app.library.sync.LibrarySyncController
import app.rx.UiUtils
import app.di.component.DaggerSyncLibraryComponent
import app.di.factory.SettingsModule
import app.cydenex.contract.LibrarySyncView
import app.cydenex.contract.SyncLibraryPresenter
import c.h.b.a.a.librarysync.LibrarySyncManager
import com.audiencemedia.app483.R
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import com.calnovo.baseapplication.common.presentation.mylibrary.service.LibrarySyncService
import com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button.SyncListener
import kotlinx.android.synthetic.main.activity_sync_library.*
import javax.inject.Inject

class SyncLibraryActivity : BaseErrorActivity(), LibrarySyncView, SyncListener, LibrarySyncService.ErrorListener,
        LibrarySyncService.SuccessListener, LibrarySyncManager.OnSyncServiceConnectedListener {

    @Inject
    lateinit var presenter: SyncLibraryPresenter
    @Inject
    lateinit var syncLibraryServiceRepository: LibrarySyncController

    /**
     * Exposes this activity as the Context that the presenter and view contract use.
     */
    override val viewContext: Context
        get() = this

    override fun getPresenter(): Destroyable = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync_library)
        setupComponent()
        setToolbar()
        // The safe call leaves the button without a listener if the layout lacks it, and then no
        // sync can be started from here.
        progress_button?.setSyncListener(this)
        activity_sync_library_help_tv?.setOnClickListener(FaqsAndHelpClickListener(this))
    }

    private fun setupComponent() {
        DaggerSyncLibraryComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .syncLibraryModule(SettingsModule(this))
                .build()
                .inject(this)
    }

    private fun setToolbar() {
        toolbar.initialize(this)
                .setHomeIconVisibility(true)
                .setTitleVisibility(true)
                .setTitle(getString(R.string.title_sync_library))
    }

    override fun onStartSync() {
        Analytics.INSTANCE.trackAction(getString(R.string.an_click_sync_library))
        presenter.startLibrarySync()
    }

    /**
     * The connection listener is set before binding, so the connected callback is not missed when
     * the service connects.
     */
    override fun launchSyncService() {
        syncLibraryServiceRepository.apply {
            setOnSyncServiceConnectedListener(this@SyncLibraryActivity)
            bindLibrarySyncService()
        }
    }

    /**
     * Result listeners are attached only once the service is connected. A success or error
     * reported before this point would not reach this activity.
     */
    override fun onSyncServiceConnected() {
        syncLibraryServiceRepository.apply {
            setOnSyncErrorListener(this@SyncLibraryActivity)
            setOnSyncSuccessListener(this@SyncLibraryActivity)
        }
    }

    /**
     * The snackbar action opens the library through LibraryClickListener.
     */
    override fun onSyncSuccess() {
        progress_button?.setDefaultState()
        UiUtils.getSnackBar(
                container,
                getString(R.string.sync_library_success),
                Snackbar.LENGTH_LONG
        ).apply {
            setAction(com.calnovo.sdk.R.string.zsdk_go_to_library, LibraryClickListener(this@SyncLibraryActivity))
            show()
        }
    }

    /**
     * onUnexpectedError resets the button again and shows the generic error snackbar.
     */
    override fun onSyncError() {
        progress_button?.setDefaultState()
        onUnexpectedError()
    }

    /**
     * Differs from onUnexpectedError only in the message it shows.
     */
    override fun onNetworkError() {
        progress_button?.setDefaultState()
        UiUtils.getSnackBar(
                container,
                getString(R.string.network_error),
                Snackbar.LENGTH_LONG
        ).show()
    }

    override fun onUnexpectedError() {
        progress_button?.setDefaultState()
        UiUtils.getSnackBar(
                container,
                getString(R.string.unexpected_error),
                Snackbar.LENGTH_LONG
        ).show()
    }
}
