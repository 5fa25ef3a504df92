/*
 * Base fragment that runs a search for the query held in its arguments and shows results of type T
 * in a staggered grid, with a title, an empty state and error views. Subclasses supply the
 * presenter, column count, adapter, title callback, title resources and empty-search message.
 * onViewCreated reads the two title strings, then onActivityCreated sets up the list and starts
 * the first search; the presenter answers through showSearchResults, showLoading, hideLoading and
 * the error callbacks. Retry listeners search the query kept in arguments again, and fragmentTitle
 * is kept across recreation through the saved state.
 */
package app.search.ui

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible
import app.resource.ids.ViewIds
import app.storefront.adapter.ItemListAdapter

import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.SpacingItemDecoration
import com.calnovo.baseapplication.common.presentation.common.view.fragment.BaseFragment

abstract class SearchResultsFragment<T : Parcelable> : BaseFragment(), SearchResultsView<T>,
  ItemListAdapter.OnItemClickListener {

  /**
   * Backing list passed to getAdapter; setData and clearList change it in place and then notify
   * the adapter.
   */
  private val dataSetList = mutableListOf<T>()
  /**
   * Both titles stay empty until onViewCreated reads them from resources.
   */
  private var currentTitleLoading: String = ""
  private var currentTitleResults: String = ""
  /**
   * Last title set by showSearchResults; saved under KEY_TITLE and restored in onCreateView.
   */
  var fragmentTitle: String? = null
  /**
   * Set when the empty-state stub is first inflated, null before that.
   */
  private var emptyView: View? = null

  internal abstract val presenter: SearchPresenter

  protected abstract val columns: Int

  protected abstract val titleUpdated: (String) -> Unit

  protected abstract val titleResultsResId: Int

  protected abstract val titleLoadingResId: Int

  protected abstract fun getAdapter(dataset: List<T>): ItemListAdapter<*>

  protected abstract fun getEmptySearchMessage(query: String): String

  protected fun setData(dataset: List<T>) {
    // Clearing first means an empty result also drops the items shown before.
    dataSetList.clear()

    if (dataset.isEmpty()) {
      showEmptyState(arguments?.getString(EXTRA_QUERY_SEARCH) ?: "")
    } else {
      dataSetList.addAll(dataset)
      removeEmptyState()
    }

    getAdapter(dataSetList).notifyDataSetChanged()
  }

  private fun removeEmptyState() {
    emptyView?.setGone()
  }

  private fun showEmptyState(query:String) {
    titleUpdated.invoke(currentTitleLoading)

    // The stub is inflated only while it still has a parent; otherwise the emptyView kept from
    // before is made visible again.
    if(requireView().findViewById<ViewStub>(ViewIds.viewstub_emtpy_search_search_result).parent != null) {
      emptyView = requireView().findViewById<ViewStub>(ViewIds.viewstub_emtpy_search_search_result).inflate()
    } else {
      emptyView?.setVisible()
    }
    // The message is rebuilt on every call so that it names the current query.
    emptyView?.findViewById<TextView>(R.id.search_not_found_text)?.text = prepareSpanMessage(getEmptySearchMessage(query))
  }

  // Bolds the text from the first double quote through the next one.
  private fun prepareSpanMessage(searchMessage: String): SpannableString {
    // Example: for No results for "cats" the first quote is at 15 and the next one is 4 past index
    // 16, so the span runs from 15 to 21 and covers "cats" with both quotes. With one quote only,
    // the end is start + 1 and just that quote is bold. With no quote the start is -1, and the
    // resulting IndexOutOfBoundsException is caught and logged, leaving the text plain.
    return SpannableString(searchMessage).apply {
      try {
        setSpan(
          StyleSpan(Typeface.BOLD),
          searchMessage.indexOf("\""),
          searchMessage.indexOf("\"") + 1 +
            searchMessage.substring(searchMessage.indexOf("\"") + 1).indexOf("\"") + 1,
          0
        )
      } catch (e: IndexOutOfBoundsException) {
        Log.e(TAG, "prepareSpanMessage: error", e)
      }
    }
  }

  override fun hideEmptyView() {
    emptyView?.setGone()
    // Also hides the error view, so one call clears both overlays.
    hideErrorView()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Restores the title that onSaveInstanceState stored.
    savedInstanceState?.let { fragmentTitle = it.getString(KEY_TITLE) }
    return inflater.inflate(R.layout.fragment_search_result, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Read here so the titles exist before onActivityCreated starts the first search and results
    // set the title.
    currentTitleLoading = view.context.getString(titleLoadingResId)
    currentTitleResults = view.context.getString(titleResultsResId)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    initializeList()
    // The first search uses the argument query, or an empty string if none was set.
    presenter.search(arguments?.getString(EXTRA_QUERY_SEARCH) ?: "")
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(KEY_TITLE, fragmentTitle)
  }

  override fun showLoading() {
    requireView().findViewById<LinearLayout>(ViewIds.progress_bar)?.setVisible()
  }

  override fun hideLoading() {
    requireView().findViewById<LinearLayout>(ViewIds.progress_bar)?.setGone()
  }

  override fun onUnexpectedError() {
    // The list is cleared even when detached, but the error view is shown only while the fragment
    // is added.
    clearList()
    if (isAdded) {
      showUnexpectedErrorView(
          requireView().findViewById<ViewStub>(ViewIds.viewstub_error_view_search_result), SearchRetryListener(this))
    }
  }

  /**
   * Same steps as onUnexpectedError, but with the network error view and SearchQueryRetryListener;
   * both listeners repeat the stored query.
   */
  override fun onNetworkError() {
    clearList()
    if (isAdded) {
      showNetworkErrorView(
          requireView().findViewById<ViewStub>(ViewIds.viewstub_error_view_search_result), SearchQueryRetryListener(this))
    }

  }

  private fun clearList() {
    dataSetList.clear()
    getAdapter(dataSetList).notifyDataSetChanged()
    // After the list is emptied, the title falls back to the loading text.
    titleUpdated.invoke(currentTitleLoading)
  }

  fun performSearch(query: String) {
    // Storing the query lets the retry listeners repeat it; if arguments is null, nothing is
    // stored and retries search an empty string.
    arguments?.putString(EXTRA_QUERY_SEARCH, query)
    presenter.search(query)
  }

  fun updateArguments(query: String) {
    // Replaces the whole bundle, dropping any other arguments, and unlike performSearch starts no
    // search.
    val args = Bundle().apply { putString(EXTRA_QUERY_SEARCH, query) }
    arguments = args
  }

  private fun initializeList() {
    requireView().findViewById<RecyclerView>(ViewIds.recycler_view).apply {
      // A vertical staggered grid with the subclass's column count.
      layoutManager = StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL)
      val context = this.context
      // The spacing decoration is added only when the view has a context.
      if (context != null) {
        addItemDecoration(SpacingItemDecoration(context, R.dimen.search_grid_item_margin))
      }
      adapter = getAdapter(dataSetList)
    }
  }

  override fun showSearchResults(items: List<T>) {
    setData(items)
    // Example: with a results template such as "%d results" and 3 items the title becomes "3
    // results"; an empty list keeps the loading title.
    val title = if (items.isEmpty()) currentTitleLoading else String.format(currentTitleResults, items.size)
    fragmentTitle = title
    titleUpdated.invoke(title)
  }

}
