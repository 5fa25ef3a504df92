/*
 * Shows a book cover full-screen and forwards taps on its background to the hosting reader
 * activity. The cover item arrives as a parcelable argument, which onCreate reads, and
 * onCreateView inflates the layout. Only once the view exists does onViewCreated start the Glide
 * bitmap load, whose result goes to a CoverImageTarget built from this fragment. The host must
 * implement HtmlReaderActivityInterface, and the fragment checks this when it attaches.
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
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface;

import java.io.File;

/**
 * Display cover image
 */
public class CoverImageFragment extends Fragment {

  private static final String ARG_COVER_IMAGE_VIEW_ITEM = "ARG_COVER_IMAGE_VIEW_ITEM";
  private CoverImageViewItem mCoverImageViewItem;
  private HtmlReaderActivityInterface htmlReaderInterface;

  ImageView ivCoverImage;
  ProgressBar progressBar;

  public CoverImageFragment() {
    // Required empty public constructor
  }

  /**
   * Bound to the background view in getViews, and relies on the interface captured at attach time.
   */
  private void onBackgroundClick(View view) {
    htmlReaderInterface.onActionUp();
  }

  private void getExtras() {
    mCoverImageViewItem = getArguments().getParcelable(ARG_COVER_IMAGE_VIEW_ITEM);
  }

  private View getViews(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.zsdk_fragment_cover_image, container, false);
    ivCoverImage = (ImageView) view.findViewById(R.id.iv_cover_image);
    progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    view.findViewById(R.id.rl_background).setOnClickListener(this::onBackgroundClick);
    return view;
  }

  /**
   * Prefers the local copy: when the local path exists on disk it is handed to Glide, otherwise
   * the network path is used, so a cover already on the device is loaded from there.
   */
  private String getCoverImageUrl() {
    File f = new File(mCoverImageViewItem.getLocalPath());
    if (f.exists()) {
      return mCoverImageViewItem.getLocalPath();
    } else {
      return mCoverImageViewItem.getNetworkPath();
    }
  }

  private void loadCoverImage() {
    Glide.with(this)
      .asBitmap()
      .load(getCoverImageUrl())
      .into(new CoverImageTarget(this));
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment CoverImageFragment.
   */
  public static CoverImageFragment newInstance(CoverImageViewItem coverImageViewItem) {
    CoverImageFragment fragment = new CoverImageFragment();
    Bundle args = new Bundle();
    // The Bundle is attached before the item is put into it. This still works because the fragment
    // keeps the same Bundle object, so the later put is visible through getArguments.
    fragment.setArguments(args);
    args.putParcelable(ARG_COVER_IMAGE_VIEW_ITEM, coverImageViewItem);
    return fragment;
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
    // Below API 23 this overload captures the host; on API 23 and above only the Context overload
    // does.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      onAttachToContext(activity);
    }
  }

  private void onAttachToContext(Context context) {
    try {
      // A host without the interface fails here, with a message naming the required interface,
      // instead of later when a tap reaches onBackgroundClick.
      htmlReaderInterface = (HtmlReaderActivityInterface) context;
    } catch (ClassCastException e) {
      throw new ClassCastException("You must implement HtmlReaderActivityInterface");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getExtras();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    return getViews(inflater, container);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The load starts here rather than in onCreateView, so that ivCoverImage and progressBar are
    // already bound before the target is created.
    loadCoverImage();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

}
