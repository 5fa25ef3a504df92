/*
 * Handles the Branch session-init callback for HomeActivity and forwards the referring
 * deeplink_url string to the presenter's openDeeplink. A Branch error is logged at error level. A
 * missing key makes getString throw JSONException, which is logged at debug level and dropped.
 */
package com.calnovo.baseapplication.common.presentation.home.view.activity

import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.jetbrains.anko.debug
import org.jetbrains.anko.error
import org.json.JSONException
import org.json.JSONObject

internal class DeepLinkInitListener(private val activity: HomeActivity) : Branch.BranchReferralInitListener {

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error == null) {
            try {
                val deepLinkUrl = referringParams!!.getString("deeplink_url")
                activity.presenter.openDeeplink(deepLinkUrl)
            } catch (e: JSONException) {
                activity.debug("JSON exception, the key \"deeplink_url\" doesn't exist")
            }
        } else {
            activity.error(error.message)
        }
    }
}
