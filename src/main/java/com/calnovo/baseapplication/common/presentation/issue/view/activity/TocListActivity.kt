/*
 * Lists the stories of one issue in a staggered grid with shimmer placeholders and
 * pull-to-refresh. The issue and publication ids come from intent extras, with -1 standing for a
 * missing value. loadIssues asks the presenter for the list, and showTocList replaces dataSet and
 * notifies the adapter. Network and unexpected errors both clear the list and show an error view
 * whose retry calls loadIssues. Story clicks go to presenter.openStory along with analytics
 * labels.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import app.presenter.Destroyable

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.audiencemedia.app483.R
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import app.resource.ids.ViewIds
import app.issue.model.IssueTocInformation2
import app.issue.model.IssueTocList
import app.navigation.injection.Initializer
import app.di.component.TocListComponentImpl
import app.di.factory.TocListModule
import com.calnovo.baseapplication.common.presentation.common.view.SpacingItemDecoration
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoToolbar
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import app.issues.view.IssueTocView
import app.issues.view.TocProgressView
import app.issue.toc.list.TocStoryAdapter
import javax.inject.Inject

class TocListActivity : BaseErrorActivity(), Initializer, TocProgressView,
  TocStoryAdapter.TocIssueClickListener {

  @Inject lateinit var presenter: IssueTocView

  override fun getPresenter(): Destroyable = presenter

  /**
   * Only changed in place (clear/addAll), never reassigned, so anything holding this reference
   * sees each update; every change must be followed by notifyDataSetChanged.
   */
  internal val dataSet = mutableListOf<IssueTocInformation2>()
  /**
   * TocListAdapterFactory is itself the lazy initializer, so the adapter is first built when
   * setupRecyclerView reads it.
   */
  private val adapter by lazy(TocListAdapterFactory(this))
  private val progressDialog by lazy { ProgressDialog(this) }

  /**
   * -1 marks a missing extra; loadIssues checks it for issueId only.
   */
  private var issueId = -1
  private var publicationId = -1

  private fun getIntentParams() {
    issueId = intent.getIntExtra("EXTRA_ISSUE_ID", -1)
    publicationId = intent.getIntExtra("EXTRA_PUBLICATION_ID", -1)
  }

  private fun hideTocList() {
    dataSet.clear()
    adapter.notifyDataSetChanged()
  }

  /**
   * When issueId is -1 this goes through onUnexpectedError to onError, and that error view's retry
   * calls back here, so it fails the same way again.
   */
  internal fun loadIssues() {
    if (issueId != -1) {
      presenter.getIssueTocInformationList(issueId)
    } else {
      onUnexpectedError()
    }
  }

  /**
   * The null check skips showing the error view when the stub is not in the current view
   * hierarchy.
   */
  private fun onError() {
    hideTocList()
    if (findViewById<ViewStub>(ViewIds.viewstub_error_view) != null) {
      showNetworkErrorView(
        findViewById(ViewIds.viewstub_error_view)) { loadIssues() }
    }
  }

  /**
   * The column count comes from an integer resource, so it can vary by configuration; the
   * qualified this is needed because inside apply, adapter refers to the RecyclerView's own
   * property.
   */
  private fun setupRecyclerView() {
    findViewById<ShimmerRecyclerView>(ViewIds.recycler_view).apply {
      layoutManager =
        StaggeredGridLayoutManager(resources.getInteger(R.integer.articles_column_count),
          StaggeredGridLayoutManager.VERTICAL)
      addItemDecoration(SpacingItemDecoration(this@TocListActivity, R.dimen.grid_item_margin))
      adapter = this@TocListActivity.adapter
    }
  }

  private fun setupSwipeToRefresh() {
    findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout)?.setColorSchemeResources(
      R.color.colorAccent)
    // Pull-to-refresh reloads the list; hideLoading turns the spinner off again.
    findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout)?.setOnRefreshListener {
      loadIssues()
    }
  }

  private fun setupToolbar() {
    // There is no safe call here, so the layout must contain a toolbar; the title extra may be
    // null.
    findViewById<CalnovoToolbar>(ViewIds.toolbar).initialize(this)
      .setHomeIconVisibility(true)
      .setTitleVisibility(true)
      .setTitle(intent.getStringExtra("EXTRA_ISSUE_NAME"))
  }

  /**
   * Controls the shimmer and the refresh spinner, separate from the progress dialog used by
   * hide/showProgressLoading.
   */
  override fun hideLoading() {
    findViewById<ShimmerRecyclerView>(ViewIds.recycler_view)?.hideShimmerAdapter()
    findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout)?.isRefreshing = false
  }

  override fun hideProgressLoading() = progressDialog.dismiss()

  override fun initializeInjector() {
    TocListComponentImpl
      .builder()
      .applicationComponent(applicationComponent)
      .activityModule(activityModule)
      .tocListModule(TocListModule(this))
      .build()
      .inject(this)
  }

  /**
   * The intent params must be read before loadIssues and trackScreen, which otherwise see -1; the
   * screen is tracked once per creation.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_toc_list)
    initializeInjector()
    getIntentParams()
    setupToolbar()
    setupRecyclerView()
    setupSwipeToRefresh()
    loadIssues()
    presenter.trackScreen(issueId, publicationId)
  }

  override fun onNetworkError() = onError()

  /**
   * Forwards the adapter position unchanged, together with the ids from the intent and
   * resource-based analytics labels.
   */
  override fun onTocIssueClicked(view: View, issueToc: IssueTocInformation2, position: Int) {
    val sourceScreen = getString(R.string.an_screen_issue_stories_list)
    val listName = getString(R.string.an_list_recent_issues)
    presenter.openStory(publicationId, issueId, issueToc.id,
      listName,
      position, sourceScreen)
  }

  override fun onUnexpectedError() = onError()

  override fun showLoading() {
    findViewById<ShimmerRecyclerView>(ViewIds.recycler_view)?.showShimmerAdapter()
    findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout)?.isRefreshing = true
  }

  override fun showProgressLoading() = progressDialog.show()

  /**
   * Replaces the list rather than appending to it; an empty result leaves the grid blank.
   */
  override fun showTocList(issueTocInformationList: IssueTocList) {
    dataSet.clear()
    dataSet.addAll(issueTocInformationList.getItems())
    adapter.notifyDataSetChanged()
  }

}
