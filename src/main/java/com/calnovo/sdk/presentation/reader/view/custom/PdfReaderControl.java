/*
 * Shows an issue's PDF in a PDFTron view control, either by opening one full PDF file or, when
 * only per-page files exist, by building a placeholder document from page 0 and filling in its
 * blank pages as page files arrive. Page indexes to insert come from disk scans and
 * downloaderResponseEvent, pass through the concurrent queue queuePendingPages, and are taken by a
 * single background thread that waits on syncToken while the queue is empty. Once every page has
 * been processed, that thread writes a password-protected full PDF and may delete the per-page
 * files, so a later open takes the full-file path. In landscape the document gets a black page at
 * the front, and one at the end when needed to make the page count even; normalizePage and
 * normalizeIndex map view pages and 0-based indexes to the first page of their pair. setIssue must
 * run before opening, and destroy stops and joins the consumer before closing mainDoc.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;

import com.pdftron.common.PDFNetException;
import com.pdftron.pdf.ColorPt;
import com.pdftron.pdf.ColorSpace;
import com.pdftron.pdf.Element;
import com.pdftron.pdf.ElementBuilder;
import com.pdftron.pdf.ElementWriter;
import com.pdftron.pdf.PDFDoc;
import com.pdftron.pdf.PDFViewCtrl;
import com.pdftron.pdf.Page;
import com.pdftron.pdf.Rect;
import com.pdftron.sdf.SecurityHandler;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.presentation.common.util.UIUtils;
import com.calnovo.sdk.utils.SecurityUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PdfReaderControl extends PDFViewCtrl implements PdfControlListener, PDFViewCtrl.PageChangeListener {

    private static final String TAG = "PdfReaderControl";

    private static final String CONSUMER_THREAD_NAME = "PAGES_CONSUMER_THREAD";

    /**
     * Monitor the consumer waits on when its queue is empty; notifyPagesConsumer and
     * waitPagesConsumer both lock it, so a notify cannot slip in between the empty check and the
     * wait.
     */
    private final Object syncToken = new Object();

    /**
     * Held weakly so this control does not keep the listener reachable; each forwarding callback
     * checks both the reference and its target for null.
     */
    private WeakReference<PdfControlListener> mPdfCtrlListeners;

    /**
     * Created in init on the constructing thread's looper; the consumer posts view refreshes
     * through it so updatePageLayout runs on that thread.
     */
    private Handler handler;

    private boolean isLandscape;

    /**
     * The full PDF, or in streaming mode page 0's own file grown with placeholder pages; the
     * consumer thread edits it in place.
     */
    private PDFDoc mainDoc;

    /**
     * Candidate passwords tried in order by openPdfDoc; the first one also becomes the user
     * password of the saved full PDF.
     */
    private String[] pdfPasswords;

    /**
     * Captured from isLandscape when the blank document is built, so createFullPdfFile skips the
     * leading black page even if the orientation changed since.
     */
    private boolean addEmptyPageAtStart;

    /**
     * Normalized indexes of pages inserted since the last layout update; cleared by
     * updateReaderView.
     */
    private Collection<Integer> pagePendingRenderList;

    private Queue<Integer> queuePendingPages;

    /**
     * Its size compared with the issue's page count decides when the document is complete, and
     * addPageToQueue drops any index already in it.
     */
    private Set<Integer> processedPages;

    private Thread consumerThread;

    /**
     * Checked between each document edit, so a stop request takes effect before the next insert or
     * remove.
     */
    private volatile boolean stopConsumerThread;

    private volatile boolean endDocumentReached;

    private FileSystemRepository fileSystemRepository;

    private IssueInformation issueInformation;

    /**
     * Page asked for through setCurrentPage before any document was set; Integer.MIN_VALUE means
     * none is pending.
     */
    private volatile int requestedPage = Integer.MIN_VALUE;

    public PdfReaderControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PdfReaderControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        handler = new Handler();
        isLandscape = UIUtils.isLandscape(getContext());
        initializePdfTronSdk();
    }

    private void initializePdfTronSdk() {
        try {
            setToolManager(new PdfGestureToolManager(this, this));

            // The rendered-content cache gets a third of the maximum heap in megabytes: with a 512
            // MB heap that is 512 / 3 = 170 after integer division.
            setRenderedContentCacheSize((Runtime.getRuntime().maxMemory() / (1024L * 1024L)) / 3L);
            setCaching(true);
            setupThumbnails(false, true, true, 0, 50, 0.10);
            setHighlightFields(true);
            setZoomLimits(2, 1.0, 6.0);
            setPageSpacing(0, 0, 0, 0);
            setDrawAnnotations(false);
            setProgressiveRendering(false, 500, 100);
            setPageChangeListener(this);
            setClientBackgroundColor(0, 0, 0, false);
            setOrientation();

            // The collections are created only after every view setting succeeds; if a setter
            // throws, the exception is logged and they stay null.
            pagePendingRenderList = new LinkedList<>();
            queuePendingPages = new ConcurrentLinkedQueue<>();
            processedPages = new HashSet<>();
        } catch (Exception e) {
            Log.e(TAG, "Unable to initialize PDFTron", e);
        }
    }

    /**
     * Only view settings change here; the pages of mainDoc are not touched.
     */
    private void setOrientation() {
        if (isLandscape) {
            setPagePresentationMode(3);
            setPageViewMode(2);
        } else {
            setPagePresentationMode(1);
            setPageViewMode(1);
        }
    }

    public void setFileSystemManager(FileSystemRepository fileSystemRepository) {
        this.fileSystemRepository = fileSystemRepository;
    }

    /**
     * Only the view modes and layout follow the new orientation; pages already in mainDoc, such as
     * a black leading page, and addEmptyPageAtStart stay as they were.
     */
    public void changeReaderOrientation() {
        isLandscape = UIUtils.isLandscape(getContext());
        setOrientation();
        updateReaderView();
    }

    /**
     * Per-page files are deleted only when the full PDF exists, the page directory holds more than
     * one file and the thumbnail directory holds exactly one file per page; otherwise nothing is
     * removed.
     */
    private void removePdfPages() {
        if (fileSystemRepository.getPdfFullFile(issueInformation.getPublicationId(),
                issueInformation.getIssueId()).exists()
                && fileSystemRepository.getPdfDir(issueInformation.getPublicationId(),
                issueInformation.getIssueId()).listFiles().length > 1
                && fileSystemRepository.getPdfThumbsDir(issueInformation.getPublicationId(),
                issueInformation.getIssueId()).listFiles().length == issueInformation
                .getNumPdfPages()) {
            fileSystemRepository.removePdfFiles(issueInformation.getPublicationId(),
                    issueInformation.getIssueId());
        }
    }

    /**
     * Stops at the first password initStdSecurityHandler accepts; the document is returned even if
     * none is accepted, and with an empty array no password is tried.
     */
    private PDFDoc openPdfDoc(File pdfFile) throws IOException, PDFNetException {
        PDFDoc pdfDoc = new PDFDoc(new FileInputStream(pdfFile));

        int count = this.pdfPasswords.length;
        boolean isInitialized = false;
        for (int i = 0; !isInitialized && i < count; i++) {
            isInitialized = pdfDoc.initStdSecurityHandler(this.pdfPasswords[i]);
        }

        return pdfDoc;
    }

    /**
     * Because setIssue ignores calls once an issue is set, a second call opens the first issue
     * again, not the one passed.
     */
    public boolean openIssue(IssueInformation issueInformation, String issuePassword) {
        setIssue(issueInformation, issuePassword);
        return openCurrentIssue();
    }

    /**
     * The full PDF wins and is opened synchronously on the calling thread; otherwise, if page 0's
     * file exists, the streaming document is built on an AsyncTask and this returns at once. False
     * when no issue is set or neither file exists.
     */
    public boolean openCurrentIssue() {
        if (issueInformation != null) {
            if (fileSystemRepository.getPdfFullFile(issueInformation.getPublicationId(),
                    issueInformation.getIssueId()).exists()) {
                Log.d(TAG, "Full PDF Mode");
                openFullPdf();
                return true;
            } else if (fileSystemRepository.getPdfFile(issueInformation.getPublicationId(),
                    issueInformation.getIssueId(), 0).exists()) {
                Log.d(TAG, "Streaming Mode");
                new OpenStreamingIssueTask().execute();
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing unless the consumer is alive; notify wakes one waiter, which is enough since
     * only consumePages waits on syncToken.
     */
    private void notifyPagesConsumer() {
        Thread thread = consumerThread;
        if (thread != null && thread.isAlive()) {
            synchronized (syncToken) {
                syncToken.notify();
            }
        }
    }

    /**
     * The empty and stop checks are repeated under the lock, so a page added after the caller's
     * check is seen here rather than slept past. One wait suffices because consumePages re-tests
     * the queue after every wake-up.
     */
    private void waitPagesConsumer() {
        Thread thread = consumerThread;
        if (thread != null && thread.isAlive()) {
            try {
                synchronized (syncToken) {
                    if (queuePendingPages.isEmpty() && !stopConsumerThread) {
                        syncToken.wait();
                    }
                }
            } catch (InterruptedException e) {
                Log.w(TAG, "Waiting Pages Consumer thread", e);
            }
        }
    }

    /**
     * A thread is started only when none is alive, so repeated calls do not create a second
     * consumer.
     */
    private void startPagesConsumer() {
        Thread thread = consumerThread;
        if (thread == null || !thread.isAlive()) {
            consumerThread = new Thread(this::consumePages, CONSUMER_THREAD_NAME);
            consumerThread.start();
        }
    }

    /**
     * Drains the queue, then sleeps until more pages arrive, a stop is requested or every page is
     * processed. A natural finish writes the full PDF and may delete page files; a stop skips
     * that. Clearing consumerThread at the end lets startPagesConsumer create a new thread later.
     */
    private void consumePages() {
        Log.d(TAG, "Consumer thread started");
        while (true) {
            if (!queuePendingPages.isEmpty() && !stopConsumerThread) {
                int page = queuePendingPages.poll();
                addPageToDoc(page);

                // Refreshes only when the inserted page belongs to the pair or page being viewed:
                // in landscape index 4 normalizes to 3, and view page 6 (even, so 5, minus 2) also
                // gives 3.
                int normalizedPage = normalizeIndex(page);
                if (normalizedPage == normalizePage(getCurrentPage())) {
                    handler.post(this::updateReaderView);
                }
                // Marked after the insert attempt, so a page whose insert failed, which
                // addPageToDoc only logs, still counts toward completion.
                processedPages.add(page);
                continue;
            }

            // Completion is judged by count: with 10 pages, ten distinct processed indexes end the
            // loop.
            endDocumentReached = processedPages.size() == issueInformation.getNumPdfPages();
            if (!stopConsumerThread && !endDocumentReached) {
                waitPagesConsumer();
            }

            if (stopConsumerThread || endDocumentReached) {
                break;
            }
        }

        // An error while writing the full PDF is swallowed and removePdfPages is then skipped, so
        // the page files stay.
        if (!stopConsumerThread && endDocumentReached) {
            try {
                createFullPdfFile();
                removePdfPages();
            } catch (PDFNetException ignored) {
                // Ignored exception
            }
        }

        Log.d(TAG, "Consumer thread finished");
        consumerThread = null;
    }

    private void openFullPdf() {
        try {
            mainDoc = openPdfDoc(fileSystemRepository.getPdfFullFile(
                    issueInformation.getPublicationId(), issueInformation.getIssueId()));

            // A black page sized to page 1's visible content box goes in front, and the same page
            // object is appended when the page count is even: 10 pages give 11, odd, so one is
            // appended and the view has 12.
            if (isLandscape) {
                Rect pageDimension = mainDoc.getPage(1).getVisibleContentBox();
                ElementBuilder elementBuilder = new ElementBuilder();
                ElementWriter elementWriter = new ElementWriter();
                Page page = mainDoc.pageCreate(pageDimension);
                changePageBackground(elementBuilder, elementWriter, page, 0, 0, 0);
                mainDoc.pagePushFront(page);
                if ((issueInformation.getNumPdfPages() + 1) % 2 != 0) {
                    mainDoc.pagePushBack(page);
                }
            }

            setDoc(mainDoc);
        } catch (IOException | PDFNetException e) {
            Log.e(TAG, "Error while opening Full PDF", e);
        }
    }

    /**
     * Relays out the view, then forgets all pending pages since one layout update covers every
     * page inserted so far; if the update throws, the list is left as it was.
     */
    private synchronized void updateReaderView() {
        try {
            updatePageLayout();
            pagePendingRenderList.clear();
        } catch (Exception e) {
            Log.e(TAG, "Error while updating page layout", e);
        }
    }

    /**
     * Covers the whole page with one filled and stroked rectangle in DeviceRGB; every caller
     * passes 0, 0, 0, which is black. createBlankDoc reuses one builder and writer for both of its
     * calls.
     */
    private void changePageBackground(ElementBuilder elementBuilder, ElementWriter elementWriter,
                                      Page page, double red, double green, double blue)
            throws PDFNetException {
        elementWriter.begin(page);
        elementBuilder.pathBegin();
        Element element = elementBuilder.createRect(0, 0, page.getPageWidth(), page.getPageHeight());
        element.setPathFill(true);
        element.setPathStroke(true);
        element.setPathClip(false);
        element.getGState().setFillColorSpace(ColorSpace.createDeviceRGB());
        element.getGState().setStrokeColorSpace(ColorSpace.createDeviceRGB());
        element.getGState().setStrokeColor(new ColorPt(red, green, blue));
        element.getGState().setFillColor(new ColorPt(red, green, blue));
        elementWriter.writePlacedElement(element);
        elementWriter.end();
    }

    /**
     * Page 0's own file becomes mainDoc and placeholders of its size are appended until it holds
     * totalPages pages, so view page k+1 (k+2 in landscape) is the slot for 0-based index k.
     */
    private void createBlankDoc(int totalPages) {
        try {
            addEmptyPageAtStart = isLandscape;
            boolean addEmptyPageAtEnd = false;

            ElementBuilder elementBuilder = null;
            ElementWriter elementWriter = null;
            if (addEmptyPageAtStart) {
                // A trailing black page is added when totalPages is even, keeping 1 + totalPages +
                // 1 even; with 9 pages none is needed since 1 + 9 = 10.
                addEmptyPageAtEnd = (totalPages + 1) % 2 != 0;
                elementBuilder = new ElementBuilder();
                elementWriter = new ElementWriter();
            }

            mainDoc = openPdfDoc(fileSystemRepository.getPdfFile(issueInformation.getPublicationId(),
                    issueInformation.getIssueId(), 0));
            Rect pageDimensions = mainDoc.getPage(1).getVisibleContentBox();

            Page page = mainDoc.pageCreate(pageDimensions);
            // Starts at 1 because page 0 is already the opened file's first page; the same Page
            // object is pushed each time.
            for (int i = 1; i < totalPages; i++) {
                mainDoc.pagePushBack(page);
            }

            if (addEmptyPageAtStart) {
                changePageBackground(elementBuilder, elementWriter, page, 0, 0, 0);
                mainDoc.pagePushFront(page);
                // A fresh page is created so the trailing black page is separate from the one just
                // pushed to the front.
                page = mainDoc.pageCreate(pageDimensions);
            }

            if (addEmptyPageAtEnd) {
                changePageBackground(elementBuilder, elementWriter, page, 0, 0, 0);
                mainDoc.pagePushBack(page);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while creating blank pages", e);
        }
    }

    /**
     * Requires an issue to be set; true for exactly the two file layouts openCurrentIssue can
     * open.
     */
    public boolean existAtLeastOnePage() {
        return fileSystemRepository.getPdfFullFile(issueInformation.getPublicationId(),
                issueInformation.getIssueId()).exists()
                || fileSystemRepository
                .getPdfFile(issueInformation.getPublicationId(), issueInformation.getIssueId(), 0)
                .exists();
    }

    /**
     * Queues every index whose file is already on disk without waking the consumer; callers notify
     * afterwards or start the consumer later.
     */
    private void loadPagesFromDisk(int numPages) {
        for (int i = 0; i < numPages; i++) {
            if (fileSystemRepository.getPdfFile(issueInformation.getPublicationId(),
                    issueInformation.getIssueId(), i).exists()) {
                addPageToQueue(i, false);
            }
        }
    }

    /**
     * Called with the 0-based index of a downloaded page; it is queued and the consumer woken.
     */
    public void downloaderResponseEvent(int pageNumber) {
        addPageToQueue(pageNumber, true);
    }

    /**
     * Negative and already processed indexes are ignored; an index still waiting in the queue can
     * be added a second time.
     */
    private synchronized void addPageToQueue(int pageNumber, boolean isNotifiable) {
        if (pageNumber >= 0 && !processedPages.contains(pageNumber)) {
            queuePendingPages.add(pageNumber);
            if (isNotifiable) {
                notifyPagesConsumer();
            }
        }
    }

    /**
     * Each document edit is skipped once a stop is requested; any failure is logged, and the
     * page's own document is closed either way.
     */
    private void addPageToDoc(int pageNumber) {
        PDFDoc pdfDoc = null;
        try {
            pdfDoc = openPdfDoc(fileSystemRepository.getPdfFile(issueInformation.getPublicationId(),
                    issueInformation.getIssueId(), pageNumber));

            Page page = pdfDoc.getPage(1);

            // Portrait: index 3 goes to view page 4; landscape adds one for the leading black
            // page, so index 3 goes to page 5 and the placeholder, pushed to 6, is removed.
            int toInsertPage;
            if (isLandscape) {
                toInsertPage = pageNumber + 2;
            } else {
                toInsertPage = pageNumber + 1;
            }

            // The downloaded page is inserted before its blank placeholder, which is then removed
            int toRemovePage = toInsertPage + 1;
            if (!stopConsumerThread) {
                mainDoc.pageInsert(mainDoc.getPageIterator(toInsertPage), page);
            }

            if (!stopConsumerThread) {
                mainDoc.pageRemove(mainDoc.getPageIterator(toRemovePage));
            }

            if (!stopConsumerThread) {
                // Stored in normalized form so onPageChange can compare it with normalizePage of
                // the current page.
                pagePendingRenderList.add(normalizeIndex(pageNumber));
            }
        } catch (PDFNetException | IOException e) {
            Log.e(TAG, "Error while adding page to doc", e);
        } finally {
            try {
                if (pdfDoc != null) {
                    pdfDoc.close();
                }
            } catch (PDFNetException ignored) {
                // Ignored
            }
        }
    }

    /**
     * Deletes any existing full file and copies mainDoc's real pages into a new one: view pages 1
     * to N in portrait, or 2 to N + 1 in landscape to skip the black padding, e.g. 2 to 11 for 10
     * pages. The first candidate password becomes its user password.
     */
    private void createFullPdfFile() throws PDFNetException {
        File fullPdfFile = fileSystemRepository
                .getPdfFullFile(issueInformation.getPublicationId(),
                        issueInformation.getIssueId());
        if (fullPdfFile.exists()) {
            fullPdfFile.delete();
        }

        PDFDoc fullDoc = new PDFDoc();
        int numPairPages = addEmptyPageAtStart ? issueInformation.getNumPdfPages() + 1 :
                issueInformation.getNumPdfPages();
        fullDoc.insertPages(0, mainDoc, addEmptyPageAtStart ? 2 : 1, numPairPages, 0, null);

        SecurityHandler securityHandler = new SecurityHandler();
        securityHandler.changeUserPassword(pdfPasswords[0]);
        fullDoc.setSecurityHandler(securityHandler);

        fullDoc.save(fullPdfFile.getAbsolutePath(), 0L, null);
        fullDoc.close();
    }

    /**
     * Before any document is set, the page is only stored and true returned;
     * OpenStreamingIssueTask applies it after its setDoc, and a later call before then replaces
     * it.
     */
    @Override
    public boolean setCurrentPage(int pageNumber) {
        PDFDoc pdfDoc = getDoc();
        if (pdfDoc == null) {
            requestedPage = pageNumber;
            return true;
        } else {
            return super.setCurrentPage(pageNumber);
        }
    }

    @Override
    public void onBeginPageChange() {
        // Empty
    }

    /**
     * States -1 and 1 are forwarded to the listener as onBeginPageChange and onPageChanged; state
     * 0 relays out the view when the page now shown was filled in after the last layout update.
     */
    @Override
    public void onPageChange(int oldPage, int newPage, int pageState) {
        switch (pageState) {
            case -1:
                if (mPdfCtrlListeners != null) {
                    PdfControlListener pdfControlListener = mPdfCtrlListeners.get();
                    if (pdfControlListener != null) {
                        pdfControlListener.onBeginPageChange();
                    }
                }
                break;
            case 1:
                if (mPdfCtrlListeners != null) {
                    PdfControlListener pdfControlListener = mPdfCtrlListeners.get();
                    if (pdfControlListener != null) {
                        pdfControlListener.onPageChanged(newPage);
                    }
                }
                break;
            // Both directions run the same check; an unchanged page number skips the refresh.
            case 0:
                if (newPage > oldPage) {
                    if (pagePendingRenderList.contains(normalizePage(getCurrentPage()))) {
                        updateReaderView();
                    }
                }

                if (oldPage > newPage) {
                    if (pagePendingRenderList.contains(normalizePage(getCurrentPage()))) {
                        updateReaderView();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps a 1-based view page to the 0-based index of the first page in its group: portrait
     * subtracts 1; landscape rounds even pages down to odd, subtracts 2 for the leading black page
     * and clamps at 0. View page 6 gives 5 - 2 = 3; pages 1 and 2 both give 0.
     */
    private int normalizePage(int number) {
        int page = number;
        if (isLandscape) {
            if (page % 2 == 0) {
                page--;
            }
            page = page - 2;
            if (page < 0)
                page = 0;
        } else {
            page = page - 1;
        }

        return page;
    }

    /**
     * The index counterpart of normalizePage: in landscape even indexes above 0 step down one, so
     * 3 and 4 both give 3 while 0 stays 0.
     */
    private int normalizeIndex(int index) {
        return isLandscape && index > 0 && index % 2 == 0 ? index - 1 : index;
    }

    @Override
    public void destroy() {
        // The consumer is stopped and joined before mainDoc is closed, so that no edit to the
        // document is still running.
        stopPagesConsumer();
        // Read once into a local, since the consumer clears the field itself when it finishes.
        Thread thread = consumerThread;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // The interrupt flag is restored and teardown continues without waiting further.
                Thread.currentThread().interrupt();
            }
        }

        setPageChangeListener(null);
        mPdfCtrlListeners = null;
        try {
            setDoc(null);
            if (mainDoc != null) {
                mainDoc.close();
            }
            mainDoc = null;
        } catch (Exception e) {
            Log.e(TAG, "Error while closing PDF document", e);
        }
        super.destroy();
    }

    @Override
    public void resume() {
        super.resume();

        // When the consumer is still running, files that appeared on disk are queued on a
        // background task and the consumer is woken afterwards on the main thread.
        Thread thread = consumerThread;
        if (thread != null && thread.isAlive()) {
            new LoadDiskPagesTask().execute();
        }
    }

    /**
     * Only the first call takes effect; issueInformation is never reset in this class, so later
     * calls keep the earlier issue and passwords.
     */
    public void setIssue(IssueInformation issueInformation, String password) {
        if (this.issueInformation == null) {
            setIssueInformation(issueInformation);
            setPdfPasswords(password, Integer.toString(issueInformation.getIssueLegacyId()),
                    Integer.toString(issueInformation.getIssueId()));
        }
    }

    /**
     * The flag is set before the notify, so the woken consumer sees it and leaves its loop.
     */
    private void stopPagesConsumer() {
        stopConsumerThread = true;
        notifyPagesConsumer();
    }

    /**
     * Passing null removes the listener.
     */
    public void setPdfCtrlListeners(PdfControlListener listener) {
        if (listener != null) {
            mPdfCtrlListeners = new WeakReference<>(listener);
        } else {
            mPdfCtrlListeners = null;
        }
    }

    @Override
    public void onScaleEnd() {
        if (mPdfCtrlListeners != null) {
            PdfControlListener pdfControlListener = mPdfCtrlListeners.get();
            if (pdfControlListener != null) {
                pdfControlListener.onScaleEnd();
            }
        }
    }

    @Override
    public void onSwipeUp() {
        if (mPdfCtrlListeners != null) {
            PdfControlListener pdfControlListener = mPdfCtrlListeners.get();
            if (pdfControlListener != null) {
                pdfControlListener.onSwipeUp();
            }
        }
    }

    @Override
    public void onHyperLinkClicked(String url) {
        if (mPdfCtrlListeners != null) {
            PdfControlListener pdfControlListener = mPdfCtrlListeners.get();
            if (pdfControlListener != null) {
                pdfControlListener.onHyperLinkClicked(url);
            }
        }
    }

    @Override
    public void onMailToLinkClicked(String url) {
        if (mPdfCtrlListeners != null) {
            PdfControlListener pdfControlListener = mPdfCtrlListeners.get();
            if (pdfControlListener != null) {
                pdfControlListener.onMailToLinkClicked(url);
            }
        }
    }

    /**
     * Forwards the control's current zoom from getZoom() rather than the scale argument.
     */
    @Override
    public void onScale(float originX, float originY, double scale) {
        if (mPdfCtrlListeners != null) {
            PdfControlListener pdfControlListener = mPdfCtrlListeners.get();
            if (pdfControlListener != null) {
                pdfControlListener.onScale(originX, originY, getZoom());
            }
        }
    }

    @Override
    public void onPageClicked() {
        if (mPdfCtrlListeners != null) {
            PdfControlListener pdfControlListener = mPdfCtrlListeners.get();
            if (pdfControlListener != null) {
                pdfControlListener.onPageClicked();
            }
        }
    }

    /**
     * The control is its own PdfControlListener; these two events need no work here.
     */
    @Override
    public void onBlankDocCreated() {
        // Empty
    }

    @Override
    public void onPageChanged(int pageNumber) {
        // Empty
    }

    private void setIssueInformation(IssueInformation issueInformation) {
        this.issueInformation = issueInformation;
    }

    /**
     * In landscape the position counts page pairs: position 3 gives 3 * 2 + 2 = 8, in the pair of
     * view pages 7 and 8; portrait simply adds 1.
     */
    public void setPdfPageByRelativePosition(int pagePosition) {
        int pagePositionTemp = isLandscape ? pagePosition * 2 : pagePosition;
        setCurrentPage(isLandscape ? pagePositionTemp + 2 : pagePositionTemp + 1);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * openPdfDoc tries the resulting array in order and createFullPdfFile uses element 0.
     */
    private void setPdfPasswords(String rootPassword, String issueLegacyId, String issueId) {
        pdfPasswords = SecurityUtils.getPdfPasswords(rootPassword, issueLegacyId, issueId);
    }

    /**
     * Scans the disk off the main thread, then wakes the consumer in onPostExecute because
     * loadPagesFromDisk queues without notifying.
     */
    private class LoadDiskPagesTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            loadPagesFromDisk(issueInformation.getNumPdfPages());
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            notifyPagesConsumer();
        }
    }

    /**
     * The view gets mainDoc only after the placeholders are built, pages on disk queued and the
     * consumer started; onPostExecute then sets it, applies any earlier page request and tells the
     * listener.
     */
    private class OpenStreamingIssueTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            createBlankDoc(issueInformation.getNumPdfPages());
            loadPagesFromDisk(issueInformation.getNumPdfPages());
            endDocumentReached = issueInformation.isFullDownloaded();
            // Pages were queued before the thread exists, so no notify is needed: the consumer
            // finds them on its first pass.
            startPagesConsumer();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            try {
                setDoc(mainDoc);
                // Reset to the sentinel after use so the request is applied only once.
                if (requestedPage >= 0) {
                    setCurrentPage(requestedPage);
                    requestedPage = Integer.MIN_VALUE;
                }
            } catch (PDFNetException e) {
                e.printStackTrace();
            }

            if (mPdfCtrlListeners != null) {
                PdfControlListener pdfControlListener = mPdfCtrlListeners.get();
                if (pdfControlListener != null) {
                    pdfControlListener.onBlankDocCreated();
                }
            }
        }
    }
}
