/*
 * An issue-list screen built on IssueListActivity2 that adds an injected CompactIssueListPresenter
 * and analytics reporting. After the base injection, the Dagger component fills
 * issueListPresenter, and getPresenter returns it to the base class. initializePresenter passes an
 * optional sort order from the launch intent. Intent extras for the list type, title and view type
 * id shape both the card-click event built in trackClick and the screen event sent in trackScreen.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import app.analytics.Analytics
import app.issue.detail.presenter.CompactIssueListPresenter
import app.purchase.model.Issue2 as Issue
import app.navigation.injection.ScreenTracker
import com.audiencemedia.app483.R
import javax.inject.Inject

open class IssueListActivity : IssueListActivity2(), ScreenTracker {

    /**
     * Collects seven string parameters under localized analytics keys and sends them as a single
     * storefront-card click event.
     */
    private fun trackClickStorefrontCard(
        listId: String,
        publicationId: String,
        issueId: String,
        cardPosition: String,
        cardType: String,
        listName: String,
        sourceScreen: String
    ) {
        val clickParams = HashMap<String, String>()
        clickParams[getString(R.string.an_param_publication_id)] = publicationId
        // The list id key comes from the SDK module's resources, not from the app's own R.
        clickParams[getString(com.calnovo.sdk.R.string.an_param_list_id)] = listId
        clickParams[getString(R.string.an_param_issue_id)] = issueId
        clickParams[getString(R.string.an_param_clicked_card_position)] = cardPosition
        clickParams[getString(R.string.an_param_clicked_list_name)] = listName
        clickParams[getString(R.string.an_param_clicked_card_type)] = cardType
        clickParams[getString(R.string.an_param_source_screen)] = sourceScreen
        Analytics.INSTANCE.trackClick(getString(R.string.an_click_storefront_card), clickParams)
    }

    @Inject
    lateinit var issueListPresenter: CompactIssueListPresenter

    override fun initializeInjector() {
        super.initializeInjector()
        // Fills issueListPresenter; if this has not run, getPresenter throws
        // UninitializedPropertyAccessException on the lateinit field.
        component.inject(this)
    }

    override fun initializePresenter() {
        super.initializePresenter()
        // setSortBy is called only when the launch intent carries EXTRA_SORT_BY; otherwise the
        // presenter is left untouched.
        if (intent.hasExtra("EXTRA_SORT_BY")) {
            presenter.setSortBy(intent.getStringExtra("EXTRA_SORT_BY"))
        }
    }

    override fun trackClick(issueView: Issue, issueListIdentifier: String, position: Int) {
        val publicationId = issueView.publicationId.toString()
        val issueId = issueView.id.toString()
        // Missing extras become empty strings, so every value in the click map is non-null.
        val listName = intent.getStringExtra("EXTRA_LIST_TYPE") ?: ""
        val listTitle = intent.getStringExtra("EXTRA_LIST_TITLE") ?: ""
        // A missing or 0 view type id is reported as an issue list. Any non-zero id, such as 2, is
        // reported as a publication list.
        val sourceScreen = if (intent.getIntExtra("EXTRA_LIST_VIEW_TYPE_ID", 0) != 0) {
            getString(R.string.an_publication_list)
        } else {
            getString(R.string.an_issue_list)
        }

        // The position is sent as its decimal string, so position 3 becomes "3".
        trackClickStorefrontCard(
            issueListIdentifier,
            publicationId,
            issueId,
            position.toString(),
            listName,
            listTitle,
            sourceScreen
        )
    }

    override fun trackScreen(vararg params: String) {
        val trackingParams: HashMap<String, String> = hashMapOf()
        trackingParams[getString(com.calnovo.sdk.R.string.an_param_list_id)] = presenter.issueListIdentifier
        // Only view type ids 0 and 2 produce a screen event, and a missing extra counts as 0. Any
        // other value, such as 1, sends nothing.
        when (intent.getIntExtra("EXTRA_LIST_VIEW_TYPE_ID", 0)) {
            0 -> Analytics.INSTANCE.trackScreen(getString(R.string.an_shop), getString(R.string.an_issue_list), trackingParams)
            2 -> Analytics.INSTANCE.trackScreen(getString(R.string.an_shop), getString(R.string.an_publication_list), trackingParams)
        }
    }

    /**
     * Names IssueListActivity explicitly, so subclasses log under this same fully qualified name.
     */
    override val loggerTag: String get() = IssueListActivity::class.java.name

    override fun getPresenter(): CompactIssueListPresenter = issueListPresenter
}
