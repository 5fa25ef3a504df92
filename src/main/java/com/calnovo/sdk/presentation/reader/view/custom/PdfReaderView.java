/*
 * Hosts the PDF page control, a horizontal thumbnail strip inside a bottom sheet, a bottom bar, a
 * loading spinner and an error view, all inflated by the two-argument constructor. openIssue
 * builds the thumbnail adapter and either opens the issue at once or sets waitForFistPage and
 * shows the spinner until page 0 is downloaded, a blank document is created, or resume finds a
 * page. Page numbers move between the control's PDF index and the strip's relative index through
 * the convert methods, which depend on orientation. Callbacks from the control reach this view as
 * PdfControlListener and are passed on to a weakly held host listener.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pdftron.common.PDFNetException;
import com.calnovo.sdk.R;
import com.calnovo.sdk.CalnovoPro;
import com.calnovo.sdk.domain.model.ThumbnailItem;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.presentation.common.util.UIUtils;
import com.calnovo.sdk.presentation.common.view.LinearLayoutManagerRTLSupport;
import com.calnovo.sdk.presentation.reader.view.adapter.PagesBaseOverviewAdapter;
import com.calnovo.sdk.presentation.reader.view.adapter.PagesLandscapeOverviewAdapter;
import com.calnovo.sdk.presentation.reader.view.adapter.PagesPortraitOverviewAdapter;
import com.calnovo.sdk.presentation.reader.view.util.ItemOffsetDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The PdfReaderView will contain the PDF control that will take control
 * of the gestures of the user.
 * Also will take care of the thumbnail recyclerView that will help
 * the customer to navigate along the different pages of the current
 * open issue.
 */

