/*
 * Forwards any click to the adapter's settingsListener.clickOnPreferences, ignoring the clicked
 * view.
 */
package app.settings.view.adapter

import android.view.View

internal class PreferencesClickListener(val adapter: SettingsAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.settingsListener.clickOnPreferences()
    }

}
