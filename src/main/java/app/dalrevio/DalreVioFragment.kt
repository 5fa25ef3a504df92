/*
 * Shows a paged, staggered grid of stories loaded by an injected presenter, and switches between
 * data, loading, empty and error states as that presenter calls back through DalreVioView.
 * onCreate builds the injector and restores any saved story list and page number.
 * onActivityCreated then sets up the grid and its listeners and requests the first page. The
 * presenter's nextPageNum is shared state: page 1 means the first page is loading, which turns on
 * the shimmer placeholders. storyViewList is the list handed to the adapter, so every append to it
 * is followed by an adapter notification.
 */
package app.dalrevio

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.navigation.injection.Initializer
import app.navigation.injection.ScreenTracker
import app.di.component.DalreVioComponent
import app.di.component.DalreVioComponent2
import app.di.factory.FeaturedModule
import app.di.factory.FragmentModule
import app.di.factory.NewsModule
import app.storefront.dalrevio.presenter.DalreVioPresenter
import app.storefront.dalrevio.presenter.DalreVioView
import app.storefront.dalrevio.adapter.DalreVioAdapter
import storefront.story.StoryView
import app.ui.snackbar.SnackbarBaseFragment
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.SpacingItemDecoration
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_featured_articles.view.*

class DalreVioFragment : SnackbarBaseFragment(), Initializer, DalreVioView, DalreVioAdapter.OnClickIssueItemListener, DialogInterface.OnCancelListener, ScreenTracker {
    // Returns the injected field, so reading it before initializeInjector has run throws an
    // uninitialized-lateinit error.
    override val presenter: DalreVioPresenter
        get() = dalreVioPresenter
    // Set true in showLoading and false in hideLoading and before the first load.
    internal var isLoading: Boolean = false
    @Inject
    lateinit var dalreVioPresenter: DalreVioPresenter
    // onCreate may replace this with the saved list before getViews builds the adapter, so the
    // adapter is created with the restored stories.
    private var storyViewList: ArrayList<StoryView> = ArrayList()
    private lateinit var adapter: DalreVioAdapter
    private lateinit var gridLayoutManager: StaggeredGridLayoutManager
    // Built on first access and may be null, so every use goes through safe calls.
    private val progressDialog: ProgressDialog? by lazy { BlockingProgressInitializer(this).invoke() }
    private val emptyView: View by lazy { EmptyViewInitializer(this).invoke() }

    // Needs the inflated view and must run before setViewsListeners, which reads
    // gridLayoutManager. The column count comes from an integer resource.
    private fun getViews() {
        requireView().swipe_refresh_layout.setColorSchemeResources(R.color.colorAccent)
        adapter = DalreVioAdapter(context, storyViewList, this@DalreVioFragment)
        gridLayoutManager = StaggeredGridLayoutManager(resources.getInteger(R.integer.articles_column_count), StaggeredGridLayoutManager.VERTICAL)
        requireView().recycler_view.layoutManager = gridLayoutManager
        requireView().recycler_view.addItemDecoration(SpacingItemDecoration(activity, R.dimen.grid_item_margin))
        // With no item animator, rows appended by showData appear without change animations.
        requireView().recycler_view.itemAnimator = null
        requireView().recycler_view.adapter = adapter
    }

    private fun hideEmptyView() {
        emptyView.visibility = View.GONE
    }

    // Shimmer placeholders are only shown while the first page loads
    private fun hideGhostModeIfNecessary() {
        // True only while nextPageNum still equals INITIAL_NEXT_PAGE_RECYCLER (1), so later pages
        // never remove placeholders that were never shown.
        if (dalreVioPresenter.nextPageNum == DalreVioFragmentFactory.INITIAL_NEXT_PAGE_RECYCLER) {
            requireView().recycler_view.hideShimmerAdapter()
        }
    }

    private fun hideRecyclerView() {
        requireView().recycler_view.visibility = View.GONE
    }

