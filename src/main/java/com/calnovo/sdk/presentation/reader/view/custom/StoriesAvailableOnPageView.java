/*
 * A panel that shows the first of the stories on the current page, with a thumbnail and a row
 * hinting at more when there are several. show fills the views, slides the panel in and pushes a
 * signal into a subject. A buffered, debounced stream over that subject slides the panel out again
 * three seconds after the last show. Taps on the main story report its id, and taps on the extra
 * row report the whole list to the registered listener.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class StoriesAvailableOnPageView extends RelativeLayout implements View.OnClickListener {

  private View mView;

  private TextView tvTitle;
  private TextView tvSubtitle;
  private TextView tvOtherStoriesCount;
  private ImageView ivThubmnail;
  private LinearLayout llOtherStories;
  /**
   * Stories from the latest show call; index 0 is the one displayed and clicked.
   */
  private List<StoriesAvailableOnPageViewItem> mStories;
  private OnClickStoryItemListener onClickStoryItemListener;

  /**
   * Each show pushes one null item; Void allows no other value.
   */
  private PublishSubject<Void> publishSubject;

  public StoriesAvailableOnPageView(Context context) {
    super(context);
  }

  public StoriesAvailableOnPageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mView = inflater.inflate(R.layout.zsdk_stories_at_this_page_view, this, true);
    tvTitle = mView.findViewById(R.id.tv_title);
    tvSubtitle = mView.findViewById(R.id.tv_subtitle);
    tvOtherStoriesCount = mView.findViewById(R.id.tv_other_stories_count);
    ivThubmnail = mView.findViewById(R.id.iv_story_image);
    llOtherStories = mView.findViewById(R.id.ll_other_stories);
    llOtherStories.setOnClickListener(this);

    LinearLayout llMainStoryContent = mView.findViewById(R.id.ll_main_story_content);
    llMainStoryContent.setOnClickListener(this);


    initObservable();
  }

  private void initObservable() {
    publishSubject = PublishSubject.create();

    // hide the view once no new show request has arrived for 3 seconds
    Observable<List<Void>> sampled = publishSubject.buffer(publishSubject.debounce(3000, TimeUnit.MILLISECONDS));
    // buffer closes a batch each time the debounced copy fires, 3 s after the latest item, so
    // shows at 0 s and 2 s hide the panel once at 5 s. debounce times on a background scheduler,
    // hence the switch to the main thread before animating.
    sampled.observeOn(AndroidSchedulers.mainThread())
        .subscribe(new StoriesAutoHideSubscriber(this));
  }

  private void setStories(List<StoriesAvailableOnPageViewItem> stories) {
    this.mStories = stories;
  }

  private void setupContent(StoriesAvailableOnPageViewItem firstStory, int storiesSize) {
    // setup thumbnail
    setupThumbnail(firstStory);

    tvTitle.setText(R.string.zsdk_available_articles);
    tvSubtitle.setText(firstStory.getTitle());
    // With two or more stories the extra row is shown; with one it is removed from layout.
    if (storiesSize > 1) {
      tvOtherStoriesCount.setText(getContext().getString(R.string.zsdk_and_more));
      llOtherStories.setVisibility(VISIBLE);
    } else {
      llOtherStories.setVisibility(GONE);
    }
  }

  private void setupThumbnail(StoriesAvailableOnPageViewItem firstStory) {
    if (firstStory.getLocalThumbnail() != null) {
      ivThubmnail.setVisibility(VISIBLE);
      // A thumbnail file that exists on disk wins; otherwise the remote URL is loaded, with the
      // placeholder shown meanwhile.
      String imageSource = firstStory.getLocalThumbnail().exists() ? firstStory.getLocalThumbnail().getPath()
          : firstStory.getThumbnailUrl();

      Glide.with(getContext().getApplicationContext())
          .load(imageSource)
          .apply(new RequestOptions().placeholder(R.drawable.zsdk_ic_placeholder))
          .into(ivThubmnail);

    } else {
      ivThubmnail.setVisibility(GONE);
    }
  }

  private void animateViewIn() {
    // Translation 0 puts the panel back at its laid-out position, decelerating into place.
    this.mView.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
  }

  void animateViewOut() {
    // Shifting down by its own height moves the panel one full height below its laid-out position,
    // accelerating away.
    this.mView.animate().translationY(this.mView.getHeight())
        .setInterpolator(new AccelerateInterpolator(2));
  }

  @Override
  public void onClick(View view) {
    if (onClickStoryItemListener != null) {
      if (view.getId() == R.id.ll_main_story_content) {
        // Both targets read mStories, which is filled by show.
        onClickStoryItemListener.onClickStoryItem(mStories.get(0).getStoryId(), view);
      } else if (view.getId() == R.id.ll_other_stories) {
        onClickStoryItemListener.onClickOtherStories(mStories, view);
      }
    }
  }

  public void setOnClickStoryItemListener(OnClickStoryItemListener onClickStoryItemListener) {
    this.onClickStoryItemListener = onClickStoryItemListener;
  }

  public void show(List<StoriesAvailableOnPageViewItem> storiesAvailableOnPage) {
    // The list must be non-empty, since the first item is read directly.
    StoriesAvailableOnPageViewItem firstStory = storiesAvailableOnPage.get(0);
    setStories(storiesAvailableOnPage);
    setupContent(firstStory, storiesAvailableOnPage.size());

    animateViewIn();
    // Every show restarts the 3 s countdown in the auto-hide stream.
    publishSubject.onNext(null);
  }
}
