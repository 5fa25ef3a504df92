/*
 * Shows the reading preferences screen and relays each user change to the injected
 * PreferencesPresenter, which pushes stored values back through the ReadingOptionsView load, show
 * and hide methods. In onCreate the layout is inflated, the Dagger component injects the
 * presenter, and only then is loadPreferences called and the switch and sync listeners attached.
 * Switch changes go through onCheckedChanged, spinner changes go through
 * ReadingModeSelectedListener, and the sync row calls syncLibrary directly. A successful return
 * from request 1001 also triggers a sync.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import app.analytics.Analytics
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import app.navigation.injection.ScreenTracker
import app.di.component.PreferencesActivityComponent
import app.di.factory.PreferencesModule
import app.cydenex.contract.PreferencesPresenter
import app.cydenex.contract.ReadingOptionsView
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import kotlinx.android.synthetic.main.activity_preferences.*
import org.jetbrains.anko.error
import javax.inject.Inject

class PreferencesActivity : BaseErrorActivity(), ReadingOptionsView, CompoundButton.OnCheckedChangeListener, ScreenTracker, View.OnClickListener {

    @Inject
    lateinit var preferencesPresenter: PreferencesPresenter

    override fun getPresenter() = preferencesPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preferences)
        // Must run before anything touches preferencesPresenter, because it is a lateinit field
        // filled only by this injection.
        setupComponent()
        setToolbar()
        // Listeners are attached after this call. Switch states that the presenter sets
        // synchronously here therefore do not come back as onCheckedChanged events.
        preferencesPresenter.loadPreferences()
        switch_download_using_celular.setOnCheckedChangeListener(this)
        switch_auto_download.setOnCheckedChangeListener(this)
        switch_article_pop_up.setOnCheckedChangeListener(this)
        switch_thumbnail_navigation.setOnCheckedChangeListener(this)
        sync_library_view.setOnClickListener(this)

        // On first launch the screen is tracked here and again in onResume, because onResume
        // always follows onCreate.
        trackScreen()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-run the library sync when the screen launched with request code 1001 finishes successfully
        if (requestCode == 1001 &&
                resultCode == Activity.RESULT_OK) {
            getPresenter().syncLibrary()
        }
    }

    override val signInTitle: String
        get() = getString(R.string.start_reading)

    /**
     * Maps each switch id to its presenter handler. Any id not registered in onCreate falls
     * through to the error call.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.switch_download_using_celular -> preferencesPresenter.onDownloadUsingCellularChanged(isChecked)
            R.id.switch_auto_download -> preferencesPresenter.onAutomaticallyDownloadIssuesChanged(isChecked)
            R.id.switch_article_pop_up -> preferencesPresenter.onArticlePopupVisibilityChanged(isChecked)
            R.id.switch_thumbnail_navigation -> preferencesPresenter.onEnableThumbnailNavigationChanged(isChecked)
            else -> error("Unknown onCheckedChanged id event")
        }
    }

    /**
     * Only the sync row is handled. Clicks from any other view are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.sync_library_view -> {
                preferencesPresenter.syncLibrary()
            }
        }
    }

    /**
     * PreferencesModule gets this activity, so the presenter it provides can call back into this
     * view.
     */
    private fun setupComponent() {
        PreferencesActivityComponent
                .builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .preferencesModule(PreferencesModule(this))
                .build()
                .inject(this)
    }

    override fun loadDownloadUsingCellular(isChecked: Boolean) {
        switch_download_using_celular.isChecked = isChecked
    }

    /**
     * Called by the presenter with the display labels. The same list goes to
     * ReadingModeSelectedListener, so a selected spinner position maps back to the matching label.
     * If sp_default_reading_mode is absent, the safe calls make this a no-op.
     */
    override fun setReadingModeSpinner(readingModes: List<String>) {
        ArrayAdapter(this, android.R.layout.simple_spinner_item, readingModes).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            sp_default_reading_mode?.adapter = adapter
        }

        sp_default_reading_mode?.onItemSelectedListener = ReadingModeSelectedListener(this, readingModes)
    }

    /**
     * readingModePosition indexes the list passed to setReadingModeSpinner. For example, 1 selects
     * the second label.
     */
    override fun loadDefaultReadingMode(readingModePosition: Int) {
        sp_default_reading_mode?.setSelection(readingModePosition)
    }

    override fun loadAutomaticallyDownloadIssues(isChecked: Boolean) {
        switch_auto_download.isChecked = isChecked
    }

    override fun loadEnableThumbnailNavigation(isChecked: Boolean) {
        switch_thumbnail_navigation.isChecked = isChecked
    }

    override fun loadArticlePopupVisibility(isChecked: Boolean) {
        switch_article_pop_up.isChecked = isChecked
    }

    /**
     * Sets visibility directly rather than through ViewUtils, and no matching hide method exists
     * here.
     */
    override fun showAutoDownload() {
        auto_download_container.visibility = View.VISIBLE
    }

    override fun showReadingModeSwitch() {
        ViewUtils.setVisible(default_reading_container)
    }

    override fun hideReadingModeSwitch() {
        ViewUtils.setGone(default_reading_container)
    }

    override fun showPdfReadingOptions() {
        ViewUtils.setVisible(container_thumbnail_navigation)
    }

    override fun hidePdfReadingOptions() {
        ViewUtils.setGone(container_thumbnail_navigation)
    }

    override fun showTextReadingOptions() {
        ViewUtils.setVisible(container_article_pop_up)
    }

    override fun hideTextReadingOptions() {
        ViewUtils.setGone(container_article_pop_up)
    }

    /**
     * The params are ignored. Every call reports the same two analytics strings.
     */
    override fun trackScreen(vararg params: String) {
        Analytics.INSTANCE.trackScreen(getString(R.string.an_more), getString(R.string.an_preferences))
    }

    private fun setToolbar() {
        toolbar.initialize(this)
                .setHomeIconVisibility(true)
                .setTitleVisibility(true)
                .setTitle(getString(R.string.title_preferences_activity))
    }

    /**
     * Read from the SDK's resources rather than the app's R class.
     */
    override val sourceScreen: String
        get() = getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_settings)
}
