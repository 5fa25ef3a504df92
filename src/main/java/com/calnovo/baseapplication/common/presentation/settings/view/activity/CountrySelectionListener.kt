/*
 * Passes the country chosen in a spinner to the payment-info presenter so it can update the
 * province selector.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.view.View
import android.widget.AdapterView

/**
 * Adds country selection listener.
 */
class CountrySelectionListener(private val activity: PaymentInfoActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // countryAdapter is nullable; when it is null, countryName is null and the presenter
        // receives null.
        val countryName = activity.countryAdapter?.getItem(position)
        activity.presenter.updateProvinceSelector(countryName)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        //No need for implementation now.
    }
}
