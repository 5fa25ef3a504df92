/*
 * Reacts to an expiry-year selection by reading the chosen year and the month currently selected
 * in the month spinner, then passing both to the presenter's fetchExpirationMonths.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import app.resource.ids.ViewIds

/**
 * Adds expiration selection listener.
 */
class ExpirationSelectionListener(private val activity: PaymentInfoActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val year = activity.yearAdapter?.getItem(position)
        // The month comes from the month spinner's own selected position, because this callback's
        // position indexes the year adapter; either adapter being null yields null.
        val month = activity.monthAdapter?.getItem(
            activity.findViewById<AppCompatSpinner>(ViewIds.spinner_expires_on_month).selectedItemPosition)

        activity.presenter.fetchExpirationMonths(year, month)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
