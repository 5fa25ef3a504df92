/*
 * Shows one story in a web view and acts as the view for a presenter injected through Dagger.
 * onCreate builds the component, reads the story, position and page total from the arguments and
 * hands the story to the presenter. Each onResume asks the presenter to load the story, and the
 * body comes back through loadStory. While started, the fragment listens on the default EventBus
 * for font, theme and story-availability events. Taps, scrolls and bar visibility are forwarded to
 * the host activity, which must implement HtmlReaderActivityInterface.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.analytics.Analytics;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.common.util.UIUtils;
import com.calnovo.sdk.presentation.common.view.ConversionBoxView;
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton;
import com.calnovo.sdk.presentation.dagger.component.DaggerReaderStoryComponent;
import com.calnovo.sdk.presentation.dagger.module.FragmentModule;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryModule;
import com.calnovo.sdk.presentation.reader.StoryViewPresenter;
import com.calnovo.sdk.presentation.reader.event.ChangeFontEvent;
import com.calnovo.sdk.presentation.reader.event.ChangeThemeModeEvent;
import com.calnovo.sdk.presentation.reader.event.StoryAvailableEvent;
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem;
import com.calnovo.sdk.presentation.reader.model.StoryFeaturedViewItem;
import com.calnovo.sdk.presentation.reader.model.StoryViewItem;
import com.calnovo.sdk.presentation.reader.view.StoryViewContract;
import com.calnovo.sdk.presentation.reader.view.activity.FeaturedArticleReaderInterface;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface;
import com.calnovo.sdk.presentation.reader.view.custom.HidingScrollListener;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.core.content.ContextCompat;

public class StoryViewFragment extends Fragment implements StoryViewContract.View, HidingScrollListener {

  /**
   * Bundle keys used by newInstance and getExtras for the arguments, and by onSaveInstanceState
   * for the saved state.
   */
  private static final String ARG_STORY = "ARG_STORY";
  private static final String ARG_POSITION = "ARG_POSITION";
  private static final String ARG_TOTAL_PAGES = "ARG_TOTAL_PAGES";

  @Inject StoryViewPresenter presenter;

  /**
   * Non-null only while a conversion box is shown. It is set in showConversionBox and cleared by
   * onWebViewClicked or by the box's close callback, which reaches it through package access.
   */
  ConversionBoxView conversionBoxView;
  RelativeLayout backgroundLayout;
  /**
   * Set only when the host also implements FeaturedArticleReaderInterface and null otherwise, so
   * callers check it before use.
   */
  FeaturedArticleReaderInterface featuredArticleReaderInterface;
  private HtmlReaderActivityInterface htmlReaderInterface;
  private ProgressBar progressBar;
  private ReaderWebView readerWebView;
  private BaseStoryViewItem story;
  private int position;
  private int totalPages;

  /**
   * Background taps reach the host the same way web view taps do.
   */
  private void onBackgroundClicked(View view) {
    htmlReaderInterface.onActionUp();
  }

  /**
   * Reads back what newInstance stored. A fragment created without arguments would throw a
   * NullPointerException here, so newInstance is the expected way to build it.
   */
  private void getExtras() {
    Bundle extras = getArguments();
    story = extras.getParcelable(ARG_STORY);
    position = extras.getInt(ARG_POSITION);
    totalPages = extras.getInt(ARG_TOTAL_PAGES);
  }

  /**
   * Inflates without attaching to the container, because the fragment manager attaches the
   * returned view. It keeps the web view, progress bar and background layout for the view methods
   * below.
   */
  private View getViews(LayoutInflater inflater, ViewGroup container) {
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.zsdk_fragment_story_view, container, false);
    readerWebView = root.findViewById(R.id.reader_webview);
    progressBar = root.findViewById(R.id.progress_bar);
    backgroundLayout = root.findViewById(R.id.rl_background);
    backgroundLayout.setOnClickListener(this::onBackgroundClicked);
    return root;
  }

  /**
   * The position and page total are only stored and saved again; no method shown reads them
   * otherwise.
   */
  public static StoryViewFragment newInstance(final int position, final int totalPages, BaseStoryViewItem story) {
    StoryViewFragment fragment = new StoryViewFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_STORY, story);
    args.putInt(ARG_POSITION, position);
    args.putInt(ARG_TOTAL_PAGES, totalPages);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * A host that does not implement HtmlReaderActivityInterface makes the cast fail, and the
   * exception is rethrown with a message naming the interface. The featured interface is optional
   * and is checked with instanceof, so it never throws.
   */
  private void onAttachToContext(final Context context) {
    try {
      htmlReaderInterface = (HtmlReaderActivityInterface) context;
      if (context instanceof FeaturedArticleReaderInterface) {
        featuredArticleReaderInterface = (FeaturedArticleReaderInterface) context;
      }
    } catch (ClassCastException e) {
      throw new ClassCastException("You must implement HtmlReaderActivityInterface");
    }
  }

  //----------------------------------------------------------------------------------------------------------------------------------------
  // SUBSCRIBER
  //----------------------------------------------------------------------------------------------------------------------------------------

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStoryAvailable(StoryAvailableEvent event) {
    // Only an event whose publication, issue and story ids all match this fragment's story
    // triggers a reload. Events for other stories are ignored. A plain StoryViewItem is marked
    // completed before the presenter loads it again.
    if (story.getPublicationId() == event.getPublicationId()
        && story.getIssueId() == event.getIssueId()
        && story.getStoryId() == event.getStoryId()) {
      if (story instanceof StoryViewItem) {
        ((StoryViewItem) story).setCompleted(true);
      }
      presenter.loadStory();
    }
  }

  /**
   * Font and theme events are delivered on the main thread, so the web view can be changed
   * directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(final ChangeFontEvent event) {
    changeFontSize(event.getNewFontSize());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(final ChangeThemeModeEvent event) {
    changeViewMode(event.getNewTheme(), event.getOldTheme());
  }

  //----------------------------------------------------------------------------------------------------------------------------------------
  // SETUP
  //----------------------------------------------------------------------------------------------------------------------------------------

  private void setupComponent() {
    // Builds the reader story component from the application component plus fragment-scoped
    // modules and injects presenter. This must run before anything touches presenter, which is why
    // onCreate calls it first.
    DaggerReaderStoryComponent.builder()
        .applicationComponent(ApplicationComponentSingleton.INSTANCE.getApplicationComponent())
        .fragmentModule(new FragmentModule(this))
        .readerStoryModule(new ReaderStoryModule(this))
        .build()
        .inject(this);
  }

  /**
   * Shared by the three conversion box trackers. It puts the ids and names under parameter keys
   * taken from string resources, then sends them as a click when isClick is true and as an action
   * otherwise.
   */
  private void trackConversionBoxEvent(String publicationId, String issueId, String articleId,
                                       String articleName, String issueName, String eventName,
                                       boolean isClick) {
    Map<String, String> parameters = new HashMap<>();
    parameters.put(getString(R.string.zsdk_an_param_publication_id), publicationId);
    parameters.put(getString(R.string.zsdk_an_param_issue_id), issueId);
    parameters.put(getString(R.string.zsdk_an_param_article_id), articleId);
    parameters.put(getString(R.string.zsdk_an_param_article_name), articleName);
    parameters.put(getString(R.string.zsdk_an_param_publication_name), issueName);
    if (isClick) {
      Analytics.INSTANCE.trackClick(eventName, parameters);
    } else {
      Analytics.INSTANCE.trackAction(eventName, parameters);
    }
  }

  //----------------------------------------------------------------------------------------------------------------------------------------
  // LOGIC
  //----------------------------------------------------------------------------------------------------------------------------------------

  @Override
  public void loadStory(final String body, final ReaderTheme readerTheme, final ReaderFontSize readerFontSize) {
    readerWebView.loadStory(body, readerTheme, readerFontSize);
  }

  @Override
  public void showConversionBox() {
    // Only featured stories get a box; for any other story type nothing happens. The box is added
    // to the background layout before show is called, and its listener gets this fragment so that
    // closing can undo the addition.
    if (story instanceof StoryFeaturedViewItem) {
      final StoryFeaturedViewItem featuredViewItem = (StoryFeaturedViewItem) story;
      conversionBoxView = new ConversionBoxView(getActivity());
      conversionBoxView.setData(featuredViewItem);
      conversionBoxView.setOnConversionBoxListener(new ConversionBoxEventListener(this, featuredViewItem));
      backgroundLayout.addView(conversionBoxView);
      conversionBoxView.show();
    }
  }

  @Override
  public void trackConversionBoxOpened(final StoryFeaturedViewItem storyFeaturedViewItem) {
    // Takes all three ids from the passed item, whereas the issue-profile and close trackers take
    // them from this fragment's story.
    trackConversionBoxEvent(String.valueOf(storyFeaturedViewItem.getPublicationId()),
        String.valueOf(storyFeaturedViewItem.getIssueId()),
        String.valueOf(storyFeaturedViewItem.getStoryId()),
        storyFeaturedViewItem.getArticleName(), storyFeaturedViewItem.getPublicationName(),
        getString(R.string.zsdk_an_event_conversion_box_open), false);
  }

  @Override
  public void trackConversionBoxIssueProfile(final StoryFeaturedViewItem storyFeaturedViewItem) {
    // Ids come from the fragment's story and names from the passed item; the event is sent as a
    // click.
    trackConversionBoxEvent(String.valueOf(story.getPublicationId()), String.valueOf(story.getIssueId()),
        String.valueOf(story.getStoryId()), storyFeaturedViewItem.getArticleName(),
        storyFeaturedViewItem.getPublicationName(),
        getString(R.string.zsdk_an_click_conversion_box_issue_profile), true);
  }

  @Override
  public void trackConversionBoxClose(final StoryFeaturedViewItem storyFeaturedViewItem) {
    trackConversionBoxEvent(String.valueOf(story.getPublicationId()), String.valueOf(story.getIssueId()),
        String.valueOf(story.getStoryId()), storyFeaturedViewItem.getArticleName(),
        storyFeaturedViewItem.getPublicationName(),
        getString(R.string.zsdk_an_action_conversion_box_close), false);
  }

  @Override
  public boolean isTablet() {
    return UIUtils.isTablet(getContext());
  }

  @Override
  public int getScreenOrientation() {
    // Returns a Configuration orientation constant, for example portrait or landscape.
    return getResources().getConfiguration().orientation;
  }

  @Override
  public void setViewsViewMode(int colorId) {
    // colorId is a color resource id, resolved against the current context and applied to both the
    // layout and the web view.
    backgroundLayout.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    readerWebView.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
  }

  @Override
  public void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
    // INVISIBLE rather than GONE keeps the web view's space in the layout while the progress bar
    // shows.
    readerWebView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void hideLoading() {
    progressBar.setVisibility(View.GONE);
    readerWebView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showUnexpectedError() {
    // Skipped once the fragment is detached, since getActivity would then return null.
    if (isAdded()) {
      Toast.makeText(getActivity(), R.string.zsdk_unexpected_error_message, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void changeFontSize(ReaderFontSize readerFontSize) {
    readerWebView.changeFontSize(readerFontSize);
  }

  @Override
  public void changeViewMode(ReaderTheme newReaderTheme, ReaderTheme oldReaderTheme) {
    // Only the new theme reaches the web view; oldReaderTheme is not used.
    readerWebView.changeViewMode(newReaderTheme);
  }

  @Override
  public String getReaderDeviceType() {
    return UIUtils.getReaderDeviceType(getContext());
  }

  @Override
  public String getReaderOrientation() {
    return UIUtils.getReaderOrientation(getContext());
  }

  //----------------------------------------------------------------------------------------------------------------------------------------
  // LIFE CYCLE
  //----------------------------------------------------------------------------------------------------------------------------------------

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupComponent();
    // Arguments are read after injection and before the presenter receives the story, so presenter
    // and story both exist at that point.
    getExtras();
    presenter.setStoryViewItem(story);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return getViews(inflater, container);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Listeners are wired here because readerWebView exists only after onCreateView. The presenter
    // takes the web view's reader events, and this fragment takes the scroll and tap callbacks.
    readerWebView.setReaderWebViewListener(presenter);
    readerWebView.setHidingScrollListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the story is loaded again each time the page returns to the
    // foreground.
    presenter.loadStory();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putParcelable(ARG_STORY, story);
    outState.putInt(ARG_POSITION, position);
    outState.putInt(ARG_TOTAL_PAGES, totalPages);
    // The web view writes its own state into the same bundle, and onViewStateRestored hands that
    // bundle back to it.
    readerWebView.saveState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering in onStart and unregistering in onStop confines event delivery to the started
    // period, and each registration is paired with one removal.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // The bundle is null on first creation, so only a recreated fragment restores the web view.
    if (savedInstanceState != null) {
      readerWebView.restoreState(savedInstanceState);
    }
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Override
  @TargetApi(Build.VERSION_CODES.M)
  public void onAttach(Context context) {
    // Resolves the host interfaces here. The Activity overload does so only below API 23.
    super.onAttach(context);
    onAttachToContext(context);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      onAttachToContext(activity);
    }
  }

  @Override
  public void onHide() {
    // Called from the web view's hiding scroll logic; the host activity hides its bars.
    htmlReaderInterface.hideBars();
  }

  @Override
  public void onShow() {
    htmlReaderInterface.showBars();
  }

  @Override
  public void onWebViewClicked() {
    // A web view tap is reported to the host and also dismisses any open conversion box, using the
    // same steps as the box's close callback.
    htmlReaderInterface.onActionUp();
    if (conversionBoxView != null) {
      conversionBoxView.hide();
      backgroundLayout.removeView(conversionBoxView);
      conversionBoxView = null;
    }
  }

  @Override
  public void onScrollHtmlBody() {
    // Every scroll of the HTML body is passed straight to the host.
    htmlReaderInterface.onReaderScrolled();
  }

}
