/*
 * Shows the extended details of one issue and reports screen and category-click analytics. The
 * details are the description, country, language, frequency, publisher, names and first category.
 * The issue is produced lazily by IssueMoreInfoDetailProvider on first access. onCreate injects
 * the presenter, inflates the layout and toolbar, and only then fills the views. trackScreen runs
 * on every onResume.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.os.Bundle
import app.purchase.model.CategoryView
import app.purchase.model.Issue
import app.issues.view.IssueCategoryView
import app.issues.view.ScreenMarker
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setOnClickListeners
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible
import app.navigation.injection.Initializer
import app.navigation.injection.ScreenTracker
import app.di.component.IssueMoreInfoComponent
import app.di.factory.IssueMoreInfoModule
import app.rx.getCategoryIcon
import app.rx.UiUtils.convertFirstUppercase
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity2
import kotlinx.android.synthetic.main.activity_issue_more_info.*
import javax.inject.Inject

class IssueMoreInfoActivity : BaseActivity2(), Initializer, ScreenMarker,
    ScreenTracker {

    @Inject
    lateinit var presenter: IssueCategoryView

    /**
     * Computed once, on first read, by the provider built with this activity; later reads reuse
     * the same Issue.
     */
    private val issueDetailView: Issue by lazy(IssueMoreInfoDetailProvider(this))

    override fun initializeInjector() {
        // Builds a Dagger component from the application component, the activity module and an
        // IssueMoreInfoModule bound to this activity, then injects presenter.
        IssueMoreInfoComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .issueMoreInfoModule(IssueMoreInfoModule(this))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before onResume, whose trackScreen calls the presenter.
        initializeInjector()

        // getViews must come before setData, because the synthetic view properties resolve only
        // after setContentView.
        getViews()
        setData()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun trackScreen(vararg params: String) {
        with(issueDetailView) {
            presenter.trackScreen(publicationId.toString(), issueId.toString())
        }
    }

    /**
     * Sends the publication id, issue id and tapped category position, all as strings, to the
     * presenter.
     */
    fun trackEventClickIssueCategory(position: Int) {
        with(issueDetailView) {
            presenter.trackEventClickCategoryIssueProfile(publicationId.toString(), issueId.toString(), position.toString())
        }
    }

    private fun getViews() {
        setContentView(R.layout.activity_issue_more_info)
        setToolbar()
    }

    private fun setData() {
        issueDetailView.let {
            description.text = it.issueDescription
            // Each detail line fills a localized format string with one value. Frequency first
            // goes through convertFirstUppercase.
            country.text = String.format(getString(R.string.country_with_value), it.country)
            language.text = String.format(getString(R.string.language_with_value), it.language)
            frequency.text =
                String.format(getString(R.string.frequency_with_value), convertFirstUppercase(it.frequency))
            publisher.text = String.format(getString(R.string.publisher_with_value), it.publisher)
            issue_more_info_publication_name.text = it.publicationName
            issue_more_info_issue_name.text = it.issueName

            this@IssueMoreInfoActivity.showCategory(it.categories)
        }
    }

    private fun setToolbar() {
        toolbar.initialize(this)
            .setHomeIconVisibility(true)
            .setTitleVisibility(true)
    }

    private fun showCategory(categories: List<CategoryView>) {
        // Only the first category is shown. An empty list hides both the icon and the label.
        if (categories.isNotEmpty()) {
            val category = categories[0]
            val categoryIcon = getCategoryIcon(category.id)
            // When no icon resource maps to the category id, the icon is hidden but the label is
            // still shown.
            if (categoryIcon != null) {
                category_icon.setImageResource(categoryIcon)
                category_icon.setVisible()
            } else category_icon.setGone()

            with(category_label) {
                text = category.title
                setVisible()
            }
            // category_container is nullable, so the listener is attached only when the layout
            // contains that view.
            category_container?.setOnClickListeners(
                IssueCategoryClickListener2(this, category)
            )
        } else with(category_icon) {
            // Inside with(category_icon), setGone hides the icon, and the label is hidden
            // explicitly on the next line.
            setGone()
            category_label.setGone()
        }
    }
}
