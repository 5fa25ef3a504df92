/*
 * Handles the preview's unlock button. It tracks the click with the activity's
 * IssueTocInformation, then calls the paywall listener from the SDK preferences if one is set, and
 * finally finishes the preview activity.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.view.View
import com.calnovo.sdk.CalnovoPro

internal class PaywallConversionClickListener(
        private val activity: HtmlPreviewArticleReaderActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.trackPaywallConversionButtonClicked(activity.issueTocInformation)
        CalnovoPro.sdk().preferences.paywallConversionButtonListener?.onPaywallConversionButtonClicked(
                activity,
                activity.issueTocInformation)
        activity.finish()
    }
}
