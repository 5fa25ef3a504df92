/*
 * Reports the first scroll-state change of the reader's navigation bar to the reader's listeners,
 * then detaches itself so later scrolls stay silent.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import androidx.recyclerview.widget.RecyclerView;

class NavigationScrollListener extends RecyclerView.OnScrollListener {

  private final PdfReaderView readerView;

  NavigationScrollListener(PdfReaderView readerView) {
    this.readerView = readerView;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);

    // The listener is looked up at call time, so one assigned after this object is attached still
    // gets the event.
    PdfReaderView.PdfReaderViewListeners listeners = readerView.pdfReaderViewListeners;
    if (listeners != null) {
      listeners.onNavBarScrolled();
    }

    // only the first scroll is reported
    readerView.navigationRecyclerView.removeOnScrollListener(this);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
  }
}
