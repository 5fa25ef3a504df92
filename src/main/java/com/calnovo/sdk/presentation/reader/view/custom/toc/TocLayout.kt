/*
 * Shows an issue's table of contents in a start-side navigation drawer that stays locked closed
 * until stories arrive. setup must run first: it builds the injected presenter and stores the
 * issue, navigation view, theme and listener. It then asks the presenter for stories, which come
 * back through showStories. That call unlocks the drawer and attaches a new adapter to the
 * drawer's recycler view. Theme callbacks store the theme, recolor the drawer title and
 * background, and pass the change to the adapter. Each row click goes to the listener and is
 * tracked as an analytics click with the story's first page.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import com.google.android.material.navigation.NavigationView
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerTocComponent
import com.calnovo.sdk.presentation.dagger.module.ActivityModule
import com.calnovo.sdk.presentation.dagger.module.TocModule
import com.calnovo.sdk.presentation.reader.view.TocContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import javax.inject.Inject

/**
 * Log tag for the injection error below.
 */
private val TAG = TocLayout::class.java.name

/** Toc layout class */
class TocLayout(context: Context, attrs: AttributeSet?) : DrawerLayout(context, attrs), TocContract.View {

  /** View actions */
  @Inject internal lateinit var presenter: TocContract.ViewActions

  /** Navigation view */
  private var navigationView: NavigationView? = null

  /** Listener */
  private var listener: OnClickTocItemListener? = null

  /** Adapter */
  private var tocAdapter: TocAdapter? = null

  /** Theme */
  private var readerTheme: ReaderTheme

  /** Issue information */
  private var issueInformation: IssueInformation? = null

  /** Light theme background */
  private val lightThemeBackground = android.R.color.white

  /** Sepia theme background */
  private val sepiaThemeBackground = R.color.zsdk_sepia_mode_bkg

  /** Grey theme background */
  private val greyThemeBackground = R.color.zsdk_grey_mode_bkg

  /** Dark theme background */
  private val darkThemeBackground = R.color.zsdk_dark_mode_bkg

  /** White text color */
  private val whiteTextColor = android.R.color.white

  /** Black text color */
  private val blackTextColor = android.R.color.black

  /** Initialize values */
  init {
    // Locked closed so the drawer cannot be swiped open while it has no stories; showStories
    // unlocks it.
    this.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    // Default until setup supplies the reader's theme.
    readerTheme = ReaderTheme.LIGHT
  }

  /** On press listener */
  interface OnClickTocItemListener {

    /** On clicked item */
    fun onClicked(storyView: TocStoryView)
  }

  /** Show nav drawer */
  override fun show() {
    openDrawer(Gravity.START)
  }

  /** Hide nav drawer */
  override fun hide() {
    closeDrawer(Gravity.START)
  }

  /** Show stories */
  override fun showStories(stories: List<TocStoryView>?) {
    // A null list leaves the drawer locked and any earlier adapter in place.
    stories?.let {
      setDrawerLockMode(LOCK_MODE_UNLOCKED)
      // The adapter starts with the theme current at this moment; later changes reach it through
      // the theme callbacks below.
      tocAdapter = TocAdapter(it, readerTheme, object : TocAdapter.OnClickItemListener {
        override fun onClick(storyView: TocStoryView) {
          listener?.onClicked(storyView)
          trackClickOnPage(storyView.firstPage)
        }
      })
      // If setup has not stored a navigation view, or that view holds nothing with this id, the
      // adapter is built but never shown.
      navigationView?.findViewById<RecyclerView>(R.id.nav_drawer_recycler_view)?.let {
        it.adapter = tocAdapter
        val layoutManager = LinearLayoutManager(it.context)
        it.layoutManager = layoutManager
        it.addItemDecoration(DividerItemDecoration(it.context, layoutManager.orientation))
      }
    }
  }

  /** On reader theme selected */
  override fun onLightThemeSelected() {
    setReaderTheme(ReaderTheme.LIGHT)
    // Before stories arrive the adapter is null, yet the stored theme still shapes the adapter
    // built later in showStories.
    tocAdapter?.onLightThemeSelected()
  }

