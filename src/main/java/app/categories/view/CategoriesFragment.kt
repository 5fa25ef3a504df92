/*
 * Shows categories in a pull-to-refresh grid, driven by a presenter that is injected in onCreate
 * and started through loadCategories. The first load starts in onViewCreated once the grid and
 * adapter are set up, and pull-to-refresh and the four retry listeners call loadCategories again.
 * The presenter answers through the CategoriesView callbacks: results fill the adapter and an
 * empty list counts as an unexpected error. Errors show a full error view when the grid has no
 * children, or a snackbar with retry when items are already listed.
 */
package app.categories.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.category.adapter.CategoryAdapter
import app.di.component.CategoriesComponentImpl
import app.di.factory.FragmentModule
import app.di.factory.SearchModule
import app.issue.model.Category
import app.resource.ids.ViewIds
import app.search.presenters.CategoriesPresenter
import app.ui.snackbar.SnackbarBaseFragment

import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.GridRecyclerView
import com.calnovo.baseapplication.common.presentation.common.view.SpacingItemDecoration
import com.calnovo.baseapplication.common.presentation.common.view.custom.NpaGridLayoutManager

import javax.inject.Inject

class CategoriesFragment : SnackbarBaseFragment(), CategoriesView {

  /**
   * Filled by initializeInjector; since it is lateinit, reading it before onCreate has run throws.
   */
  @Inject lateinit var presenter: CategoriesPresenter
  private var categoriesAdapter: CategoryAdapter? = null
  private val categoriesDataSet: MutableList<Category> = ArrayList()
  private var categoriesItem: MenuItem? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_categories, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to happen here, before onViewCreated calls loadCategories on the presenter.
    initializeInjector()
    setHasOptionsMenu(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout_categories).setColorSchemeResources(R.color.colorAccent)
    requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout_categories).setOnRefreshListener(CategoriesRefreshListener(this))
    // The adapter is created before the first load so that showCategories finds it; with a null
    // adapter the setDataSet call would be skipped and nothing shown.
    setAdapters()
    loadCategories()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun initializeInjector() {
    CategoriesComponentImpl.builder()
        .applicationComponent(applicationComponent)
        .fragmentModule(FragmentModule(this))
        .categoriesModule(SearchModule(this))
        .build()
        .inject(this)
  }

  internal fun loadCategories() {
    // Clears any earlier error view so that a retry or refresh starts from the plain grid;
    // internal so the listener classes can call it.
    hideErrorView()
    presenter.loadCategories()
  }

  private fun setAdapters() {
    // The column count comes from an integer resource, so it can differ per device configuration.
    val layoutManager = NpaGridLayoutManager(activity, resources.getInteger(R.integer.categories_columns))
    requireView().findViewById<GridRecyclerView>(ViewIds.categories_recycler_view).layoutManager = layoutManager
    // The spacing decoration needs the activity as context and is added only when the fragment is
    // attached to one.
    activity?.let { requireView().findViewById<GridRecyclerView>(ViewIds.categories_recycler_view).addItemDecoration(SpacingItemDecoration(it, R.dimen.grid_item_margin)) }
    categoriesAdapter = CategoryAdapter(activity, CategoryItemClickListener(this))
    requireView().findViewById<GridRecyclerView>(ViewIds.categories_recycler_view).adapter = categoriesAdapter
  }

  override fun showCategories(categories: List<Category>) {
    hideErrorView()

    // An empty result is handled as an unexpected error, not as an empty grid.
    if (categories.isEmpty()) {
      onUnexpectedCategoriesError()
    } else {
      categoriesDataSet.clear()
      categoriesDataSet.addAll(categories)
      categoriesItem?.isVisible = false
      categoriesAdapter?.setDataSet(categories)
      requireView().findViewById<GridRecyclerView>(ViewIds.categories_recycler_view).scheduleLayoutAnimation()
    }
  }

  override fun showLoadingCategories() {
    requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout_categories)?.let { layout ->
      if (!layout.isRefreshing) {
        layout.isRefreshing = true
      }
    }
  }

  override fun hideLoadingCategories() {
    requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout_categories)?.let { layout ->
      if (layout.isRefreshing) {
        layout.isRefreshing = false
      }
    }
  }

  override fun onUnexpectedCategoriesError() {
    // No children means nothing is on screen yet, so a full error view from the stub replaces the
    // grid; otherwise the items stay and a snackbar offers retry.
    if (requireView().findViewById<GridRecyclerView>(ViewIds.categories_recycler_view).childCount == 0) {
      showUnexpectedErrorView(requireView().findViewById<ViewStub>(ViewIds.viewstub_error_view), UnexpectedErrorRetryListener(this))
    } else {
      showSnackbar(getString(R.string.unexpected_error), getString(R.string.retry), UnexpectedSnackbarRetryListener(this), true)
    }
  }

  override fun onNetworkCategoriesError() {
    // Same choice as for unexpected errors, but with the network message and network retry
    // listeners.
    if (requireView().findViewById<GridRecyclerView>(ViewIds.categories_recycler_view).childCount == 0) {
      showNetworkErrorView(requireView().findViewById<ViewStub>(ViewIds.viewstub_error_view), NetworkErrorRetryListener(this))
    } else {
      showSnackbar(getString(R.string.network_error), getString(R.string.retry), NetworkSnackbarRetryListener(this), true)
    }
  }

}
