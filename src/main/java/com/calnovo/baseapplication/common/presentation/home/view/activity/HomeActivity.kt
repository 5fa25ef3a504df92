/*
 * Runs the home screen: a bottom navigation bar drives a view pager of tab fragments built by
 * HomeTabPagerAdapter, and the activity also owns the toolbar title and search mode, a full-screen
 * sign-in fragment overlay, and a bottom sheet of actions for library issues. Injection runs first
 * in onCreate, then the layout is inflated and wired, and deep-link extras are applied last
 * because they select a bottom-bar tab. Tab selection flows through onNavigationItemSelected into
 * the pager, the sign-in overlay, analytics and the toolbar. Incoming intents and activity results
 * are routed to the presenter or to the Read and Search tab fragments, with defaultTabMenuId and
 * enableOptionsMenu as the state shared between these paths.
 */
package com.calnovo.baseapplication.common.presentation.home.view.activity

import app.presenter.Destroyable

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.SearchRecentSuggestions
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.search.history.RecentSearchHistory
import app.auth.view2.SignInFragment
import app.auth.view2.newInstanceOfSignInFragment
import app.bookmarks.model.LibraryIssueView
import app.ui.callbacks.BottomSheetController
import app.ui.callbacks.LoginListener
import app.ui.callbacks.SignInVisibilityListener
import app.ui.callbacks.SystemBarsController
import app.navigation.injection.Initializer
import app.di.component.HomeComponent
import app.di.factory.HomeModule
import com.calnovo.baseapplication.common.presentation.common.extensions.FragmentStateUtils
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible
import app.rx.UiUtils
import app.issues.args.IssuePurchaseArgs
import app.storefront.inject.SearchFragment
import com.audiencemedia.app483.R
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import com.calnovo.baseapplication.common.presentation.common.view.custom.BottomSheetManager
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoBottomSheetElement
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeTabPagerAdapter.HomeTab
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryFragment
import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.branch.referral.Branch
import org.greenrobot.eventbus.EventBus

/**
 * The activity is its own listener for bottom-bar selection, bottom-sheet element clicks and
 * toggles, and sign-in events, so all of those callbacks land in the methods below.
 */
