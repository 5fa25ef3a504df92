/*
 * Turns the issue list into a campaign page. It injects its own list presenter and passes the
 * campaign code from the intent to the presenter. It also reports card clicks and screen views
 * with campaign details taken from the intent. Both overrides call super first, so the base wiring
 * exists before the campaign-specific steps run.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import app.analytics.Analytics
import app.navigation.injection.ScreenTracker
import app.purchase.model.Issue2
import app.issue.detail.presenter.IssueListPresenter2
import com.audiencemedia.app483.R
import javax.inject.Inject

class CampaignIssueListActivity : IssueListActivity(), ScreenTracker {
    @Inject
    lateinit var campaignIssueListPresenter: IssueListPresenter2

    override fun initializeInjector() {
        super.initializeInjector()
        component.inject(this)
    }

    override fun initializePresenter() {
        super.initializePresenter()
        presenter.setCampaignCode(intent.getStringExtra(EXTRA_CAMPAIGN_CODE))
    }

    override fun getPresenter() = campaignIssueListPresenter

    override fun trackClick(issueView: Issue2, issueListIdentifier: String, position: Int) {

        val properties = HashMap<String, String>()
        // A missing intent extra is recorded as an empty string, so every key is always present in
        // the event.
        properties[getString(R.string.an_param_clicked_list_name)] = intent.getStringExtra(EXTRA_LIST_TITLE) ?: ""
        properties[getString(R.string.an_param_clicked_card_type)] = intent.getStringExtra(EXTRA_LIST_TYPE) ?: ""
        properties[getString(R.string.an_param_banner_campaign_id)] = intent.getStringExtra(EXTRA_CAMPAIGN_CODE) ?: ""
        // The position arrives as an Int and is sent as text, so 3 becomes "3". The issue and
        // publication ids are turned into strings the same way.
        properties[getString(R.string.an_param_clicked_card_position)] = position.toString()
        properties[getString(R.string.an_param_list_id)] = issueListIdentifier
        properties[getString(R.string.an_param_issue_id)] = issueView.id.toString()
        properties[getString(R.string.an_param_publication_id)] = issueView.publicationId.toString()
        properties[getString(R.string.an_param_publication_name)] = issueView.publicationName

        Analytics.INSTANCE.trackClick(getString(R.string.an_click_campaign_page_card), properties)
    }

    override fun trackScreen(vararg params: String) {
        // Only the list title and campaign code are sent, and the vararg params are not read.
        val properties = HashMap<String, String>()
        properties[getString(R.string.an_param_clicked_list_name)] = intent.getStringExtra(EXTRA_LIST_TITLE) ?: ""
        properties[getString(R.string.an_param_banner_campaign_id)] = intent.getStringExtra(EXTRA_CAMPAIGN_CODE) ?: ""

        Analytics.INSTANCE.trackAction(getString(R.string.an_action_show_campaign_page), properties)
    }

    companion object {
        /** The campaign code the navigator puts into the intent. */
        const val EXTRA_CAMPAIGN_CODE = "EXTRA_CAMPAIGN_CODE"
        /** The list type the navigator puts into the intent. */
        const val EXTRA_LIST_TYPE = "EXTRA_LIST_TYPE"
    }
}
