/*
 * Passes the spinner's chosen reading mode to the preferences presenter; clearing the selection
 * does nothing.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.view.View
import android.widget.AdapterView

class ReadingModeSelectedListener(private val activity: PreferencesActivity,
                                  private val readingModes: List<String>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position indexes readingModes, so the list must match the spinner's item order, or the
        // lookup fails.
        activity.preferencesPresenter.onDefaultReadingModeSelected(readingModes[position])
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }
}