class HomeActivity : BaseErrorActivity(), Initializer, BottomNavigationView.OnNavigationItemSelectedListener,
	HomeView, SystemBarsController, BottomSheetController, LoginListener,
	SignInVisibilityListener, CalnovoBottomSheetElement.OnBottomSheetElementClickListener,
	CalnovoBottomSheetElement.OnElementEnabledListener {

	/**
	 * Set by initializeInjector in onCreate; reading it before that throws because it is lateinit.
	 */
	@Inject
	lateinit var presenter: HomePresenter

	override fun getPresenter(): Destroyable = presenter
	/**
	 * Supplies the authority and mode that onNewIntent passes to SearchRecentSuggestions.
	 */
	@Inject
	lateinit var recentSearchRepository: RecentSearchHistory

	/**
	 * Null until initializeBottomSheet runs from getViews, which is why every use goes through a
	 * safe call.
	 */
	private var bottomSheetManager: BottomSheetManager? = null

	/**
	 * Lazy, so the dialog is only built the first time showBlockingProgress or
	 * hideBlockingProgress touches it.
	 */
	private val blockingProgressDialog: ProgressDialog by lazy { ProgressDialog(this) }

	/**
	 * True only while the search tab is selected; onCreateOptionsMenu reads it, and it survives
	 * recreation through onSaveInstanceState.
	 */
	private var enableOptionsMenu: Boolean = false
	private var currentItem: Int = 0

	private var adapter: HomeTabPagerAdapter? = null
	/**
	 * The tab that back press returns to, and the only tab from which back press leaves the
	 * activity; deep-link extras can replace it.
	 */
	internal var defaultTabMenuId = R.id.menu_shop

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initializeInjector()
		checkRestoringState(savedInstanceState)
		getViews()
		trackEventAppStart()
		checkDeepLinkNavigation(intent)
	}

	private fun checkPendingBranchIoDeepLinks() {
		Branch.getInstance().initSession(DeepLinkInitListener(this), this.intent.data, this)
	}

	override fun onResume() {
		super.onResume()

		// Removing the sticky event stops an earlier IssuePurchaseArgs from being delivered to
		// subscribers that register after this point.
		EventBus.getDefault().removeStickyEvent(IssuePurchaseArgs::class.java)

		// Runs on every resume, not just in onCreate, so a link carried by the current intent is
		// checked each time the screen returns.
		checkPendingBranchIoDeepLinks()

		// The adapter refreshes its data first, then notifyDataSetChanged makes the pager rebind
		// its pages.
		adapter?.refresh()
		adapter?.notifyDataSetChanged()
	}

	private fun checkRestoringState(savedInstanceState: Bundle?) {

		// On a fresh launch the bundle is null and the field defaults stay in place.
		if (savedInstanceState != null) {
			enableOptionsMenu = savedInstanceState.getBoolean(KEY_ACTION_MENU)
			defaultTabMenuId = savedInstanceState.getInt(KEY_TAB_MENU_ID)
		}
	}

	override fun initializeInjector() {
		HomeComponent.builder()
				.applicationComponent(applicationComponent)
				.activityModule(activityModule)
				.homeModule(HomeModule(this))
				.build()
				.inject(this)
	}

	/**
	 * Does nothing unless a sign-in fragment exists; it is shown only while the visible page is
	 * MyLibraryFragment, in which case the library's top bar menu is hidden, and it is hidden but
	 * kept on every other tab.
	 */
	internal fun shouldShowSignIn() {
		getSignInFragment()?.let {
			if (getCurrentFragment() is MyLibraryFragment) {
				FragmentStateUtils.show(supportFragmentManager, it)
				(getFragment(HomeTab.READ) as? MyLibraryFragment)?.showTopBarMenu(false)
			} else {
				FragmentStateUtils.hide(supportFragmentManager, it)
			}
		}
	}

	private fun getViews() {
		// Inflation must come first because the synthetic view properties used by the steps below
		// are null until the layout exists.
		setContentView(R.layout.activity_home)

		initializeBottomSheet()
		setToolbar()
		setBottomBar()
		setViewPager()
	}

	override fun getCoordinatorLayout(): CoordinatorLayout = coordinator_layout

	override fun hideBars() {
		app_bar?.setExpanded(false)
	}

	override fun showBars() {
		app_bar?.setExpanded(true)
	}

	private fun setViewPager() {
		// Pager pages mirror the bottom bar tabs in order; each tab id is mapped to a HomeTab, and
		// any id without a mapping becomes STOREFRONT.
		val fragmentKeys = bottom_bar.getTabIds().map { getFragmentKeyForMenuItem(it.toInt()) }

		val tempAdapter = HomeTabPagerAdapter(supportFragmentManager, fragmentKeys)
		tempAdapter.onFinishSubject.subscribe(DefaultTabSelectAction<Boolean>(this))

		viewpager.adapter = tempAdapter
		// Setting the limit to the page count keeps every tab page alive off screen, so
		// getFragment can still reach, for example, the Read tab while Search is showing.
		viewpager.offscreenPageLimit = fragmentKeys.size
		adapter = tempAdapter
	}

	private fun initializeBottomSheet() {
		bottomSheetManager = BottomSheetManager(this, zbs_bottom_sheet)
		bottomSheetManager?.initializeBottomSheet()

		// Tapping the dimmed cover behind the sheet hides the sheet.
		ll_cover_for_bottom_sheet?.setOnClickListener(HideBottomSheetClickListener(this))
	}

	private fun setToolbar() {
		toolbar
				?.initialize(this)
				?.setImageVisibility(true)
				?.setImage(R.drawable.ic_toolbar_logo)
	}

	private fun setBottomBar() {
		removeExtraPaddingFromNavigationMenuItems()

		bottom_bar.setOnNavigationItemSelectedListener(this)

		// The defaultHomeTab string holds a view id name that is resolved at runtime;
		// getIdentifier returns 0 when the name is unknown.
		defaultTabMenuId = resources.getIdentifier(
				getString(R.string.defaultHomeTab),
				"id", packageName
		)

		// If the resolved tab is not shown in the bottom bar, menu_shop becomes the default
		// instead.
		if (!bottom_bar.actionIsShownInBottomBar(defaultTabMenuId)) {
			defaultTabMenuId = R.id.menu_shop
		}
	}

	/**
	 * Clears the padding of each item's largeLabel text view, but only when the bar's first child
	 * is a BottomNavigationMenuView; items without that label are skipped.
	 */
	private fun removeExtraPaddingFromNavigationMenuItems() {
		val bottomNavigationMenu = bottom_bar.getChildAt(0)
		if (bottomNavigationMenu is BottomNavigationMenuView) {
			val bottomNavigationMenuItems = bottomNavigationMenu.childCount

			for (i in 0 until bottomNavigationMenuItems) {
				val bottomNavigationMenuItem = bottomNavigationMenu.getChildAt(i)
				val labelTextView =
						bottomNavigationMenuItem.findViewById<TextView>(com.calnovo.sdk.R.id.largeLabel)
				labelTextView?.setPadding(0, 0, 0, 0)
			}
		}
	}

	override fun onNavigationItemSelected(item: MenuItem): Boolean {
		onTabClicked(item)

		// Only the search tab enables the options menu and toolbar search mode; every other tab
		// turns them off.
		if (item.itemId != R.id.menu_search) {
			hideOptionsMenu()
		} else {
			showOptionsMenu()
		}

		showBars()

		// Tabs without a title mapping, such as shop, hide the toolbar title.
		getToolbarTitle(item)?.let {
				setToolbarTitle(it)
			} ?: run {
				hideToolbarTitle()
			}

		// Returning true tells the bottom bar to display the item as selected.
		return true
	}

	override fun onShowSignIn() {
		// The tag lookup keeps at most one sign-in fragment; repeated calls while it is present do
		// nothing.
		if (getSignInFragment() == null) {
			val sourceScreen = getString(R.string.start_reading)
			val an_value = getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_library)
			val signInFragment: SignInFragment =
					newInstanceOfSignInFragment(sourceScreen, an_value)

			CoroutineScope(Dispatchers.Main).launch {
				// Replacing android.R.id.content puts the fragment over the whole activity;
				// commitNow is synchronous, so shouldShowSignIn can find it by tag right after.
				supportFragmentManager
						.beginTransaction()
						.replace(android.R.id.content, signInFragment, SIGN_IN_TAG)
						.commitNow()
				shouldShowSignIn()
			}
		}
	}

	override fun onHideSignIn() {
		removeSignInFragment()
	}

	override fun showBlockingProgress() {
		blockingProgressDialog.show()
	}

	override fun hideBlockingProgress() {
		blockingProgressDialog.dismiss()
	}

	/**
	 * Removes the overlay, then lets the library react to the login and restores the top bar menu
	 * that shouldShowSignIn hid.
	 */
	override fun onLoginDone() {
		removeSignInFragment()
		(getFragment(HomeTab.READ) as? MyLibraryFragment)?.apply {
			loginDone()
			showTopBarMenu(true)
		}
	}

	private fun removeSignInFragment() {
		getSignInFragment()?.let {
			FragmentStateUtils.remove(supportFragmentManager, it)
		}
	}

	private fun getSignInFragment(): SignInFragment? {
		return supportFragmentManager.findFragmentByTag(SIGN_IN_TAG) as? SignInFragment
	}

	override fun showUnexpectedError() {
		Toast.makeText(this, R.string.unexpected_error, Toast.LENGTH_LONG)
			.show()
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)

		// A search query is first saved as a recent suggestion and then run in the Search tab, if
		// that fragment exists.
		if (intent != null && Intent.ACTION_SEARCH == intent.action) {
			val query = intent.getStringExtra(SearchManager.QUERY)

			val suggestions = SearchRecentSuggestions(
				this,
				recentSearchRepository.getRecentSearchAuthority(),
				recentSearchRepository.getRecentSearchMode()
			)
			suggestions.saveRecentQuery(query, null)

			(getFragment(HomeTab.SEARCH) as? SearchFragment)?.performSearch(query)
		}

		// Deep-link tab and featured-article extras are checked for every new intent, search or
		// not.
		checkDeepLinkNavigation(intent)

		checkToOpenFeaturedArticle(intent)
	}

	private fun getFragment(key: HomeTab): Fragment? {
		return (viewpager.adapter as? HomeTabPagerAdapter)?.getFragment(key)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Only successful results are handled; an explicit KEY_SPECIFIC_LOGIN_REQUEST_CODE extra
		// overrides the request code, so a result arriving with request code 1002 but that extra
		// set to 1001 goes to onLoginDone. An extra read as -1 matches no branch.
		if (Activity.RESULT_OK == resultCode) {
			val code: Int =
					if (data != null && data.hasExtra(KEY_SPECIFIC_LOGIN_REQUEST_CODE))
						data.getIntExtra(KEY_SPECIFIC_LOGIN_REQUEST_CODE, -1)
					else requestCode

			when (code) {
				SIGN_IN_REQUEST_CODE -> onLoginDone()
				OPEN_ISSUE_REQUEST_CODE -> showFeaturedArticle(data)
				ISSUE_PURCHASED_REQUEST_CODE -> refreshLibraryIssues(data)
				GOOGLE_SIGN_IN_REQUEST_CODE -> getSignInFragment()?.onGoogleAuthorizationResult(data)
				FACEBOOK_SIGN_IN_REQUEST_CODE ->
					getSignInFragment()?.onFacebookSignInActivityResult(requestCode, resultCode, data)
			}
		}
	}

	private fun refreshLibraryIssues(data: Intent?) {
		data?.extras?.let { extras ->
			extras.getBoolean(EXTRA_GROUPED_ISSUES)
			(getFragment(HomeTab.READ) as? MyLibraryFragment)?.reloadIssues()
		}
	}

	private fun showFeaturedArticle(data: Intent?) {
		if (data != null) {
			// The cast is unchecked, so the extra must hold a FeaturedArticleInformation whenever
			// data is present.
			val featuredArticleInformation =
					data.getParcelableExtra<Parcelable>(EXTRA_FEATURED_ARTICLE_BUNDLE_KEY) as FeaturedArticleInformation
			presenter.openIssueDetail(featuredArticleInformation, getString(R.string.an_value_open_issue_profile_source_screen_conversion_box))
		}
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		// invalidateOptionsMenu in showOptionsMenu and hideOptionsMenu re-runs this, so the menu
		// appears and disappears with the search tab.
		if (enableOptionsMenu) {
			menuInflater.inflate(R.menu.menu_home, menu)
			toolbar?.setSearchMode(true)
		}
		return true
	}

	override fun setupBottomSheetElements(myLibraryIssueView: LibraryIssueView) {
		// The cover becomes visible together with the sheet, and the activity registers as both
		// the click and the enabled listener.
		ll_cover_for_bottom_sheet?.setVisible()
		bottomSheetManager?.setupBottomSheet(this, this, myLibraryIssueView)
		bottomSheetManager?.showBottomSheet()
	}

	override fun hideBottomSheet() {
		ll_cover_for_bottom_sheet?.setGone()
		bottomSheetManager?.hideBottomSheet()
	}

	override fun onBackPressed() {
		// Back press first closes an open sheet, then returns to the default tab, and only leaves
		// the activity when the default tab is already selected.
		if (bottomSheetManager?.isBottomSheetShowing() == true) {
			bottomSheetManager?.hideBottomSheet()
			ll_cover_for_bottom_sheet?.setGone()
		} else {
			if (bottom_bar != null && bottom_bar.getCurrentTabMenuId() == defaultTabMenuId) {
				super.onBackPressed()
			} else {
				selectActionOnBottomBar(defaultTabMenuId)
			}
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The current tab is saved under the same key that checkRestoringState and deep links
		// read.
		outState.putInt(KEY_TAB_MENU_ID, bottom_bar.getCurrentTabMenuId())
		outState.putBoolean(KEY_ACTION_MENU, enableOptionsMenu)
	}

	private fun onTabClicked(item: MenuItem) {
		showFragment(getFragmentKeyForMenuItem(item.itemId))
		shouldShowSignIn()
		trackEventOnTabClicked(item)
	}

	private fun setCurrentItem(currentItem: Int) {
		// Passing false jumps straight to the page with no scroll animation.
		viewpager?.setCurrentItem(currentItem, false)
		this.currentItem = currentItem
	}

	private fun trackEventAppStart() {
		val title = getString(R.string.an_event_app_start)

		Analytics.INSTANCE.trackAction(title)
	}

	private fun trackEventOnTabClicked(item: MenuItem) {
		getTabClickEventTitle(item)?.let {
			Analytics.INSTANCE.trackClick(getString(it))
		}
	}

	private fun hideToolbarTitle() {
		toolbar?.setTitleVisibility(false)
	}

	private fun showFragment(key: HomeTab) {
		(viewpager.adapter as? HomeTabPagerAdapter)?.getPosition(key)?.let {
			setCurrentItem(it)
		}
	}

	private fun setToolbarTitle(titleId: Int) {
		toolbar?.setTitle(getString(titleId))
	}

	private fun showOptionsMenu() {
		toolbar?.setSearchMode(true)
		enableOptionsMenu = true
		invalidateOptionsMenu()
	}

	private fun hideOptionsMenu() {
		toolbar?.setSearchMode(false)
		enableOptionsMenu = false
		invalidateOptionsMenu()
	}

	private fun getToolbarTitle(item: MenuItem): Int? {
		return when (item.itemId) {
			R.id.menu_read -> R.string.my_library_title
			// The title depends on the item's label: any label other than the bottom_bar_explore
			// string gives the latest-news title.
			R.id.menu_explore -> {
				if (item.title != getString(R.string.bottom_bar_explore)) {
					R.string.bottom_bar_latest_news
				} else {
					R.string.bottom_bar_explore
				}
			}
			R.id.menu_search -> R.string.an_click_search
			R.id.menu_account -> R.string.settings_account

			else -> {
				null
			}
		}
	}

	/**
	 * Same label test as getToolbarTitle, so the analytics event follows the same explore or
	 * latest-news choice.
	 */
	private fun getTabClickEventTitle(item: MenuItem): Int? {
		return when (item.itemId) {
			R.id.menu_read -> R.string.an_click_menu_read
			R.id.menu_shop -> R.string.an_click_menu_shop
			R.id.menu_explore -> {
				if (item.title == getString(R.string.bottom_bar_explore)) {
					R.string.an_click_menu_explore
				} else {
					R.string.an_click_latest_news_icon
				}
			}
			R.id.menu_search -> R.string.an_click_search
			R.id.menu_account -> R.string.an_click_menu_more
			else -> {
				null
			}
		}
	}

	/**
	 * Any id not listed, including menu_shop, maps to STOREFRONT.
	 */
	private fun getFragmentKeyForMenuItem(itemId: Int): HomeTab {
		return when (itemId) {
			R.id.menu_read -> HomeTab.READ
			R.id.menu_explore -> HomeTab.EXPLORE
			R.id.menu_search -> HomeTab.SEARCH
			R.id.menu_account -> HomeTab.ACCOUNT
			else -> HomeTab.STOREFRONT
		}
	}

	private fun getCurrentFragment(): Fragment? {
		return viewpager?.let {
			(it.adapter as? HomeTabPagerAdapter)?.getFragment(it.currentItem) }
	}

	private fun checkDeepLinkNavigation(intent: Intent?) {
		if (intent != null &&
			intent.extras?.containsKey(KEY_TAB_MENU_ID) == true
		) {
			// The extra also replaces defaultTabMenuId, so back press afterwards returns to the
			// linked tab instead of the configured one.
			defaultTabMenuId = intent.getIntExtra(KEY_TAB_MENU_ID, defaultTabMenuId)
			selectActionOnBottomBar(defaultTabMenuId)
		}
	}

	internal fun selectActionOnBottomBar(itemId: Int) {
		// A tab that is not shown in the bar falls back to the shop tab.
		if (bottom_bar.actionIsShownInBottomBar(itemId)) {
			bottom_bar.selectTabByMenuId(itemId)
		} else {
			bottom_bar.selectTabByMenuId(R.id.menu_shop)
		}
	}

	override fun onElementEnabled(itemId: Int, myLibraryIssueViewClicked: LibraryIssueView, enabled: Boolean) {
		// Only the archive toggle is handled; other item ids are ignored.
		with(itemId) {
			when (this) {
				R.id.bottom_sheet_item_archive -> {
					(getFragment(HomeTab.READ) as? MyLibraryFragment)?.let {
						it.onArchiveEntitlementViewClicked(myLibraryIssueViewClicked, enabled)
					}
					// The sheet is hidden after BOTTOM_SHEET_HIDE_DELAY, which is 200 ms, instead
					// of right away.
					Handler().postDelayed(HideBottomSheetRunnable(this@HomeActivity),
							BOTTOM_SHEET_HIDE_DELAY)

					showArchiveConfirmation(
						myLibraryIssueViewClicked.publicationName,
						myLibraryIssueViewClicked.name, enabled
					)
				}
			}
		}
	}

	private fun showArchiveConfirmation(
		publicationName: String,
		issueTitle: String,
		archived: Boolean
	) {
		// Chooses the archive or unarchive message from the new state and formats it with the
		// publication name and issue title.
		val message = if (archived) {
			getString(R.string.my_library_issue_archive_success, publicationName, issueTitle)
		} else {
			getString(R.string.my_library_issue_unarchive_success, publicationName, issueTitle)
		}
		UiUtils.getSnackBar(findViewById(android.R.id.content),
			message,
			Snackbar.LENGTH_LONG).show()
	}

	override fun onBottomSheetElementClick(itemId: Int, myLibraryIssueViewClicked: LibraryIssueView) {
		with(itemId) {
			// Download, remove and delete each hide the sheet before forwarding the issue to the
			// library fragment; any unknown id only hides the sheet.
			when (this) {
				// Archiving is handled in onElementEnabled
				R.id.bottom_sheet_item_archive -> {
				}
				R.id.bottom_sheet_item_download -> {
					hideBottomSheet()
					(getFragment(HomeTab.READ) as? MyLibraryFragment)?.let {
						it.onDownloadEntitlementViewClicked(myLibraryIssueViewClicked)
					}
				}
				R.id.bottom_sheet_item_remove -> {
					hideBottomSheet()
					(getFragment(HomeTab.READ) as? MyLibraryFragment)?.let {
						it.onRemoveEntitlementViewClicked(myLibraryIssueViewClicked)
					}
				}
				R.id.bottom_sheet_item_delete -> {
					hideBottomSheet()
					(getFragment(HomeTab.READ) as? MyLibraryFragment)?.let {
						it.onDeleteEntitlementViewClicked(myLibraryIssueViewClicked)
					}
				}
				else -> hideBottomSheet()
			}
		}
	}

	private fun checkToOpenFeaturedArticle(intent: Intent?) {
		// Both extras must be present, and -1, the value used when either cannot be read, skips
		// opening; for example, ISSUE_ID 12 without FEATURED_ARTICLE_ID does nothing.
		if (intent != null &&
			intent.extras?.containsKey(ISSUE_ID) == true &&
			intent.extras?.containsKey(FEATURED_ARTICLE_ID) == true) {
			val issueId = intent.getIntExtra(ISSUE_ID, -1)
			val featuredArticleId = intent.getIntExtra(FEATURED_ARTICLE_ID, -1)

			if (issueId != -1 && featuredArticleId != -1) {
				presenter.openFeaturedArticle(issueId, featuredArticleId)
			}
		}
	}

	/**
	 * These keys are shared by instance-state saving, incoming intents and activity results, and
	 * the request codes are the values compared in onActivityResult.
	 */
	companion object {
		private const val SIGN_IN_TAG = "SIGN_IN_TAG"
		private const val KEY_ACTION_MENU = "ACTION_MENU_EXTRA"
		private const val KEY_TAB_MENU_ID = "TAB_MENU_ID_EXTRA"
		private const val ISSUE_ID = "ISSUE_ID"
		private const val FEATURED_ARTICLE_ID = "FEATURED_ARTICLE_ID"
		private const val EXTRA_GROUPED_ISSUES = "RESULT_GROUPED_ISSUES"
		private const val EXTRA_FEATURED_ARTICLE_BUNDLE_KEY = "EXTRA_FEATURED_ARTICLE_BUNDLE_KEY"
		private const val KEY_SPECIFIC_LOGIN_REQUEST_CODE = "EXTRA_SPECIFIC_LOGIN_REQUEST_CODE"
		private const val SIGN_IN_REQUEST_CODE = 1001
		private const val OPEN_ISSUE_REQUEST_CODE = 1002
		private const val ISSUE_PURCHASED_REQUEST_CODE = 1004
		private const val GOOGLE_SIGN_IN_REQUEST_CODE = 7777
		private const val FACEBOOK_SIGN_IN_REQUEST_CODE = 64206
		private const val BOTTOM_SHEET_HIDE_DELAY = 200L
	}
}
