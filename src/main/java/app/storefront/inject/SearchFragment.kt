/*
 * Runs the search screen by driving the activity's top SearchView and swapping a categories
 * fragment or a search results fragment into its own container. An empty state is inflated from a
 * stub. On a fresh start it calls presenter.shouldShowCategories(). After a restart it restores
 * the categories flag, the visible child, the query and the child fragments from the bundle.
 * Search focus is cleared by focusing the container and then hiding the keyboard after a delay
 * through one shared runnable. The options menu is on only while results show, and the categories
 * item appears only when the flag is set.
 */
package app.storefront.inject

import android.content.Context
import android.content.res.Configuration
import android.app.SearchManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.analytics.Analytics
import app.categories.view.CategoriesFragment
import app.categories.view.newInstanceOfCategoriesFragment
import app.di.component.SearchComponent
import app.di.factory.SearchEntryModule
import app.navigation.util.putFragmentSafe
import app.navigation.util.replace
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible
import app.navigation.injection.Initializer
import app.navigation.injection.ScreenTracker
import app.resource.ids.ViewIds
import app.search.presenters.SearchEntryPresenter
import app.search.ui.SearchResultsFragment2
import app.search.ui.SearchResultsFragmentFactory.newInstanceOfSearchResultsFragment
import app.ui.snackbar.SnackbarBaseFragment
import com.audiencemedia.app483.R
import javax.inject.Inject

/**
 * Implementing SearchFragmentView lets showCategories and showEmptyView be called from outside.
 * ScreenTracker and Initializer supply trackScreen and initializeInjector.
 */
