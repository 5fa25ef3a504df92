/*
 * Relays a conversion box's callbacks to the story fragment that created it. Closing detaches the
 * box from the fragment's background layout, the closed callback records an analytics action, and
 * navigating records a click before asking a featured-article host to open the issue profile.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.common.view.ConversionBoxView;
import com.calnovo.sdk.presentation.reader.model.StoryFeaturedViewItem;

class ConversionBoxEventListener implements ConversionBoxView.OnConversionBoxListener {

  final StoryViewFragment fragment;
  final StoryFeaturedViewItem storyFeaturedViewItem;

  ConversionBoxEventListener(StoryViewFragment fragment, StoryFeaturedViewItem storyFeaturedViewItem) {
    this.fragment = fragment;
    this.storyFeaturedViewItem = storyFeaturedViewItem;
  }

  @Override
  public void onCloseClicked() {
    fragment.conversionBoxView.hide();
    fragment.backgroundLayout.removeView(fragment.conversionBoxView);
    // Clearing the reference makes the fragment's onWebViewClicked skip its own removal, because
    // it only acts on a non-null box.
    fragment.conversionBoxView = null;
  }

  @Override
  public void onConversionBoxClosed() {
    fragment.trackConversionBoxClose(storyFeaturedViewItem);
  }

  @Override
  public void onNavigateClicked() {
    fragment.trackConversionBoxIssueProfile(storyFeaturedViewItem);
    if (fragment.featuredArticleReaderInterface != null) {
      fragment.featuredArticleReaderInterface.clickOnNavigateToIssueProfile();
    }
  }

}