    // The page is reset before the request so that showLoading sees page 1 and shows the shimmer
    // for a fresh load.
    internal fun loadDalreVio() {
        adapter.clearDataSet()
        dalreVioPresenter.nextPageNum = DalreVioFragmentFactory.INITIAL_NEXT_PAGE_RECYCLER
        dalreVioPresenter.getExploreContent()
    }

    // Shared by both story error callbacks. It does nothing once the fragment has no context, and
    // the retry snackbar is bound to the story that failed.
    private fun onGetStoryError(storyView: StoryView, message: String, buttonText: String, error: Throwable) {
        Log.e(DalreVioFragmentFactory.TAG, "Story request error", error)
        if (context != null) {
            hideBlockingProgress()
            showSnackbar(message, buttonText, StoryClickListener(this, storyView), true)
        }
    }

    private fun setViewsListeners() {
        requireView().swipe_refresh_layout.setOnRefreshListener(PullToRefreshListener(this))
        // gridLayoutManager is lateinit, so getViews must already have run.
        requireView().recycler_view.addOnScrollListener(EndlessScrollListener(this, gridLayoutManager))
    }

    private fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
    }

    private fun showGhostModeIfNecessary() {
        if (dalreVioPresenter.nextPageNum == DalreVioFragmentFactory.INITIAL_NEXT_PAGE_RECYCLER) {
            requireView().recycler_view.showShimmerAdapter()
        }
    }

    private fun showRecyclerView() {
        requireView().recycler_view.visibility = View.VISIBLE
    }

    // If the dialog is null or not showing, this does nothing.
    override fun hideBlockingProgress() {
        if (isAdded && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    // The swipe spinner is stopped only if it is running, and the adapter's loading state is
    // cleared as well.
    override fun hideLoading() {
        if (isAdded) {
            isLoading = false
            if (requireView().swipe_refresh_layout.isRefreshing) {
                requireView().swipe_refresh_layout.setRefreshing(false)
            }
            adapter.setLoading(false)
        }
    }

    // Both branches inject the same presenter field. activity!! throws if the fragment is
    // detached, and this must run before anything touches the presenter.
    override fun initializeInjector() {
        // Without a latest news URL the screen is backed by the featured articles module
        if (resources.getString(R.string.latest_news_url).isEmpty()) {
            DalreVioComponent.builder()
                .applicationComponent((activity!!.application as CalnovoApplication).applicationComponent)
                .fragmentModule(FragmentModule(this))
                .dalreVioModule(FeaturedModule(this)).build().inject(this)
        } else {
            DalreVioComponent2.builder()
                .applicationComponent((activity!!.application as CalnovoApplication).applicationComponent)
                .fragmentModule(FragmentModule(this))
                .latestNewsModule(NewsModule(this)).build().inject(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views are wired before loadDalreVio, because loading uses the adapter and the recycler
        // view.
        getViews()
        setViewsListeners()
        isLoading = false
        loadDalreVio()
    }

    // Cancelling the progress dialog is forwarded to the presenter only while the fragment is
    // attached.
    override fun onCancel(dialogInterface: DialogInterface) {
        if (isAdded) {
            dalreVioPresenter.onLoadingCancelled()
        }
    }

    override fun onClickIssueItem(storyView: StoryView, pos: Int) {
        dalreVioPresenter.clickOnStoryItem(storyView)
        // These analytics list and screen names come from string resources and are sent with the
        // tapped position.
        val list = getString(R.string.an_list_explore_articles)
        val layout = getString(R.string.an_screen_explore)
        dalreVioPresenter.trackClickOnArticle(storyView, pos, list, layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because the restore below writes to the presenter's
        // nextPageNum. Without saved state, the method returns early.
        initializeInjector()
        val bundle = savedInstanceState ?: return
        storyViewList = bundle.getParcelableArrayList(DalreVioFragmentFactory.EXTRA_STORY_LIST)
        dalreVioPresenter.nextPageNum = bundle.getInt(DalreVioFragmentFactory.EXTRA_STORY_LIST_PAGE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_featured_articles, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the progress dialog so that it does not outlive the fragment.
        hideBlockingProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onGetStoryNetworkError(storyEntity: StoryView, error: Throwable) {
        if (isAdded) {
            onGetStoryError(storyEntity, getString(R.string.network_error), getString(R.string.retry), error)
        }
    }

    override fun onGetStoryUnexpectedError(storyEntity: StoryView, error: Throwable) {
        if (isAdded) {
            onGetStoryError(storyEntity, getString(R.string.unexpected_error), getString(R.string.retry), error)
        }
    }

    override fun onNetworkError() {
        if (isAdded) {
            // With exactly one child in the recycler, the full-screen error view replaces the
            // list. Otherwise the loaded items stay and a snackbar offers a retry.
            if (requireView().recycler_view.childCount == 1) {
                showNetworkErrorView(requireView().viewstub_error_view, RetryButtonClickListener(this))
                hideRecyclerView()
            } else {
                showSnackbar(getString(R.string.network_error), getString(R.string.retry), EmptyStateRetryClickListener(this), true)
            }
            hideEmptyView()
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These two values are read back in onCreate on recreation.
        outState.putParcelableArrayList(DalreVioFragmentFactory.EXTRA_STORY_LIST, storyViewList)
        outState.putInt(DalreVioFragmentFactory.EXTRA_STORY_LIST_PAGE, dalreVioPresenter.nextPageNum)
    }

    override fun onUnexpectedError() {
        if (isAdded) {
            // Uses the same one-child rule as onNetworkError, but shows the unexpected-error view
            // and its listeners instead.
            if (requireView().recycler_view.childCount == 1) {
                showUnexpectedErrorView(requireView().viewstub_error_view, ErrorViewRetryClickListener(this))
                hideRecyclerView()
            } else {
                showSnackbar(getString(R.string.unexpected_error), getString(R.string.retry), ReloadClickListener(this), true)
            }
            hideEmptyView()
        }
    }

    override fun openLatestNew(contentUrl: String) {
        if (isAdded) {
            // Hands the URL to whichever activity handles ACTION_VIEW.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(contentUrl))
            startActivity(intent)
        }
    }

    override fun showBlockingProgress() {
        // The dialog is shown only when it exists and is not already visible, so repeated calls do
        // not stack.
        if (isAdded && progressDialog != null && progressDialog?.isShowing == false) {
            progressDialog?.show()
        }
    }

    override fun showData(storyViewList: MutableList<StoryView>) {
        if (isAdded) {
            hideErrorView()
            hideEmptyView()
            showRecyclerView()
            // The parameter shadows the field, hence this. For example, with 10 stories held and a
            // 5-story page, positionStart is 10 and rows 10 to 14 are inserted. From an empty
            // list, the whole grid is refreshed and animated instead.
            val positionStart = this.storyViewList.size
            this.storyViewList.addAll(storyViewList)
            if (positionStart == 0) {
                adapter.notifyDataSetChanged()
                requireView().recycler_view.scheduleLayoutAnimation()
            } else {
                adapter.notifyItemRangeInserted(positionStart, storyViewList.size)
            }
            hideGhostModeIfNecessary()
        }
    }

    override fun showEmptyData() {
        if (isAdded) {
            hideErrorView()
            showEmptyView()
            // The empty view replaces both the error view and the list.
            hideRecyclerView()
        }
    }

    override fun showLoading() {
        if (isAdded) {
            isLoading = true
            // The shimmer appears only for the first page, as checked in showGhostModeIfNecessary.
            adapter.setLoading(true)
            showGhostModeIfNecessary()
        }
    }

    override fun trackScreen(vararg params: String) {
        // Called from onResume. Any params are ignored.
        dalreVioPresenter.trackScreen()
    }
}
