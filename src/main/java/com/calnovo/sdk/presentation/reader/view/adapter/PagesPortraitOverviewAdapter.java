/*
 * Shows one thumbnail per page in a portrait overview list, with the current page's item marked
 * selected and its number drawn in the accent colour. Binding fills the holder's image and number
 * from the shared dataset, runs the base binding, then restyles the number for the active theme,
 * and finally wires a click that reports the item's position to the listener given at
 * construction.
 */
package com.calnovo.sdk.presentation.reader.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.calnovo.sdk.R;
import com.calnovo.sdk.domain.model.ThumbnailItem;
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.PagesPortraitViewHolder;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme;

import java.util.List;

public class PagesPortraitOverviewAdapter extends PagesBaseOverviewAdapter<PagesPortraitViewHolder> {

    private OnClickThumbnailItemListener onClickThumbnailItemListener;

    public PagesPortraitOverviewAdapter(Context context, List<ThumbnailItem> itemFolioList,
                                        int currentFolio, ReaderTheme currentTheme,  boolean isHqStyle,
                                        OnClickThumbnailItemListener onClickThumbnailItemListener) {
        super(context, itemFolioList, currentFolio, currentTheme, isHqStyle);
        this.onClickThumbnailItemListener = onClickThumbnailItemListener;
    }

    /**
     * The listener is called without a null check, so the one passed to the constructor must be
     * non-null; it receives the zero-based adapter position, and the view argument is not used.
     */
    private void dispatchThumbnailClick(int position, View view) {
        onClickThumbnailItemListener.onClickThumbnailItem(position);
    }

    /**
     * Controls the correct coloring of the page number in each adapter item
     * @param isCurrentPage indicates the page if current or not
     * @param viewHolder instance of PagesPortraitViewHolder to manipulate GUI elements
     */
    private void changePageNumberStylePortrait(boolean isCurrentPage, PagesPortraitViewHolder viewHolder) {
        viewHolder.pageThumbnailContainer.setSelected(isCurrentPage);
        int accent = R.color.zsdk_colorAccent;
        // LIGHT and DARK both use the reader gray for other pages, while SEPIA and GREY use their
        // own colours; any other theme leaves the number's colour as it was.
        switch (this.currentTheme) {
            case LIGHT:
                viewHolder.tvFolioNumber.setTextColor(ContextCompat.getColor(context, isCurrentPage ? accent : R.color.zsdk_reader_gray));
                break;
            case SEPIA:
                int sepiaColor = R.color.zsdk_reader_toolbar_text_sepia;
                viewHolder.tvFolioNumber.setTextColor(ContextCompat.getColor(context, isCurrentPage ? accent : sepiaColor));
                break;
            case DARK:
                viewHolder.tvFolioNumber.setTextColor(ContextCompat.getColor(context, isCurrentPage ? accent : R.color.zsdk_reader_gray));
                break;
            case GREY:
                int greyColor = R.color.zsdk_overview_grey_mode_page_text;
                viewHolder.tvFolioNumber.setTextColor(ContextCompat.getColor(context, isCurrentPage ? accent : greyColor));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    @Override
    public PagesPortraitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PagesPortraitViewHolder(constructView(parent));
    }

    @Override
    public void onBindViewHolder(PagesPortraitViewHolder viewHolder, int position) {
        ThumbnailItem thumbnailItem = dataset.get(position);
        viewHolder.bind(context, thumbnailItem);
        // Before the page number's style, as the theme it applies sets every number's colour.
        super.onBindViewHolder(viewHolder, position);
        // Positions are zero-based while isCurrentPage is given position + 1, so the item at
        // position 0 is checked as page 1.
        changePageNumberStylePortrait(isCurrentPage(position + 1), viewHolder);
        // The click listener is set again on every bind because holders are recycled, so each
        // click reports the position this holder was last bound to.
        viewHolder.itemView.setOnClickListener(view -> this.dispatchThumbnailClick(position, view));
    }

    public interface OnClickThumbnailItemListener {
        void onClickThumbnailItem(int pageNumber);
    }
}
