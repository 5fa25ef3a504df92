/*
 * Asks a subclass for another page when the user scrolls to within a few items of the end of a
 * RecyclerView. Each scroll event reads the item count and the last visible position from the
 * layout manager. A page number, a count baseline and a loading flag then decide whether to call
 * onLoadMore. After a request, no new one fires until the item count grows past the baseline.
 */
package app.issue.toc.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calnovo.baseapplication.common.presentation.common.view.custom.NpaGridLayoutManager;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Items from the end that trigger a load; the grid constructors scale it by span count, so 3
     * spans give 12.
     */
    private int visibleThreshold = 4;
    private int currentPage = 0;
    /**
     * Starts at 1, so the first fill with more than one item clears the initial loading state.
     */
    private int previousTotalItemCount = 1;
    private boolean loading = true;
    private RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        mLayoutManager = linearLayoutManager;
    }

    public EndlessRecyclerOnScrollListener(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        mLayoutManager = staggeredGridLayoutManager;
        visibleThreshold = visibleThreshold * staggeredGridLayoutManager.getSpanCount();
    }

    protected EndlessRecyclerOnScrollListener(NpaGridLayoutManager npaGridLayoutManager) {
        mLayoutManager = npaGridLayoutManager;
        visibleThreshold = visibleThreshold * npaGridLayoutManager.getSpanCount();
    }

    /**
     * Takes the largest of the per-span last positions, so [7, 9, 8] gives 9; an empty array gives
     * 0.
     */
    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = mLayoutManager.getItemCount();
        // Stays 0 when the layout manager matches none of the checks below.
        int lastVisibleItem = 0;

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) mLayoutManager;
            final int[] lastVisibleItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            lastVisibleItem = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof NpaGridLayoutManager) {
            lastVisibleItem = ((NpaGridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // A shrinking count restarts paging from page 0 with the new count as baseline; an empty
        // list goes back to loading, so the next fill counts as the first page.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = 0;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // Growth past the baseline means the requested page arrived, which ends the loading state.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // With 20 items, a threshold of 4 and last visible position 17, 17 + 4 = 21 > 20, so page
        // 1 is requested and loading stays set until the count passes 20.
        if (!loading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    public abstract void onLoadMore(int current_page, int totalItemsCount);

}