class SearchFragment : SnackbarBaseFragment(), SearchFragmentView,
    ScreenTracker, Initializer {
  /**
   * Created lazily by showCategoriesFragment and then reused. After a restart it is read back from
   * the saved bundle.
   */
  private var categoriesFragment: CategoriesFragment? = null
  /**
   * Created with the first query shown, so later queries reuse the same instance.
   */
  private var searchResultsFragment: SearchResultsFragment2? = null
  /**
   * One shared instance, so onConfigurationChanged can remove the same callback that
   * clearSearchFocus posted.
   */
  private val runnable: Runnable = HideKeyboardRunnable(this)
  /**
   * Controls the categories menu item. showCategories sets it true, showEmptyView sets it false,
   * and it is saved across restarts.
   */
  private var shouldShowCategories = false
  /**
   * Null until showEmptyView inflates the stub; hideEmptyView does nothing while it is null.
   */
  private var emptyView: View? = null
  /**
   * Captured in onCreateOptionsMenu so performSearch can toggle it later; it is null before the
   * menu exists.
   */
  private var categoriesItem: MenuItem? = null

  @Inject
  lateinit var presenter: SearchEntryPresenter

  /**
   * Builds the search component from the application component and a module wrapping this
   * fragment, then fills presenter. It must run before presenter is first used.
   */
  override fun initializeInjector() {
    val component = SearchComponent.builder()
        .applicationComponent(applicationComponent)
        .searchModule(
        SearchEntryModule(this)
    )
        .build()
    component.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Injecting here means presenter is already set when onActivityCreated calls it.
    initializeInjector()
    return inflater.inflate(
        R.layout.fragment_search_container,
        container,
        false
    )
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs on every creation, so the search view is reset before any saved state is applied.
    configureSearchView()
    if (savedInstanceState != null) {
      // Reads the flag that onSaveInstanceState wrote under the same key.
      this.shouldShowCategories = savedInstanceState["show_categories"] as Boolean
      restoreShowingFragment(savedInstanceState)
    } else {
      // On a fresh start there is nothing to restore, so the presenter is consulted.
      presenter.shouldShowCategories()
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    val activity = activity
    if (activity != null) {
      // clear the runnable (remove from the handler queue)
      val focusView = activity.currentFocus
      // Only the queue of the currently focused view is touched, and nothing happens if no view
      // has focus.
      focusView?.removeCallbacks(runnable)
    }
  }

  override fun onCreateOptionsMenu(
    menu: Menu,
    inflater: MenuInflater
  ) {
    super.onCreateOptionsMenu(menu, inflater)
    categoriesItem = menu.findItem(R.id.categories_action)
    val searchResultsFragment = searchResultsFragment
    // All four conditions must hold. Example: results added and visible but shouldShowCategories
    // false keeps the item hidden.
    categoriesItem?.isVisible = searchResultsFragment != null && searchResultsFragment.isAdded && searchResultsFragment.isVisible && shouldShowCategories
  }

  override fun onResume() {
    super.onResume()
    trackScreen()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Clears the empty, error and snackbar views and search focus before the length check, so even a
   * too-short query resets the screen.
   */
  fun performSearch(query: String?) {
    hideEmptyView()
    hideErrorView()
    clearSnackBar()
    clearSearchFocus()
    // Applied before the length check; it has no effect while categoriesItem is still null.
    categoriesItem?.setVisible(shouldShowCategories)
    // With SEARCH_MINIMUM_SEARCH_CHARS at 2, "a" returns here while "ab" goes on to show results.
    if (query == null || query.length < SEARCH_MINIMUM_SEARCH_CHARS) {
      return
    }
    val activity = activity
    if (activity != null) {
      val searchView = activity.findViewById<SearchView>(ViewIds.top_searchview)
      if (searchView != null) {
        // Passing false puts the text into the search view without submitting it again.
        searchView.setQuery(query, false)
      }
    }
    showSearchResultsFragment(query)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    var fragmentTag: String? = null
    // Categories take precedence if both report visible. If neither is visible, no tag is written
    // and restore re-shows nothing.
    if (categoriesFragment?.isVisible == true) {
      fragmentTag = CategoriesFragment::class.java.name
    } else if (searchResultsFragment?.isVisible == true) {
      fragmentTag = SearchResultsFragment2::class.java.name
    }
    if (fragmentTag != null) {
      outState.putString("showing_fragment", fragmentTag)
    }
    // An empty string is saved when there is no activity or search view, so this key always holds
    // a String.
    val query =
      activity?.findViewById<SearchView>(ViewIds.top_searchview)?.query?.toString() ?: ""
    outState.putString("search_query", query)
    outState.putBoolean("show_categories", shouldShowCategories)
    // Stores the child fragments under the keys that restoreShowingFragment reads back with
    // getFragment.
    childFragmentManager.putFragmentSafe(
        outState,
        "results_fragment",
        searchResultsFragment
    )
    childFragmentManager.putFragmentSafe(
        outState,
        "categories_fragment",
        categoriesFragment
    )
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    val id = item?.itemId
    // Consumes only the categories action, which shows categories and logs a click event. Other
    // items go to the superclass.
    return if (id == R.id.categories_action) {
      showCategoriesFragment()
      val eventName = getString(R.string.an_click_categories_menu)
      Analytics.INSTANCE.trackClick(eventName)
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  private fun restoreShowingFragment(savedInstanceState: Bundle) {
    // Reattaches the saved child fragments first, so the show methods below reuse them instead of
    // creating new ones.
    categoriesFragment = childFragmentManager.getFragment(
        savedInstanceState,
        "categories_fragment"
    ) as CategoriesFragment?
    searchResultsFragment = childFragmentManager.getFragment(
        savedInstanceState,
        "results_fragment"
    ) as SearchResultsFragment2?
    if (savedInstanceState["showing_fragment"] is String) {
      // The saved class name picks which child to show again. An unknown name shows neither.
      val fragmentToShow = savedInstanceState["showing_fragment"] as String?
      if (fragmentToShow == CategoriesFragment::class.java.name) {
        showCategoriesFragment()
      } else if (fragmentToShow == SearchResultsFragment2::class.java.name) {
        // The query saved with the tag is handed back to the results fragment.
        showSearchResultsFragment(savedInstanceState["search_query"] as String)
      }
    }
  }

  override fun showEmptyView() {
    // The empty state clears the flag, so the categories item stays hidden.
    shouldShowCategories = false
    val emptyViewStub: ViewStub? = view!!.findViewById(ViewIds.viewstub_empty_view)
    // Inflating replaces the stub in the hierarchy with the empty-state layout it refers to.
    emptyView = emptyViewStub?.inflate()
    var cta: Button? = null
    var header: TextView? = null
    var imageView: ImageView? = null
    if (emptyView != null) {
      cta = emptyView!!.findViewById<Button>(R.id.empty_state_view_cta_b)
      header = emptyView!!.findViewById<TextView>(R.id.empty_state_view_message_tv)
      imageView = emptyView!!.findViewById<ImageView>(R.id.empty_state_view_image_iv)
    }
    if (cta != null) {
      // The call-to-action button is hidden, leaving only the message and the image.
      cta.setGone()
    }
    if (header != null) {
      val message = getString(R.string.search_empty_state_begin_your_search_here)
      header.text = message
    }
    if (imageView != null) {
      imageView.setImageResource(R.drawable.empty_state_search)
    }
    if (emptyView != null) {
      emptyView!!.setVisible()
    }
  }

  fun hideEmptyView() {
    // Does nothing until showEmptyView has inflated the stub.
    if (emptyView != null) {
      emptyView!!.setGone()
    }
  }

  /**
   * Sets the flag before showing categories, so the menu item can appear once results are shown.
   */
  override fun showCategories() {
    shouldShowCategories = true
    showCategoriesFragment()
  }

  /**
   * Configures the activity's top SearchView, not a view owned by this fragment. It does nothing
   * if the activity or the view is missing.
   */
  private fun configureSearchView() {
    val activity = activity
    if (activity != null) {
      val searchView = activity.findViewById<SearchView>(ViewIds.top_searchview)
      if (searchView != null) {
        val searchManager =
          activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Links the field to the activity's searchable configuration obtained from SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))
        // Int.MAX_VALUE lifts the width cap so the field can span the bar.
        searchView.maxWidth = Int.MAX_VALUE
        // Together with the next line, keeps the field expanded instead of collapsing to an icon.
        searchView.isIconified = false
        searchView.setIconifiedByDefault(false)
        searchView.isFocusable = false
        // Focus on the query text clears the snackbar via SearchFocusListener.
        searchView.setOnQueryTextFocusChangeListener(
            SearchFocusListener(
                activity,
                this
            )
        )
        // Starts with no focus and empty text, also before a restore.
        clearSearchFocus()
        clearSearchText()
      }
    }
  }

  /**
   * Resets the search box, swaps categories into the container and turns the options menu off, so
   * the categories item is not offered here.
   */
  private fun showCategoriesFragment() {
    clearSearchFocus()
    clearSearchText()
    if (categoriesFragment == null) {
      categoriesFragment = newInstanceOfCategoriesFragment()
    }
    childFragmentManager.replace(
        R.id.search_fragment_container,
        categoriesFragment
    )
    setHasOptionsMenu(false)
  }

  private fun showSearchResultsFragment(searchQuery: String) {
    // Created with the first query only; later calls reuse this instance.
    if (searchResultsFragment == null) {
      searchResultsFragment = newInstanceOfSearchResultsFragment(
          searchQuery
      )
    }
    if (searchResultsFragment != null) {
      // A visible fragment runs performSearch at once. Otherwise, as for a newly created one,
      // updateSearchQuery gets the query before the fragment is shown.
      if (searchResultsFragment!!.isVisible) {
        searchResultsFragment!!.performSearch(searchQuery)
      } else {
        searchResultsFragment!!.updateSearchQuery(searchQuery)
      }
    }
    childFragmentManager.replace(
        R.id.search_fragment_container,
        searchResultsFragment
    )
    // Turning the menu on leads to onCreateOptionsMenu, which decides whether the categories item
    // shows.
    setHasOptionsMenu(true)
  }

  /**
   * The data arguments are ignored, and the same screen and name strings are sent each time.
   */
  override fun trackScreen(vararg data: String) {
    val screen = getString(R.string.an_search)
    val name = getString(R.string.an_search_query)
    Analytics.INSTANCE.trackScreen(screen, name)
  }

  private fun clearSearchText() {
    val activity = activity
    if (activity != null) {
      val searchView = activity.findViewById<SearchView>(ViewIds.top_searchview)
      // Passing false clears the text without submitting.
      searchView?.setQuery("", false)
    }
  }

  private fun clearSearchFocus() { // clear search text focus
    // Moving focus to the container takes it off the SearchView. view!! needs the fragment's view
    // to exist, so this must run after onCreateView.
    view!!.findViewById<FrameLayout>(ViewIds.search_fragment_container).requestFocus()
    if (activity != null) {
      val focusView = activity!!.currentFocus
      if (focusView != null) { // but wait some time before hiding the keyboard
        // The shared runnable is posted on the newly focused view, which is the view
        // onConfigurationChanged removes it from.
        focusView.postDelayed(runnable, 50)
      }
    }
  }
}
