/*
 * Forwards any click to the legal adapter's legalInformationListener.clickOnPrivacyPolicy,
 * ignoring the clicked view.
 */
package app.settings.view.adapter

import android.view.View

internal class PrivacyPolicyClickListener(val adapter: LegalInformationAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.legalInformationListener.clickOnPrivacyPolicy()
    }
}
