/*
 * Pager adapter for the HTML reader that turns a mixed list of view items into fragments: stories,
 * ads, a cover and a closing thank-you page. The constructor copies the list and splits out the
 * stories and the ads, so each such fragment can be told its number within its own kind and how
 * many of that kind there are.
 */
package com.calnovo.sdk.presentation.reader.view.adapter;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem;
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem;
import com.calnovo.sdk.presentation.reader.model.PreviewArticleViewItem;
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem;
import com.calnovo.sdk.presentation.reader.model.StoryFeaturedViewItem;
import com.calnovo.sdk.presentation.reader.model.StoryViewItem;
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem;
import com.calnovo.sdk.presentation.reader.view.fragment.CoverImageFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment;

import java.util.ArrayList;

public class HtmlReaderFragmentPagerAdapter extends FragmentStatePagerAdapter {
  /**
   * A copy of the caller's list, so changes the caller later makes to its own list do not alter
   * the pages.
   */
  private ArrayList<BaseStoryViewItem> all;
  private ArrayList<BaseStoryViewItem> ads;
  private ArrayList<BaseStoryViewItem> stories;

  public HtmlReaderFragmentPagerAdapter(FragmentManager fm, ArrayList<BaseStoryViewItem> stories) {
    super(fm);
    all = new ArrayList<>(stories);
    ads = new ArrayList<>();
    this.stories = new ArrayList<>();

    for (BaseStoryViewItem item : all) {
      if (item instanceof StoryViewItem) {
        this.stories.add(item);
      } else if (item instanceof StoryAdViewItem) {
        ads.add(item);
      }
    }
  }

  @Override public int getCount() {
    return all.size();
  }

  @Override public Fragment getItem(int position) {
    // An ad is numbered among ads only: with pages cover, story, ad, story, the ad at position 2
    // is told it is ad 0 of 1.
    if (all.get(position) instanceof StoryAdViewItem) {
      return StoryAdViewFragment.newInstance(ads.indexOf(all.get(position)), ads.size(),
          (StoryAdViewItem) all.get(position));
    } else if (all.get(position) instanceof StoryViewItem) {
      return StoryViewFragment.newInstance(stories.indexOf(all.get(position)), stories.size(),
          all.get(position));
    } else if (all.get(position) instanceof StoryFeaturedViewItem) {
      return StoryViewFragment.newInstance(stories.indexOf(all.get(position)), stories.size(),
          all.get(position));
    } else if (all.get(position) instanceof PreviewArticleViewItem) {
      return StoryViewFragment.newInstance(stories.indexOf(all.get(position)), stories.size(),
          all.get(position));
    } else if (all.get(position) instanceof ThankYouViewItem) {
      // The publication and issue ids come from the first item in the list, not from the thank-you
      // item itself.
      return ThankYouForReadingFragment.newInstance(all.get(0).getPublicationId(),
          all.get(0).getIssueId());
    } else if (all.get(position) instanceof CoverImageViewItem) {
      return CoverImageFragment.newInstance((CoverImageViewItem) all.get(position));
    }

    return null;
  }

  @Override public int getItemPosition(Object object) {
    // POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged
    // instead of keeping the existing fragments.
    return PagerAdapter.POSITION_NONE;
  }
}
