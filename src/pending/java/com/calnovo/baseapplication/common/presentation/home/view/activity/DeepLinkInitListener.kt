package com.calnovo.baseapplication.common.presentation.home.view.activity

import org.jetbrains.anko.a
import org.jetbrains.anko.b
import org.json.JSONException
import org.json.JSONObject

internal class DeepLinkInitListener(private val activity: HomeActivity) : f.a.b.e_2.e_3 {

    /**
     * A null error with null params throws NullPointerException at the !! rather than being
     * reported.
     */
    override fun onInitFinished(referringParams: JSONObject?, error: f.a.b.g_2?) {
        if (error == null) {
            try {
                val deepLinkUrl = referringParams!!.getString("deeplink_url")
                activity.presenter.openDeeplink(deepLinkUrl)
            } catch (e: JSONException) {
                activity.b("JSON exception, the key \"deeplink_url\" doesn't exist")
            }
        } else {
            activity.a(error.a())
        }
    }
}
