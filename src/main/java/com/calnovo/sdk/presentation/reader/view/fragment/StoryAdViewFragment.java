/*
 * Displays one advertisement page inside a story and relays taps on it to the host activity. A
 * Dagger component built in onActivityCreated injects the presenter, which receives the ad item
 * from the arguments and then drives this view through showLoading, hideLoading and loadAd. While
 * the fragment is started it listens on the default EventBus. Theme changes recolour the
 * background, and an AdAvailableEvent whose ids match this fragment's ad makes the presenter load
 * it. The host must implement HtmlReaderActivityInterface.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton;
import com.calnovo.sdk.presentation.dagger.component.DaggerReaderStoryAdComponent;
import com.calnovo.sdk.presentation.dagger.module.FragmentModule;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryAdModule;
import com.calnovo.sdk.presentation.reader.event.AdAvailableEvent;
import com.calnovo.sdk.presentation.reader.event.ChangeThemeModeEvent;
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme;

import java.io.File;
import java.sql.SQLException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class that handles the fragment view
 */
public class StoryAdViewFragment extends Fragment implements StoryAdViewContract.View,
  View.OnClickListener {

  private static final String ARG_AD = "ARG_AD";
  private static final String ARG_POSITION = "ARG_POSITION";
  private static final String ARG_TOTAL_PAGES = "ARG_TOTAL_PAGES";

  @Inject
  StoryAdViewContract.ViewActions mPresenter;

  /**
   * Copied from the arguments, and written back into the saved state together with the ad.
   */
  private int mPosition, mTotalPages;
  private RelativeLayout mBackgroundLayout;
  private ImageView mAdImageView;
  private ProgressBar mProgressBar;
  /**
   * The last night-mode flag passed to loadAd. It starts false, and theme events do not change it.
   */
  private boolean nightMode;
  private HtmlReaderActivityInterface htmlReaderInterface;

  private StoryAdViewItem mAd;

  public StoryAdViewFragment() {
    // Required empty public constructor
  }

  public static StoryAdViewFragment newInstance(int position, int totalPages,
    StoryAdViewItem ad) {
    StoryAdViewFragment newFragment = new StoryAdViewFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_AD, ad);
    args.putInt(ARG_POSITION, position);
    args.putInt(ARG_TOTAL_PAGES, totalPages);
    newFragment.setArguments(args);
    return newFragment;
  }

  @Override
  @TargetApi(Build.VERSION_CODES.M)
  public void onAttach(Context context) {
    super.onAttach(context);
    onAttachToContext(context);
  }

  /**
   * Deprecated in API 23
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Below API 23 this overload captures the host; on later versions the Context overload does.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      onAttachToContext(activity);
    }
  }

  private void onAttachToContext(Context context) {
    try {
      htmlReaderInterface = (HtmlReaderActivityInterface) context;
    } catch (ClassCastException e) {
      throw new ClassCastException("You must implement HtmlReaderActivityInterface");
    }
  }

  private void setupComponent() {
    DaggerReaderStoryAdComponent.builder()
      .applicationComponent(ApplicationComponentSingleton.INSTANCE.getApplicationComponent())
      .fragmentModule(new FragmentModule(this))
      .readerStoryAdModule(new ReaderStoryAdModule(this))
      .build()
      .inject(this);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection must come first, because mPresenter is null until inject runs and
    // setStoryAdViewItem below needs it. onCreateView has already run by this point, so the views
    // the presenter drives already exist.
    setupComponent();

    // Values are always read from the fragment arguments, not from savedInstanceState, even after
    // recreation.
    Bundle args = getArguments();
    mAd = args.getParcelable(ARG_AD);
    mPosition = args.getInt(ARG_POSITION);
    mTotalPages = args.getInt(ARG_TOTAL_PAGES);

    mPresenter.setStoryAdViewItem(mAd);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.zsdk_fragment_story_ad_view, container, false);
    //Find the elements
    mProgressBar = (ProgressBar) fragmentView.findViewById(R.id.progress_bar);
    mBackgroundLayout = (RelativeLayout) fragmentView.findViewById(R.id.rl_background);
    mAdImageView = (ImageView) fragmentView.findViewById(R.id.iv_ad);
    // The ad image and its background share this fragment as click listener, so a tap on either
    // one reports onActionUp to the host.
    mAdImageView.setOnClickListener(this);
    mBackgroundLayout.setOnClickListener(this);

    return fragmentView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void showLoading() {
    // The background only turns black if an earlier loadAd set night mode. The ad image is made
    // invisible rather than gone, so it keeps its space in the layout while loading.
    if (nightMode) {
      mBackgroundLayout.setBackgroundColor(Color.BLACK);
    }
    mProgressBar.setVisibility(View.VISIBLE);
    mAdImageView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void hideLoading() {
    mProgressBar.setVisibility(View.GONE);
    mAdImageView.setVisibility(View.VISIBLE);
  }

  @Override
  public void loadAd(File file, boolean nightMode) {
    this.nightMode = nightMode;
    Glide.with(this)
      .load(file.getAbsolutePath())
      .into(mAdImageView);
    // The background is recoloured only for night mode; in day mode it keeps whatever colour it
    // already has.
    if (nightMode) {
      mBackgroundLayout.setBackgroundColor(Color.BLACK);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(ChangeThemeModeEvent changeThemeModeEvent) {
    // Any theme other than DARK is treated as light and gets a white background.
    if (changeThemeModeEvent.getNewTheme() == ReaderTheme.DARK) {
      mBackgroundLayout.setBackgroundColor(Color.BLACK);
    } else {
      mBackgroundLayout.setBackgroundColor(Color.WHITE);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // A SQLException from the presenter is only printed, so a database failure on resume leaves
    // the fragment on screen without crashing.
    try {
      mPresenter.onResume();
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    savedInstanceState.putParcelable(ARG_AD, mAd);
    savedInstanceState.putInt(ARG_POSITION, mPosition);
    savedInstanceState.putInt(ARG_TOTAL_PAGES, mTotalPages);
    super.onSaveInstanceState(savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    // This registration is paired with unregister in onStop, so both subscriptions only receive
    // events while the fragment is started.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Override
  public void onDestroy() {
    // The presenter is notified before the superclass teardown runs.
    mPresenter.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onClick(View view) {
    htmlReaderInterface.onActionUp();
  }

  /**
   * Subscribe to AdAvailableEvent.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAdAvailable(AdAvailableEvent adAvailableEvent) throws SQLException {
    // All four ids must match. For example, an event for the same publication, issue and story but
    // a different ad id is ignored.
    if (mAd.getPublicationId() == adAvailableEvent.getPublicationId() &&
      mAd.getIssueId() == adAvailableEvent.getIssueId() &&
      mAd.getStoryId() == adAvailableEvent.getStoryId() &&
      mAd.getAdId() == adAvailableEvent.getAdId()) {
      mPresenter.onLoadAd();
    }
  }
}