  /** On reader theme selected */
  override fun onSepiaThemeSelected() {
    setReaderTheme(ReaderTheme.SEPIA)
    tocAdapter?.onSepiaThemeSelected()
  }

  /** On reader theme selected */
  override fun onGreyThemeSelected() {
    setReaderTheme(ReaderTheme.GREY)
    tocAdapter?.onGreyThemeSelected()
  }

  /** On reader theme selected */
  override fun onDarkThemeSelected() {
    setReaderTheme(ReaderTheme.DARK)
    tocAdapter?.onDarkThemeSelected()
  }

  /** Set up the layout and request the issue stories */
  override fun setup(
      issueInformation: IssueInformation,
      readerTheme: ReaderTheme,
      navigationView: NavigationView,
      listener: OnClickTocItemListener?
  ) {
    // The presenter is lateinit, so injection has to happen before the getStories call below.
    initializeInjector()
    this.issueInformation = issueInformation
    this.navigationView = navigationView
    // Runs after the navigation view is stored so applyTheme has a view to recolor.
    setReaderTheme(readerTheme)
    this.listener = listener
    // The stories arrive later through showStories, not as a return value.
    presenter.getStories(issueInformation)
  }

  // ==== START PRIVATES =============================================================================

  /** Initialize injector */
  private fun initializeInjector() {
    val builder = DaggerTocComponent.builder().applicationComponent(
        ApplicationComponentSingleton.applicationComponent).tocModule(TocModule(this))

    // ActivityModule is added only for an Activity context; any other context is logged and the
    // component is built without it.
    if (context is Activity) {
      builder.activityModule(ActivityModule(context as Activity))
    } else {
      Log.e(TAG, "Non appropriate context to inject module")
    }

    // Commit
    builder.build().inject(this)
  }

  /** Apply theme */
  private fun applyTheme() {
    // With no navigation view yet nothing is recolored, but the theme set by setReaderTheme is
    // kept for later.
    navigationView?.let {
      // Light and sepia use black title text and grey and dark use white title text; each theme
      // has its own background color.
      when (readerTheme) {
        ReaderTheme.LIGHT -> {
          val textView = it.findViewById<TextView>(R.id.tv_title)
          textView.setTextColor(ContextCompat.getColor(it.context, blackTextColor))
          it.setBackgroundColor(ContextCompat.getColor(it.context, lightThemeBackground))
        }
        ReaderTheme.SEPIA -> {
          val textView = it.findViewById<TextView>(R.id.tv_title)
          textView.setTextColor(ContextCompat.getColor(it.context, blackTextColor))
          it.setBackgroundColor(ContextCompat.getColor(it.context, sepiaThemeBackground))
        }
        ReaderTheme.GREY -> {
          val textView = it.findViewById<TextView>(R.id.tv_title)
          textView.setTextColor(ContextCompat.getColor(it.context, whiteTextColor))
          it.setBackgroundColor(ContextCompat.getColor(it.context, greyThemeBackground))
        }
        ReaderTheme.DARK -> {
          val textView = it.findViewById<TextView>(R.id.tv_title)
          textView.setTextColor(ContextCompat.getColor(it.context, whiteTextColor))
          it.setBackgroundColor(ContextCompat.getColor(it.context, darkThemeBackground))
        }
      }
    }
  }

  /** Set reader theme */
  private fun setReaderTheme(theme: ReaderTheme) {
    // The field is set first because applyTheme reads it rather than taking a parameter.
    readerTheme = theme
    applyTheme()
  }

  /** Track click event */
  private fun trackClickOnPage(page: Int) {
    // Without stored issue information the click is not tracked.
    issueInformation?.let {
      val params = ReaderTrackerHelper.getIssueInformationRelatedTrackParamsWithReadingMode(context, it)
      // The page goes in as a decimal string, so page 12 is sent as "12", added to the issue
      // params from the helper.
      params.put(context.getString(R.string.zsdk_an_param_page_number), page.toString())
      val clickAction = context.getString(R.string.zsdk_an_click_article_overview)
      Analytics.INSTANCE.trackClick(clickAction, params)
    }
  }

  // ==== END PRIVATES ===============================================================================
}
