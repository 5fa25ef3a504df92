/*
 * Landscape overview adapter that shows pages as two-page spreads. The first row holds the cover
 * alone, each middle row holds two consecutive pages, and a last row holds the back cover alone
 * when the page count leaves one page over. Right-to-left reading swaps the sides of every page.
 * Each bind applies the base theme, highlights the row that matches the visible page, and reports
 * clicks as the row and its page index.
 */
package com.calnovo.sdk.presentation.reader.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.calnovo.sdk.R;
import com.calnovo.sdk.domain.model.ThumbnailItem;
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.PagesLandscapeViewHolder;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme;

import java.util.List;

public class PagesLandscapeOverviewAdapter
    extends PagesBaseOverviewAdapter<PagesLandscapeViewHolder> {
  private OnClickThumbnailItemListener onClickThumbnailItemListener;
  private boolean showRightToLeft;

  public PagesLandscapeOverviewAdapter(Context context, List<ThumbnailItem> dataset,
                                       int layoutRes,
                                       OnClickThumbnailItemListener onClickThumbnailItemListener,
                                       boolean showRightToLeft, ReaderTheme currentTheme, boolean isBottomSheetMode) {
    super(context, dataset, layoutRes, currentTheme, isBottomSheetMode);
    this.onClickThumbnailItemListener = onClickThumbnailItemListener;
    this.showRightToLeft = showRightToLeft;
  }

  /**
   * Forwards the row position and the page index that onBindViewHolder computed for that row.
   */
  private void dispatchThumbnailClick(final int adapterPosition, final int index,
      final View currentView) {
    onClickThumbnailItemListener.onClickThumbnailItem(adapterPosition, index);
  }

  /**
   * The last page sits on the left side in left-to-right order and on the right side in
   * right-to-left order.
   */
  private void bindBackCover(PagesLandscapeViewHolder holder) {
    final ThumbnailItem item = dataset.get(dataset.size() - 1);
    if (showRightToLeft) {
      holder.bindRightPage(item);
    } else {
      holder.bindLeftPage(item);
    }
  }

  /**
   * index is one past the second page of the spread: index 3 binds dataset items 1 and 2, and
   * right-to-left order reverses them.
   */
  private void bindContentPages(PagesLandscapeViewHolder holder, int index) {
    final ThumbnailItem itemA = dataset.get(index - 1 - 1);
    final ThumbnailItem itemB = dataset.get(index - 1);
    if (showRightToLeft) {
      holder.bindTwoPages(itemB, itemA);
    } else {
      holder.bindTwoPages(itemA, itemB);
    }
  }

  /**
   * The cover sits on the right side in left-to-right order and on the left side in right-to-left
   * order.
   */
  private void bindCover(PagesLandscapeViewHolder holder) {
    final ThumbnailItem item = dataset.get(0);
    if (showRightToLeft) {
      holder.bindLeftPage(item);
    } else {
      holder.bindRightPage(item);
    }
  }

  /**
   * A selected row gets the accent colour in every theme; an unselected row gets the theme's usual
   * folio colour, matching applyTheme.
   */
  private void changePageNumberStyleLandscape(boolean selected, PagesLandscapeViewHolder holder) {
    holder.llThumbNailsCont.setSelected(selected);
    switch (currentTheme) {
      case LIGHT:
        holder.tvFolioNumber.setTextColor(
            ContextCompat.getColor(context, selected ? R.color.zsdk_colorAccent : R.color.zsdk_reader_gray));
        break;
      case SEPIA:
        holder.tvFolioNumber.setTextColor(ContextCompat.getColor(context,
            selected ? R.color.zsdk_colorAccent : R.color.zsdk_reader_toolbar_text_sepia));
        break;
      case GREY:
        holder.tvFolioNumber.setTextColor(ContextCompat.getColor(context,
            selected ? R.color.zsdk_colorAccent : R.color.zsdk_overview_grey_mode_page_text));
        break;
      case DARK:
        holder.tvFolioNumber.setTextColor(
            ContextCompat.getColor(context, selected ? R.color.zsdk_colorAccent : R.color.zsdk_reader_gray));
        break;
    }
  }

  /**
   * One row for the cover plus one for each pair of the remaining pages, rounded up: 5 pages give
   * 3 rows (cover, 1–2, 3–4), and 6 pages give 4 rows, the last holding only the back cover.
   */
  @Override public int getItemCount() {
    final boolean isEven = (dataset.size() + 1) % 2 == 0;
    return (dataset.size() + 1 + (isEven ? 0 : 1)) / 2;
  }

  @Override
  public PagesLandscapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new PagesLandscapeViewHolder(constructView(parent));
  }

  @Override public void onBindViewHolder(PagesLandscapeViewHolder holder, int position) {
    // Row p starts at page 2p; position 0 is handled separately because the cover fills that row
    // alone.
    int index = position * 2;
    if (position == 0) {
      bindCover(holder);
    } else if (index < dataset.size()) {
      bindContentPages(holder, index + 1);
    } else {
      bindBackCover(holder);
    }

    if (index < 0) index = 0;

    // Before the page number's style, as the theme it applies sets every number's colour.
    super.onBindViewHolder(holder, position);
    // The row is highlighted only when the visible page equals 2p, for example row 2 when the
    // visible page is 4.
    changePageNumberStyleLandscape(isCurrentPage(index), holder);

    // A final copy is needed because index is reassigned above, and a lambda can only capture
    // effectively final locals.
    final int i = index;
    holder.itemView.setOnClickListener(view -> dispatchThumbnailClick(position, i, view));
  }

  /**
   * Receives each click as the row position and the page index 2 * position.
   */
  public interface OnClickThumbnailItemListener {
    void onClickThumbnailItem(int adapterPosition, int pageIndex);
  }
}
