/*
 * Slides the stories view out whenever the auto-hide stream emits a batch, ignoring the batch's
 * contents.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import com.calnovo.sdk.utils.NoOperationSubscriber;

import java.util.List;

class StoriesAutoHideSubscriber extends NoOperationSubscriber<List<Void>> {

  private final StoriesAvailableOnPageView storiesView;

  StoriesAutoHideSubscriber(StoriesAvailableOnPageView storiesView) {

    this.storiesView = storiesView;
  }


  @Override
  public void onNext(final List<Void> voids) {
    super.onNext(voids);
    this.storiesView.animateViewOut();
  }

}
