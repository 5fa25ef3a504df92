/*
 * Shared base for the page-thumbnail overview adapters. It holds the page list, the current reader
 * theme and the page currently shown, and it colours every row for the theme. When the shown page
 * changes, it asks the RecyclerView to rebind only the rows for the old and the new page.
 * Subclasses build rows from the layout resource and decide how pages map to rows; bottom-sheet
 * mode only changes which background colours are chosen.
 */
package com.calnovo.sdk.presentation.reader.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.calnovo.sdk.R;
import com.calnovo.sdk.domain.model.ThumbnailItem;
import com.calnovo.sdk.presentation.common.util.UIUtils;
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.PagesBaseViewHolder;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme;

import java.util.List;

public abstract class PagesBaseOverviewAdapter<T extends PagesBaseViewHolder>
    extends AnimatingBaseAdapter<T> {
  /**
   * Identifies the layout resource to use for this adapter
   */
  private int layoutRes;
  /**
   * Holds the value last passed to setCurrentVisiblePage, or 0 until then; subclasses compare
   * against it through isCurrentPage to highlight a row.
   */
  private int currentVisiblePage = 0;
  protected boolean isBottomSheetMode;

  protected Context context;
  protected List<ThumbnailItem> dataset;
  protected ReaderTheme currentTheme;

  public PagesBaseOverviewAdapter(Context context, List<ThumbnailItem> dataset, int layoutRes,
                                  ReaderTheme currentTheme, boolean isBottomSheetMode) {
    this.context = context;
    this.dataset = dataset;
    this.layoutRes = layoutRes;
    this.currentTheme = currentTheme;
    this.isBottomSheetMode = isBottomSheetMode;
  }

  /**
   * Maps a thumbnail index to an adapter row. Values below 1 give 0. With two columns, an even
   * index is first lowered to the odd one before it, then halved and raised by one, so 1 and 2
   * give row 1, 3 and 4 give row 2, and 5 gives row 3. Any other column count returns the index
   * unchanged.
   */
  public static int convertRelativeIndexToAdapterIndex(final int simpleThumbnailIndex,
      final int numberOfColumns) {
    int result = simpleThumbnailIndex;
    if (result < 1) return 0;
    if (numberOfColumns == 2) {
      if (result % 2 == 0) result--;
      result = (int) Math.floor(result / 2.0) + 1;
    }
    return result;
  }

  @Override Context getContext() {
    return this.context;
  }

  @Override public long getItemId(final int adapterPosition) {
    long id;
    // On an empty list there is no item to read, so the stable id is RecyclerView.NO_ID; otherwise
    // the item's own index serves as the id.
    if (dataset.size() > 0) {
      id = dataset.get(adapterPosition).getIndex();
    } else {
      id = RecyclerView.NO_ID;
    }
    return id;
  }

  /**
   * Picks the folio text colour by theme alone, and the row background by theme together with
   * bottom-sheet mode.
   */
  protected void applyTheme(PagesBaseViewHolder holder) {
    switch (currentTheme) {
      case LIGHT:
        holder.tvFolioNumber.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_gray));
        if (isBottomSheetMode) {
          holder.itemView.setBackgroundColor(
                  ContextCompat.getColor(context, R.color.zsdk_pdf_day_mode_bottom_sheet_bkg));
        } else {
          holder.itemView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        }
        break;
      case SEPIA:
        holder.tvFolioNumber.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_sepia));
        if (isBottomSheetMode) {
          holder.itemView.setBackgroundColor(
                  ContextCompat.getColor(context, R.color.zsdk_pdf_sepia_mode_bottom_sheet_bkg));
        } else {
          holder.itemView.setBackgroundColor(
                  ContextCompat.getColor(context, R.color.zsdk_overview_sepia_mode_bkg));
        }
        break;
      case GREY:
        holder.tvFolioNumber.setTextColor(
            ContextCompat.getColor(context, R.color.zsdk_overview_grey_mode_page_text));
        if (isBottomSheetMode) {
          holder.itemView.setBackgroundColor(
                  ContextCompat.getColor(context, R.color.zsdk_pdf_grey_mode_bottom_sheet_bkg));
        } else {
          holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.zsdk_overview_grey_mode_bkg));
        }
        break;
      case DARK:
        holder.tvFolioNumber.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_gray));
        if (isBottomSheetMode) {
          holder.itemView.setBackgroundColor(
                  ContextCompat.getColor(context, R.color.zsdk_pdf_night_mode_bottom_sheet_bkg));
        } else {
          holder.itemView.setBackgroundColor(
                  ContextCompat.getColor(context, R.color.zsdk_overview_dark_mode_bkg));
        }
        break;
    }
  }

  protected boolean isCurrentPage(final int index) {
    return index == currentVisiblePage;
  }

  protected View constructView(android.view.ViewGroup parent) {
    return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
  }

  /**
   * A repeated call with the same page does nothing. Otherwise the rows for the old page and the
   * new page are both rebound. In landscape a row holds two pages, so the row is page / 2; in
   * portrait it is page - 1. Moving from page 3 to page 4 refreshes rows 1 and 2 in landscape and
   * rows 2 and 3 in portrait.
   */
  public void setCurrentVisiblePage(int currentVisiblePage) {
    if (currentVisiblePage != this.currentVisiblePage) {
      boolean isLandscape = UIUtils.isLandscape(context);
      int oldVisiblePage = this.currentVisiblePage;
      this.currentVisiblePage = currentVisiblePage;

      // A negative page skips the refresh on that side.
      if (oldVisiblePage >= 0) {
        int index;
        if (isLandscape) {
          index = oldVisiblePage / 2;
        } else {
          index = oldVisiblePage - 1;
        }

        notifyItemChanged(index);
      }

      if (currentVisiblePage >= 0) {
        int index;
        if (isLandscape) {
          index = this.currentVisiblePage / 2;
        } else {
          index = this.currentVisiblePage - 1;
        }
        notifyItemChanged(index);
      }
    }
  }

  /**
   * Every row's colours depend on the theme, so the whole list is rebound.
   */
  public void updateCurrentTheme(ReaderTheme currentTheme) {
    this.currentTheme = currentTheme;
    notifyDataSetChanged();
  }

  /**
   * Runs the base binding first and then the theme, so a subclass that calls this before its own
   * styling can still recolour the folio number.
   */
  @Override public void onBindViewHolder(T holder, int position) {
    super.onBindViewHolder(holder, position);
    applyTheme(holder);
  }
}