public class PdfReaderView extends RelativeLayout
    implements PagesLandscapeOverviewAdapter.OnClickThumbnailItemListener,
    PagesPortraitOverviewAdapter.OnClickThumbnailItemListener, PdfControlListener {

    private static final String TAG = PdfReaderView.class.getSimpleName();
    /**
     * Host callbacks for thumbnail presses; may be null, and every use checks it.
     */
    PdfReaderViewListeners pdfReaderViewListeners;
    RecyclerView navigationRecyclerView;
    ConstraintLayout pdfNavigationBottomSheetContainer;
    protected ReaderBottomBar bottomBar;
    View errorView;
    private PdfReaderControl pdfReaderControl;
    private ProgressBar progressLoading;
    /**
     * Last page index stored by setCurrentPage, which stores the relative index, or by
     * syncNavBarPageIndexWithPdfCtrlPageIndex, which stores whatever index it is given.
     */
    private int currentVisiblePage;
    /**
     * Held weakly, so the host must keep its own strong reference; once the listener is collected,
     * every forwarded event is dropped.
     */
    private WeakReference<PdfControlListener> pdfCtrlListeners;
    /**
     * True while the issue is set but its first page could not be opened yet; it decides whether
     * download errors show the error view and whether page-0 downloads or resume retry the open.
     */
    private boolean waitForFistPage;
    /**
     * Read once at construction from the SDK preferences; when false, navigationAdapter is never
     * created, so every use of the adapter is guarded by this flag.
     */
    private boolean enableThumbnailsNavigation;
    private Handler handler;
    private Context context;
    private RecyclerView.OnScrollListener recyclerScrollListener;
    private PagesBaseOverviewAdapter navigationAdapter;
    private LinearLayoutManager layoutManager;
    private ReaderTheme currentTheme;

    public PdfReaderView(Context context) {
        super(context);
        this.context = context;
    }

    public PdfReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Only this constructor creates the handler and inflates the children; every method here
        // relies on the fields it sets.
        handler = new Handler();
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.zsdk_pdf_reader_view, this, true);
        pdfReaderControl = rootView.findViewById(R.id.pdf_reader_controller);
        progressLoading = rootView.findViewById(R.id.pb_loading);
        errorView = rootView.findViewById(R.id.error_view);
        navigationRecyclerView = rootView.findViewById(R.id.navigation_recycler_view);
        pdfNavigationBottomSheetContainer = rootView.findViewById(R.id.pdf_pages_bottom_sheet);

        // When thumbnails are off, the scroll listener is never attached and the strip is hidden,
        // but the recycler still gets a layout manager later in initRecycler.
        enableThumbnailsNavigation = CalnovoPro.INSTANCE.sdk().getPreferences().getShowThumbnailsBar();

        if (enableThumbnailsNavigation) {
            recyclerScrollListener = new NavigationScrollListener(this);
            navigationRecyclerView.addOnScrollListener(recyclerScrollListener);
        } else {
            navigationRecyclerView.setVisibility(GONE);
        }
        bottomBar = rootView.findViewById(R.id.bottom_bar);
        bottomBar.setReadingMode(ReadMode.PDF);
        bottomBar.setElements(true,
            CalnovoPro.INSTANCE.sdk().getPreferences().isBookmarkEnabled(),
            true, true);
    }

    public PdfReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Moves the control to the tapped relative position, reports a page click, and passes the
     * adapter's own position to the host unchanged.
     */
    @Override
    public void onClickThumbnailItem(int position, int adapterPosition) {
        pdfReaderControl.setPdfPageByRelativePosition(position);
        pdfReaderControl.onPageClicked();
        if (pdfReaderViewListeners != null) {
            pdfReaderViewListeners.onThumbnailPressed(adapterPosition);
        }
    }

    /**
     * Same as the other overload, but the host receives position + 1, so a tap on position 0 is
     * reported as 1.
     */
    @Override
    public void onClickThumbnailItem(int position) {
        pdfReaderControl.setPdfPageByRelativePosition(position);
        pdfReaderControl.onPageClicked();
        if (pdfReaderViewListeners != null) {
            pdfReaderViewListeners.onThumbnailPressed(position + 1);
        }
    }

    /**
     * Shows the error only while the first page is still awaited; once a document is open, a
     * failed download leaves it on screen.
     */
    public void onDownloadError() {
        if (waitForFistPage) {
            progressLoading.setVisibility(GONE);
            errorView.setVisibility(VISIBLE);
        }
    }

    public void resume() {
        // The bottom sheet is expanded again on every resume.
        setOpenStateInBottomSheet();
        if (pdfReaderControl != null) {
            pdfReaderControl.resume();
            // Pages may have arrived while the view was paused without opening the issue, so the
            // open is retried here as soon as one page exists.
            if (waitForFistPage && pdfReaderControl.existAtLeastOnePage()) {
                openCurrentIssue();
            }
        }
    }

    public void destroy() {
        if (pdfReaderControl != null) {
            pdfReaderControl.destroy();
        }
    }

    public void pause() {
        if (pdfReaderControl != null) {
            pdfReaderControl.pause();
        }
    }

    public void purgeMemory() {
        if (pdfReaderControl != null) {
            pdfReaderControl.purgeMemory();
        }
    }

    public void hideErrorView() {
        errorView.setVisibility(GONE);
        // Restores the state that fits the flag: the spinner if the first page is still missing,
        // otherwise the document and the bottom bar.
        waitForFirstPage();
    }


    /**
     * Takes a color resource id, not a color value; it is resolved against the stored context.
     */
    public void setPdfBackground(@ColorRes int backgroundColor) {
        if (pdfReaderControl != null) {
            pdfReaderControl.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
        }
    }

    public void setPdfNavigationBottomSheetColorMode(@ColorRes int backgroundColor) {
        if (pdfNavigationBottomSheetContainer != null) {
            pdfNavigationBottomSheetContainer
                .setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
        }
    }

    public ReaderTheme getCurrentReaderTheme() {
        return currentTheme;
    }


    /**
     * Convert relative Index in adapter/navigationBar based on orientation of device.
     *
     * @param pageIndex navBar/adapter page Index.
     * @return PDF page index.
     */
    private int convertRelativeIndexToPdfIndex(int pageIndex) {
        int pdfIndex = pageIndex;
        //Every two pages is a single thumbnail.
        if (UIUtils.isLandscape(getContext())) {
            pdfIndex++;
        }

        return pdfIndex;
    }

    /**
     * Convert PDFIndex-Page to index in adapter/navigationBar based on orientation of device.
     *
     * @param pdfIndex PDF page index.
     * @return adapter/navigationBar page Index.
     */
    public int convertPdfIndexToRelativeIndex(int pdfIndex) {
        int pageIndex = pdfIndex;
        // In landscape an even PDF index loses two and an odd one loses one: PDF 4 gives 2, PDF 5
        // gives 4. Portrait keeps the index.
        if (UIUtils.isLandscape(getContext()) && pdfIndex % 2 == 0) {
            pageIndex--;
        }
        //Every two pages is a single thumbnail.
        if (UIUtils.isLandscape(getContext())) {
            pageIndex--;
        }

        // Clamps the low landscape indexes to zero: PDF 0 would give -2 and PDF 1 would give 0.
        if (pageIndex < 0) {
            pageIndex = 0;
        }

        return pageIndex;
    }

    private void initRecycler(List<ThumbnailItem> thumbnailFiles, boolean rightToLeft) {
        // The layout manager is set even when thumbnails are disabled, because
        // syncNavBarPageIndexWithPdfCtrlPageIndex reads it on every page change.
        this.layoutManager =
            new LinearLayoutManagerRTLSupport(getContext(), LinearLayoutManager.HORIZONTAL,
                rightToLeft);
        navigationRecyclerView.setLayoutManager(layoutManager);

        if (enableThumbnailsNavigation) {
            // The count check keeps repeated openIssue calls from adding another margin decoration
            // each time.
            if (navigationRecyclerView.getItemDecorationCount() == 0) {
                navigationRecyclerView.addItemDecoration(
                    new ItemOffsetDecoration(getContext(), R.dimen.zsdk_item_margin));
            }
            // Thumbnails arrive through notifyItemChanged; a zero change duration swaps the image
            // in without the default change animation.
            navigationRecyclerView.getItemAnimator().setChangeDuration(0);

            if (Configuration.ORIENTATION_LANDSCAPE == getResources().getConfiguration().orientation) {
                // The adapter gets currentTheme as it is now, so a theme set before openIssue is
                // applied at creation, and later changes go through setCurrentTheme.
                navigationAdapter = new PagesLandscapeOverviewAdapter(
                    getContext(),
                    thumbnailFiles,
                    R.layout.zsdk_bottom_navigation_thumbnail_item_landscape,
                    PdfReaderView.this,
                    rightToLeft, currentTheme, true);
            } else {
                navigationAdapter = new PagesPortraitOverviewAdapter(getContext(), thumbnailFiles,
                    R.layout.zsdk_bottom_navigation_thumbnail_item_portrait, currentTheme, true, this);
            }
            navigationAdapter.setHasStableIds(true);
            navigationRecyclerView.setHasFixedSize(true);
            navigationRecyclerView.setAdapter(navigationAdapter);
            // Positions the strip at the control's current page as soon as the adapter is
            // attached.
            syncNavBarPageIndexWithPdfCtrlPageIndex(pdfReaderControl.getCurrentPage());
        }
        // The control only starts calling this view's listener methods from here on, so no page or
        // gesture events are forwarded before openIssue.
        pdfReaderControl.setPdfCtrlListeners(this);
    }

    @Override
    public void onSwipeUp() {
        if (pdfCtrlListeners != null) {
            PdfControlListener listener = pdfCtrlListeners.get();
            if (listener != null) {
                listener.onSwipeUp();
            }
        }
    }

    @Override
    public void onPageChanged(int currentVisiblePage) {
        //When the page of the pdfControl changed, I need to scroll the navigation bar.
        syncNavBarPageIndexWithPdfCtrlPageIndex(convertPdfIndexToRelativeIndex(currentVisiblePage));
        if (pdfCtrlListeners != null) {
            PdfControlListener listener = pdfCtrlListeners.get();
            if (listener != null) {
                listener.onPageChanged(currentVisiblePage);
            }
        }
    }

    /**
     * page is a relative index and is converted for the control; setCurrentPageWithoutTranslation
     * passes it through unchanged.
     */
    public void setCurrentPage(int page) {
        setCurrentPage(page, convertRelativeIndexToPdfIndex(page));
    }

    public void setCurrentPageWithoutTranslation(int page) {
        setCurrentPage(page, page);
    }

    private void setCurrentPage(int page, int pdfIndex) {
        pdfReaderControl.setCurrentPage(pdfIndex);
        currentVisiblePage = page;
        if (enableThumbnailsNavigation) {
            // Needs navigationAdapter, so with thumbnails enabled this must not run before
            // openIssue.
            navigationAdapter.setCurrentVisiblePage(currentVisiblePage);
        }
    }

    public int getCurrentPage() {
        // Returns the control's page as a relative index, for example PDF page 5 in landscape
        // gives 4.
        return convertPdfIndexToRelativeIndex(pdfReaderControl.getCurrentPage());
    }

    private void waitForFirstPage() {
        if (waitForFistPage) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void setPdfReaderViewListeners(
        PdfReaderViewListeners pdfReaderViewListeners) {
        this.pdfReaderViewListeners = pdfReaderViewListeners;
    }

    public void setBottomBarListeners(ReaderBottomBar.BottomBarListeners bottomBarListeners) {
        bottomBar.setElementsListeners(bottomBarListeners);
    }

    /**
     * The control and bottom bar become INVISIBLE, not GONE, so they keep their layout space while
     * the spinner shows.
     */
    public void showLoading() {
        progressLoading.setVisibility(View.VISIBLE);
        pdfReaderControl.setVisibility(INVISIBLE);
        bottomBar.setVisibility(INVISIBLE);
    }

    public void hideLoading() {
        progressLoading.setVisibility(GONE);
        pdfReaderControl.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(VISIBLE);
    }

    public void showBottomNavigation() {
        bottomBar.setVisibility(VISIBLE);
        bottomBar.animate().translationY(0)
            .setInterpolator(new DecelerateInterpolator(2)).start();
    }

    public void hideBottomNavigation(boolean isTextNavVisible) {
        bottomBar.setVisibility(isTextNavVisible ? VISIBLE : INVISIBLE);
        // The visibility is set first; the slide-out animation then moves the bar down by its own
        // height.
        hideBottomNavigationAnimated();
    }

    private void hideBottomNavigationAnimated() {
        if (enableThumbnailsNavigation) {
            if (recyclerScrollListener != null) {
                // Detaches the strip's scroll listener; showBottomNavigation does not attach it
                // again.
                navigationRecyclerView.removeOnScrollListener(recyclerScrollListener);
            }
        }

        bottomBar.animate().translationY(bottomBar.getHeight())
            .setInterpolator(new AccelerateInterpolator(2)).start();
    }

    public void syncNavBarPageIndexWithPdfCtrlPageIndex(
        final int currentVisiblePage) {
        int selectedItem = -1;

        if (UIUtils.isLandscape(getContext())) {
            // Maps a page to a strip item: landscape page 4 gives item 2, portrait page 3 gives
            // item 2.
            selectedItem = currentVisiblePage / 2;
        } else {
            selectedItem = currentVisiblePage - 1;
        }

        // Stored even when thumbnails are off or nothing is laid out, so getCurrentVisiblePage
        // always reflects the last sync.
        this.currentVisiblePage = currentVisiblePage;
        RecyclerView.LayoutManager manager = navigationRecyclerView.getLayoutManager();
        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, so the
        // lookup gives null and the scroll is skipped.
        View view = manager.findViewByPosition(
            layoutManager.findFirstCompletelyVisibleItemPosition());

        if (enableThumbnailsNavigation && view != null) {
            int offset = view.getWidth() / 2;
            // Centers the selected item on screen using the width of the visible item: on a 1080
            // px display with 200 px items the offset is 540 - 100 = 440.
            offset =
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                    .getWidth() / 2 - offset;
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(selectedItem, offset);
            navigationAdapter.setCurrentVisiblePage(this.currentVisiblePage);
        }
    }

    public void thumbnailGeneratedResponseEvent(int pageIndex) {
        if (enableThumbnailsNavigation) {
            // Converts the generated page to its adapter position for the current orientation and
            // redraws only that item.
            navigationAdapter.notifyItemChanged(PagesBaseOverviewAdapter.convertRelativeIndexToAdapterIndex(
                pageIndex, getResources().getConfiguration().orientation));
        }
    }

    public void downloaderResponseEvent(int pageIndex) {
        if (waitForFistPage) {
            if (pageIndex == 0) {
                // Posted rather than called directly, so the control receives this download event
                // below before the open is retried on the handler's thread.
                handler.post(this::openCurrentIssue);
            }
        }
        pdfReaderControl.downloaderResponseEvent(pageIndex);
    }

    @Override
    public void onPageClicked() {
        if (pdfCtrlListeners != null) {
            PdfControlListener listener = pdfCtrlListeners.get();
            if (listener != null) {
                listener.onPageClicked();
            }
        }
    }

    @Override
    public void onBeginPageChange() {
        if (pdfCtrlListeners != null) {
            PdfControlListener listener = pdfCtrlListeners.get();
            if (listener != null) {
                listener.onBeginPageChange();
            }
        }
    }

    public void setReadingProgress(float progress) {
        bottomBar.setReadingProgress(progress);
    }

    public void showProgressBar() {
        bottomBar.showProgressBar();
    }

    public void hideProgressBar() {
        bottomBar.hideProgressBar();
    }

    public void setDownloadProgress(int progress) {
        bottomBar.setDownloadProgress(progress);
    }

    public void toggleTextModeButton(boolean isSwitchToTextEnable) {
    }

    public void setSwitchToTextEnable(boolean isSwitchToTextEnable) {
    }

    public void setBookmarkStatus(boolean isAdd) {
        bottomBar.setBookmarkStatus(isAdd);
    }

    public void openIssue(IssueInformation issueInfo, List<ThumbnailItem> thumbnails, String issuePath) {
        errorView.setVisibility(GONE);
        // The strip is rebuilt for every opened issue, using the issue's reading direction.
        initRecycler(thumbnails, issueInfo.isRightToLeft());
        bottomBar.setViewModeVisibility(issueInfo.isAllowHtml());
        bottomBar.setTableOfContentVisibility(issueInfo.isAllowHtml());
        if (issueInfo.isPdfDownloadCompleted()) {
            pdfReaderControl.openIssue(issueInfo, issuePath);
            hideLoading();
        } else {
            pdfReaderControl.setIssue(issueInfo, issuePath);
            // The flag records whether the open failed: false means the available pages were
            // enough, and true keeps the spinner up until a later retry succeeds.
            waitForFistPage = !pdfReaderControl.openCurrentIssue();
            waitForFirstPage();
        }
        try {
            // A failure here is only logged; the issue stays open with the default reading
            // direction.
            pdfReaderControl.setRightToLeftLanguage(issueInfo.isRightToLeft());
        } catch (PDFNetException exception) {
            Log.e(TAG, "Error with right to left config: " + exception.getMessage());
        }
    }

    @Override
    public void onBlankDocCreated() {
        // A blank document counts as opened, so waiting ends and the control is shown.
        waitForFistPage = false;
        hideLoading();
    }

    private void openCurrentIssue() {
        // On failure the spinner stays visible; downloaderResponseEvent and resume call this again
        // later.
        waitForFistPage = !pdfReaderControl.openCurrentIssue();
        if (!waitForFistPage) {
            hideLoading();
        }
    }

    public void setCurrentTheme(ReaderTheme readerTheme) {
        currentTheme = readerTheme;

        bottomBar.setCurrentTheme(readerTheme);

        if (enableThumbnailsNavigation) {
            // Needs navigationAdapter when thumbnails are enabled, so with thumbnails on it must
            // not run before openIssue; the stored theme also applies to adapters created later.
            navigationAdapter.updateCurrentTheme(readerTheme);
        }
    }

    public int getCurrentVisiblePage() {
        return currentVisiblePage;
    }

    /**
     * Set open state in Bottom Sheet when the view appears.
     */
    private void setOpenStateInBottomSheet() {
        // BottomSheetBehavior.from throws if the container's layout params do not carry a
        // BottomSheetBehavior, so the layout must place the container in a CoordinatorLayout with
        // that behavior.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(pdfNavigationBottomSheetContainer);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void setFileSystemRepository(FileSystemRepository fileSystemRepository) {
        pdfReaderControl.setFileSystemManager(fileSystemRepository);
    }

    /**
     * Forwards a clicked hyperlink to the registered listener.
     *
     * @param page the clicked link
     */
    @Override
    public void onHyperLinkClicked(String page) {
        if (pdfCtrlListeners != null) {
            PdfControlListener listener = pdfCtrlListeners.get();
            if (listener != null) {
                listener.onHyperLinkClicked(page);
            }
        }
    }

    @Override
    public void onMailToLinkClicked(String email) {
        if (pdfCtrlListeners != null) {
            PdfControlListener listener = pdfCtrlListeners.get();
            if (listener != null) {
                listener.onMailToLinkClicked(email);
            }
        }
    }

    public void setPdfCtrlListeners(PdfControlListener pdfCtrlListeners) {
        if (pdfCtrlListeners != null) {
            // A null argument clears the reference, which silences all forwarded control events.
            this.pdfCtrlListeners = new WeakReference<>(pdfCtrlListeners);
        } else {
            this.pdfCtrlListeners = null;
        }
    }

    @Override
    public void onScale(float cx, float cy, double scale) {
        if (pdfCtrlListeners != null) {
            PdfControlListener listener = pdfCtrlListeners.get();
            if (listener != null) {
                listener.onScale(cx, cy, scale);
            }
        }
    }

    @Override
    public void onScaleEnd() {
        if (pdfCtrlListeners != null) {
            PdfControlListener listener = pdfCtrlListeners.get();
            if (listener != null) {
                listener.onScaleEnd();
            }
        }
    }

    /**
     * Callbacks that let the host react to navigation bar scrolling,
     * page selection and thumbnail presses.
     */
    public interface PdfReaderViewListeners {
        void onNavBarScrolled();

        void onPageSelected(int pageNumber);

        void onThumbnailPressed(int adapterIndex);
    }

}
