/*
 * Custom frame layout that draws the sync button and leaves its decisions to an injected
 * presenter. Each constructor inflates the layout and builds a Dagger component that injects the
 * presenter, passing this view to the module. Once inflation finishes, the presenter paints its
 * current state and a click listener is attached. The public setters forward to the presenter,
 * which calls back into showDefaultState or showSyncState to toggle the spinner and label.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.resource.ids.ViewIds
import app.di.component.DaggerSyncLibraryButtonComponent
import app.di.factory.SyncLibraryModule
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject

class ProgressButton : FrameLayout, SyncButtonView {

    @Inject
    lateinit var presenter: SyncButtonPresenter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrSet: AttributeSet) :
            super(context, attrSet) {
        init(context)
    }

    constructor(context: Context, attrSet: AttributeSet, defAttrStyle: Int) :
            super(context, attrSet, defAttrStyle) {
        init(context)
    }

    constructor(context: Context, attrSet: AttributeSet, defAttrStyle: Int, defAttrRes: Int) : super(context, attrSet, defAttrStyle, defAttrRes) {
        init(context)
    }

    private fun init(context: Context) {
        // Attaches the layout's children to this view, which is what lets the later findViewById
        // calls for the progress bar and label succeed.
        FrameLayout.inflate(context, R.layout.view_progress_button, this)

        // Builds a separate component for each button; the cast two lines down fails unless the
        // application object is a CalnovoApplication.
        DaggerSyncLibraryButtonComponent.builder()
            .syncLibraryButtonModule(SyncLibraryModule(this))
            .applicationComponent((context.applicationContext as CalnovoApplication).applicationComponent)
            .build()
            .inject(this)
    }

    /**
     * Android calls this only after XML inflation, so a button created with a constructor in code
     * gets neither the initial repaint nor the click listener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        presenter.showCurrentState()
        setOnClickListener(ButtonClickListener(this))
    }

    fun setDefaultState() = presenter.setDefaultState()

    fun setSyncListener(listener: SyncListener?) {
        presenter.listener = listener
    }

    fun setSyncState() = presenter.setSyncState()

    override fun showDefaultState() {
        findViewById<ProgressBar>(ViewIds.progressbar_progress_button).apply { visibility = View.GONE }
        findViewById<TextView>(ViewIds.text_progress_button).apply { text = this@ProgressButton.context.getString(R.string.sync_now) }
    }

    override fun showSyncState() {
        findViewById<ProgressBar>(ViewIds.progressbar_progress_button).apply { visibility = View.VISIBLE }
        findViewById<TextView>(ViewIds.text_progress_button).apply { text = this@ProgressButton.context.getString(R.string.syncing) }
    }
}
