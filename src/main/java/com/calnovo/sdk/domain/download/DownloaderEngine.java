/*
 * Queues magazine issue downloads and runs them one issue at a time on a single background worker
 * thread. addNewDownloads writes the publication, issue, page, story, ad and per-file download
 * rows in one transaction, along with a priority row, and then shuts down any active download
 * manager. The worker loop takes the issue with the most priority and splits its pending files
 * into a PDF queue and an HTML queue. It counts pending files per page and per story, hands the
 * queues to a MultipleDownloadManager, and turns item and issue events into
 * DownloaderStatusCallback calls. changeCurrentIssueModeAndPage reorders the running queues or
 * moves another issue to the front, and nothing downloads until startEngine creates the worker.
 */
package com.calnovo.sdk.domain.download;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.calnovo.sdk.CalnovoErrorType;
import com.calnovo.sdk.data.database.entity.AdsTable;
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable;
import com.calnovo.sdk.data.database.entity.IssuesTable;
import com.calnovo.sdk.data.database.entity.PdfTable;
import com.calnovo.sdk.data.database.entity.PublicationsTable;
import com.calnovo.sdk.data.database.entity.StoriesImageTable;
import com.calnovo.sdk.data.database.entity.StoriesTable;
import com.calnovo.sdk.data.database.entity.StoryPdfTable;
import com.calnovo.sdk.data.webservice.model.AdDto;
import com.calnovo.sdk.data.webservice.model.ImageDto;
import com.calnovo.sdk.data.webservice.model.PageDto;
import com.calnovo.sdk.data.webservice.model.SectionDto;
import com.calnovo.sdk.data.webservice.model.StoryDto;
import com.calnovo.sdk.data.webservice.model.StorySectionDto;
import com.calnovo.sdk.domain.model.ConcurrentDownloadQueues;
import com.calnovo.sdk.domain.model.DownloadIssueKey;
import com.calnovo.sdk.domain.model.mapper.StoryImageConverter;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.presentation.download.PausedStatus;
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest;
import com.calnovo.sdk.reader.ReaderFilesWritterKt;
import com.calnovo.sdk.utils.StringUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;

public class DownloaderEngine {
    /**
     * Mode values compared in changeCurrentIssueModeAndPage and handed to queues.setPriorityMode.
     * createDownloadQueues falls back to 0 (PDF) when no mode is pending.
     */
    public static final int PDF = 0;
    public static final int HTML = 1;

    private final DatabaseRepository databaseRepository;
    private final ConnectivityRepository connectivityRepository;
    private final FileSystemRepository fileSystemRepository;

    /**
     * The worker and changeCurrentIssueModeAndPage share this object. It is cleared and refilled
     * for each issue the worker loads.
     */
    private ConcurrentDownloadQueues queues;
    private Downloader downloader;
    /**
     * Replaced with a new manager for each issue in run. stopCurrentDownload shuts down whichever
     * one is current.
     */
    private MultipleDownloadManager multipleDownloadManager;

    private DownloaderStatusCallback statusCallback;
    private Thread workerThread;
    /**
     * Maps a zero-based page number to its count of still-pending files, which is the page PDF
     * plus its thumbnail. It is filled in createDownloadQueues and counted down in
     * updatePdfPagePendingItems.
     */
    private SparseIntArray itemsPerPdfPage;
    /**
     * Maps a story id to its count of still-pending assets, ads, CSS and font files. The issue
     * cover (type 4) is never counted here.
     */
    private SparseIntArray itemsPerStoryId;
    /**
     * Set by stopEngine and by handleIssueError, and cleared by startEngine. The worker loop reads
     * it before picking each issue.
     */
    private boolean cancelled;
    /**
     * The issue the worker is on, or null when no loop is running. changeCurrentIssueModeAndPage
     * compares against it to decide between reordering the queues and switching issues.
     */
    private DownloadIssueKey currentDownloadKey;
    /**
     * A page and mode requested for an issue other than the current one. They wait here until the
     * next createDownloadQueues call uses them once and resets them to null.
     */
    private Integer nextPageToUse;
    private Integer nextModeToUse;
    /**
     * Volatile because the worker thread writes it while isRunning and waitUntilEngineStops read
     * it from other threads.
     */
    private volatile boolean isRunning;

    static final String TAG = "DownloaderEngine";

    @Inject
    public DownloaderEngine(final DatabaseRepository databaseRepository,
                            final ConnectivityRepository connectivityRepository,
                            final FileSystemRepository fileSystemRepository,
                            Context context) {
        this.databaseRepository = databaseRepository;
        this.connectivityRepository = connectivityRepository;
        this.fileSystemRepository = fileSystemRepository;

        this.itemsPerPdfPage = new SparseIntArray();
        this.itemsPerStoryId = new SparseIntArray();

        this.queues = new ConcurrentDownloadQueues();

        this.downloader = new Downloader();
        // This one Downloader is passed to every MultipleDownloadManager that run creates.
        this.downloader.setResumable(true);

        // TLS setup happens during construction, so it is done before any worker thread can start.
        createSSLEngine(context);
    }

    /**
     * Gives createData the return type that the callInTransaction lambda needs. Any exception from
     * createData passes through callInTransaction to the catch in addNewDownloads, which then
     * returns false.
     */
    private Void createDataInTransaction(DownloadIssueRequest request) throws Exception {
        createData(request);
        return null;
    }

    /**
     * The priority value is the current time in milliseconds, so a later call gives a larger
     * value. setDownloadItemMinPriority sits at the other end with 0. A SQLException is only
     * logged, and the issue keeps whatever priority row it had.
     */
    private void addDownloadItemMaxPriority(int publicationId, int issueId) {
        try {
            DownloadPriorityTable downloadPriority = new DownloadPriorityTable(publicationId, issueId, System.currentTimeMillis());
            databaseRepository.createOrUpdatePriority(downloadPriority);
        } catch (SQLException e) {
            Log.e(TAG, "Error creating/updating database", e);
        }
    }

    /**
     * Each file to fetch becomes a DownloadMetadataTable collected in a set. Pages, stories,
     * images and ads are written as they are built, and the download rows are written only at the
     * end, after an empty result has been rejected.
     */
    private Void createData(DownloadIssueRequest downloadRequest) throws Exception {
        PublicationsTable publication = new PublicationsTable(downloadRequest.getPublicationId(),
                                        downloadRequest.getPublicationName(),
                                        downloadRequest.allowPDF(), downloadRequest.allowXML());

        // The publication is saved before the issue because the issue row holds a reference to it.
        databaseRepository.createOrUpdatePublication(publication);

        IssuesTable issue = new IssuesTable(downloadRequest.getIssueId(),
                downloadRequest.getIssueLegacyId(),
                publication,
                downloadRequest.getIssueName(),
                downloadRequest.getCoverImage(),
                downloadRequest.hasPDF(),
                downloadRequest.hasXML(),
                downloadRequest.allowPDF(),
                downloadRequest.allowXML(),
                fileSystemRepository.getIssueDir(downloadRequest.getPublicationId(), downloadRequest.getIssueId()).getAbsolutePath(),
                downloadRequest.isRightToLeft(),
                downloadRequest.getPublishDate(),
                downloadRequest.getOwnerUserID(),
                downloadRequest.getOwnerAuthType());

        databaseRepository.createOrUpdateIssue(issue);

        // The rows are collected first and persisted last, so an issue that yields no files can be
        // caught and rejected by the exception at the end.
        Set<DownloadMetadataTable> downloadFiles = new HashSet<>();

        // Maps each page's trimmed folio label to its page row. Stories use this map later to link
        // themselves to the pages in their page range.
        Map<String, PdfTable> pdfs = new HashMap<>();

        // Page rows are created only when the request both allows and has PDF content.
        if (downloadRequest.allowPDF() && downloadRequest.hasPDF()) {
            // create a db record per page
            int PAGE_COUNTER = 0;
            // The page counter is a zero-based position used for the PDF and thumbnail file names,
            // the PdfTable index and the metadata page number. For example, the third page gets 2.
            for (final PageDto page : downloadRequest.getPages()) {
                String thumbnail;
                // type 0: PDF page
                downloadFiles.add(new DownloadMetadataTable(downloadRequest.getPublicationId(),
                        downloadRequest.getIssueId(), page.getSrc(),
                        fileSystemRepository.getPdfFile(downloadRequest.getPublicationId(), downloadRequest.getIssueId(), PAGE_COUNTER).toString(), null, null, PAGE_COUNTER, 0,
                        page.getChecksum(), null));

                PdfTable pdfPage = new PdfTable(
                        PAGE_COUNTER,
                        page.getFolioNumber().trim(),
                        page.getWidth(),
                        page.getHeight(),
                        StringUtils.isEmptyOrNull(page.getThumbnail()) ? null : page.getThumbnail(),
                        issue
                );

                databaseRepository.createOrUpdatePage(pdfPage);

                // Pages with a blank folio are left out of the map, so no story page range can
                // match them.
                if (!page.getFolioNumber().trim().isEmpty()) {
                    pdfs.put(page.getFolioNumber().trim(), pdfPage);
                }

                thumbnail = page.getThumbnail();
                // type 1: PDF page thumbnail
                downloadFiles.add(new DownloadMetadataTable(downloadRequest.getPublicationId(),
                        downloadRequest.getIssueId(), thumbnail,
                        fileSystemRepository.getPdfThumbFile(downloadRequest.getPublicationId(), downloadRequest.getIssueId(), PAGE_COUNTER).toString(), null, null, PAGE_COUNTER, 1,
                        null, null));

                PAGE_COUNTER += 1;
            }
        }

        if (downloadRequest.allowXML() && downloadRequest.hasXML()) {
            File dir = fileSystemRepository.getIssueDir(downloadRequest.getPublicationId(), downloadRequest.getIssueId());
            // The cover file name comes from its URL. A MalformedURLException here is not caught,
            // so it aborts the whole createData call, unlike the per-item catches further down.
            File coverImage = new File(dir, fileSystemRepository.getFileNameFromUrl(new URL(downloadRequest.getCoverImage())));
            // type 4: issue cover image
            downloadFiles.add(
                    new DownloadMetadataTable(downloadRequest.getPublicationId(),
                            downloadRequest.getIssueId(), issue.getCoverImage(),
                            coverImage.toString(), null, null, 0, 4,
                            null, null));

            // Groups ads by the story id they point at. The first set of each pair holds "before"
            // ads and the second holds all others, each kept in TreeSet order.
            SparseArray<Pair<TreeSet<AdDto>, TreeSet<AdDto>>> adsByStory = new SparseArray<>();

            if (downloadRequest.getAds() != null) {
                for (AdDto ad : downloadRequest.getAds()) {
                    Pair<TreeSet<AdDto>, TreeSet<AdDto>> adList = adsByStory.get(ad.getRelativeObjectId());

                    if (adList == null) {
                        TreeSet<AdDto> before = new TreeSet<>();
                        TreeSet<AdDto> after = new TreeSet<>();
                        adList = new Pair<>(before, after);
                        adsByStory.put(ad.getRelativeObjectId(), adList);
                    }

                    // Any position other than exactly "before" is treated as an after-story ad.
                    if (ad.getPosition().equals("before")) {
                        adList.first.add(ad);
                    } else {
                        adList.second.add(ad);
                    }
                }
            }

            // A running position shared by ads and stories across the whole issue. For example, a
            // story with one before-ad and one after-ad gives the before-ad 1, the story 2 and the
            // after-ad 3, and the next story continues from 4.
            int index = 1;

            // create a db record per story
            for (StoryDto story : downloadRequest.getStories()) {
                File storyDir = fileSystemRepository.getStoryDir(
                        downloadRequest.getPublicationId(),
                        downloadRequest.getIssueId(), story.getId());

                // The story is saved first with index 0 so that ads and images can reference it.
                // Its real index is set and saved again further down, once its before-ads have
                // taken their positions.
                StoriesTable storyTable = new StoriesTable(0, story.getId(), issue,
                        story.getThumbnail(), story.getTitle(), story.getPageRange(),
                        getStorySectionName(downloadRequest.getSections(), story.getId()));

                databaseRepository.createOrUpdateStory(storyTable);

                Pair<TreeSet<AdDto>, TreeSet<AdDto>> ads = adsByStory.get(story.getId());

                if (ads != null) {
                    // Each before-ad takes the current index and then advances it, so the story
                    // itself ends up after all of its before-ads.
                    for (AdDto ad : ads.first) {
                        try {
                            String fName = fileSystemRepository.getFileNameFromUrl(new URL(ad.getIssuePdfImageAdDto().getLocalFileUrl()));

                            // An ad whose URL yields an empty file name is skipped without using
                            // up an index.
                            if (!StringUtils.isEmptyOrNull(fName)) {
                                File f = new File(fileSystemRepository.getAdsDir(
                                        downloadRequest.getPublicationId(),
                                        downloadRequest.getIssueId()), fName);
                                // type 3: story ad
                                downloadFiles.add(new DownloadMetadataTable(
                                        downloadRequest.getPublicationId(),
                                        downloadRequest.getIssueId(),
                                        ad.getIssuePdfImageAdDto().getLocalFileUrl(),
                                        f.toString(),
                                        story.getId(),
                                        ad.getId(),
                                        index, 3, null, null));

                                AdsTable adsTable = new AdsTable(ad.getId(), index, fName, null,
                                        ad.getIssuePdfImageAdDto().getClickThroughUrl(), storyTable);
                                databaseRepository.createOrUpdateAd(adsTable);

                                index++;
                            }
                        } catch (MalformedURLException e) {
                            // A malformed ad URL drops only that ad; the rest of the story is
                            // still processed.
                            Log.e(TAG, "Invalid URL", e);
                        }
                    }
                }

                if (!StringUtils.isEmptyOrNull(story.getThumbnail())) {
                    try {
                        String fName = fileSystemRepository.getFileNameFromUrl(new URL(story.getThumbnail()));

                        // The thumbnail is saved as a story asset (type 2) under the story's own
                        // index and directory.
                        if (!StringUtils.isEmptyOrNull(fName)) {
                            File f = new File(storyDir, fName);
                            // type 2: story asset
                            downloadFiles.add(new DownloadMetadataTable(downloadRequest.getPublicationId(),
                                    downloadRequest.getIssueId(), story.getThumbnail(),
                                    f.toString(), story.getId(), null, index, 2,
                                    null, null));
                        }
                    } catch (MalformedURLException e) {
                        Log.e(TAG, "Invalid URL", e);
                    }
                }

                if (story.getImage() != null) {
                    for (ImageDto image : story.getImage()) {
                        try {
                            String fName = fileSystemRepository.getFileNameFromUrl(new URL(image.getImageUrl()));

                            if (!StringUtils.isEmptyOrNull(fName)) {
                                File f = new File(storyDir, fName);
                                // Story images are also type 2 with the story's index. Only images
                                // with a usable file name get a StoriesImageTable row.
                                downloadFiles.add(new DownloadMetadataTable(downloadRequest.getPublicationId(),
                                        downloadRequest.getIssueId(), image.getImageUrl(),
                                        f.toString(), story.getId(), null, index, 2,
                                        null, null));

                                StoriesImageTable storyImages = StoryImageConverter.convertStoryImageToDb(image);
                                storyImages.setStory(storyTable);
                                databaseRepository.createOrUpdateStoryImage(storyImages);
                            }
                        } catch (MalformedURLException e) {
                            Log.e(TAG, "Invalid URL", e);
                        }
                    }
                }

                // CSS files become type 5 downloads in the story directory. The HTML file created
                // below refers to this same CSS list.
                for (String css : story.getTemplate().getCssList()) {
                    try {
                        String fName = fileSystemRepository.getFileNameFromUrl(new URL(css));

                        if (!StringUtils.isEmptyOrNull(fName)) {
                            File f = new File(storyDir, fName);
                            // type 5: story CSS
                            downloadFiles.add(new DownloadMetadataTable(downloadRequest.getPublicationId(),
                                    downloadRequest.getIssueId(), css,
                                    f.toString(), story.getId(), null, index, 5,
                                    null, null));
                        }
                    } catch (MalformedURLException e) {
                        Log.e(TAG, "Invalid URL", e);
                    }
                }

                for (String fontPath : story.getTemplate().getFontList()) {
                    try {
                        String fileName = fileSystemRepository.getFileNameFromUrl(new URL(fontPath));

                        if (!StringUtils.isEmptyOrNull(fileName)) {
                            // Fonts go to the shared fonts directory rather than the story
                            // directory, so the same font URL in several stories maps to one
                            // destination path.
                            File destinationFont = new File(fileSystemRepository.getFontsDir(), fileName);
                            // type 6: story font
                            downloadFiles.add(new DownloadMetadataTable(downloadRequest.getPublicationId(),
                                    downloadRequest.getIssueId(), fontPath, destinationFont.toString() , story
                                    .getId(), null, index, 6, null, null));
                        }
                    } catch (MalformedURLException e) {
                        Log.e(TAG, "Invalid URL", e);
                    }
                }

                // Writes story.html from the story content and CSS list while the issue data is
                // still being built.
                createStoryHtmlFile(story, storyDir);

                // The index now points past any before-ads, which places the story after them in
                // the issue order.
                storyTable.setIndex(index);
                databaseRepository.createOrUpdateStory(storyTable);

                // Search over the pdfs page names. Splitting the string first as the page can be an interval
                String[] pages = new String[0];
                // Uses the page range if it is set, otherwise the starting page. For example, "3,
                // 4" splits into "3" and " 4", the trim gives "3" and "4", and each label found in
                // the folio map gets a story-page link.
                String value = StringUtils.firstNotEmptyOrNull(story.getPageRange(), story.getStartingPage());

                if (value != null) {
                    pages = value.split(",");
                }

                for (String page : pages) {
                    page = page.trim();

                    if (pdfs.containsKey(page)) {
                        PdfTable pdfTable = pdfs.get(page);
                        StoryPdfTable storyPdf = new StoryPdfTable(pdfTable, storyTable);
                        databaseRepository.createStoryPdfRelation(storyPdf);
                    }
                }

                // The story uses one position, so its after-ads start at the next index.
                index++;

                // Reset pair to check "After" flow ads
                ads = adsByStory.get(story.getId());

                if (ads != null) {
                    for (AdDto ad : ads.second) {
                        try {
                            String fName = fileSystemRepository.getFileNameFromUrl(new URL(ad.getIssuePdfImageAdDto().getLocalFileUrl()));

                            if (!StringUtils.isEmptyOrNull(fName)) {
                                File f = new File(fileSystemRepository.getAdsDir(
                                        downloadRequest.getPublicationId(),
                                        downloadRequest.getIssueId()), fName);

                                // After-ads are type 3 downloads like before-ads, but they take
                                // indexes that follow the story.
                                downloadFiles.add(new DownloadMetadataTable(
                                        downloadRequest.getPublicationId(),
                                        downloadRequest.getIssueId(),
                                        ad.getIssuePdfImageAdDto().getLocalFileUrl(),
                                        f.toString(),
                                        story.getId(),
                                        ad.getId(),
                                        index, 3, null, null));

                                AdsTable adsTable = new AdsTable(ad.getId(), index, fName, null,
                                        ad.getIssuePdfImageAdDto().getClickThroughUrl(), storyTable);

                                databaseRepository.createOrUpdateAd(adsTable);

                                index++;
                            }
                        } catch (MalformedURLException e) {
                            Log.e(TAG, "Invalid URL", e);
                        }
                    }
                }
            }

            databaseRepository.createOrUpdatePublication(publication);
        }

        // The exception keeps addNewDownloads from reporting success for an issue with no files,
        // and it leaves this call without creating a priority row.
        if (downloadFiles.size() > 0) {
            for (DownloadMetadataTable downloadFile : downloadFiles) {
                databaseRepository.createOrUpdateDownload(downloadFile);
            }

            // The issue only enters the priority table, and so becomes visible to the worker loop,
            // once its download rows exist.
            addDownloadItemMaxPriority(downloadRequest.getPublicationId(), downloadRequest.getIssueId());
        } else {
            throw new Exception("No data to download. Rollback created data.");
        }

        return null;
    }

    /**
     * Runs only below API 21. It asks Google Play services to install or update the security
     * provider, then builds and initializes a TLSv1.2 context. Any of the four listed exceptions
     * is printed, and construction carries on.
     */
    private void createSSLEngine(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                ProviderInstaller.installIfNeeded(context);
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                sslContext.createSSLEngine();
            } catch (GooglePlayServicesRepairableException
                    | GooglePlayServicesNotAvailableException
                    | KeyManagementException | NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
    }

    private void createStoryHtmlFile(StoryDto story, File storyDir) {
        // The HTML file always has the fixed name story.html inside the story's directory.
        File htmlFile = new File(storyDir, "story.html");
        String htmlFileData = ReaderFilesWritterKt.createStoryHtmlFileData(story.getContent(), story.getTemplate().getCssList());
        fileSystemRepository.putContentInFile(htmlFileData, htmlFile);
    }

    /**
     * Scans every section. If several sections list the story, the last one wins: a story in
     * "News" and then "Sports" gets "Sports". It returns an empty string when no section lists it.
     */
    private String getStorySectionName(List<SectionDto> sections, int storyId) {
        String sectionName = "";
        for (SectionDto s : sections) {
            for (StorySectionDto story : s.getStories()) {
                if (story.getId() == storyId) {
                    sectionName = s.getName();
                }
            }
        }
        return sectionName;
    }

    /**
     * Set as the highest priority the download
     */
    private void setDownloadItemMaxPriority(int publicationId, int issueId) {
        try {
           // Unlike addDownloadItemMaxPriority, this reads the existing priority row and only
           // updates its timestamp, so it relies on a row created earlier by createData.
           DownloadPriorityTable priorityDownload = databaseRepository.getPriorityDownload(publicationId, issueId);
           priorityDownload.setPriority(System.currentTimeMillis());
           databaseRepository.createOrUpdatePriority(priorityDownload);
        } catch (SQLException e) {
            Log.e(TAG, "Error creating/updating database", e);
        }
    }

    /**
     * Set as the lowest priority the download
     */
    private void setDownloadItemMinPriority(int publicationId, int issueId) {
        try {
            DownloadPriorityTable priorityDownload = databaseRepository.getPriorityDownload(publicationId, issueId);
            // A value of 0 sits below any timestamp set by the max-priority methods.
            priorityDownload.setPriority(0L);
            databaseRepository.createOrUpdatePriority(priorityDownload);
        } catch (SQLException e) {
            Log.e(TAG, "Error creating/updating database", e);
        }
    }

    /**
     * Acts only when a worker thread exists and has created a manager. It leaves cancelled
     * untouched, so the worker loop goes back to the priority table instead of ending.
     */
    private void stopCurrentDownload() {
        if (workerThread != null && multipleDownloadManager != null) {
            multipleDownloadManager.shutdown();
        }
    }

    /**
     * Synchronized with changeCurrentIssueModeAndPage and startEngine. The directory tree is
     * created before the database transaction. This method does not start the engine, and it
     * returns false on any exception.
     */
    public synchronized boolean addNewDownloads(final DownloadIssueRequest downloadIssueRequest) {
        try {
            fileSystemRepository.createIssueStructure(downloadIssueRequest.getPublicationId(),
                    downloadIssueRequest.getIssueId(),
                    downloadIssueRequest.getStories());

            databaseRepository.callInTransaction(
                    () -> createDataInTransaction(downloadIssueRequest));

            // The active manager is shut down only after the rows are committed. The worker loop
            // then selects its next issue from the priority table, where the new issue holds the
            // newest timestamp.
            stopCurrentDownload();

        } catch (Exception e) {
            Log.e(TAG, "Error creating download", e);
            return false;
        }

        return true;
    }

    public synchronized void changeCurrentIssueModeAndPage(int publicationId, int issueId, int mode, int page) {
        Log.d(TAG, "changeCurrentIssueModeAndPage: ");
        Log.d(TAG, "issueId: " + issueId);
        Log.d(TAG, "mode: " + mode);
        Log.d(TAG, "page: " + page);
        DownloadIssueKey issueToPrioritize = new DownloadIssueKey(publicationId, issueId);

        // For the issue already downloading, only the queue order changes and the download keeps
        // running.
        if (issueToPrioritize.equals(currentDownloadKey)) {
            // Change priority for current issue download
            queues.setPriorityMode(mode);

            // The priority mode is set even for an unknown mode value, but no position changes in
            // that case.
            switch (mode) {
                case PDF:
                    if (queues.getPrioritizedPositionPdf() != page) {
                        queues.setPrioritizedPositionPdf(page);
                    }

                    break;

                case HTML:
                    if (queues.getPrioritizedPositionHtml() != page) {
                        queues.setPrioritizedPositionHtml(page);
                    }

                    break;

                default:
                    // Do nothing
                    break;
            }
        } else {
            // Change priorities and stop download to reload the queue with
            // the new issue to prioritize
            setDownloadItemMaxPriority(issueToPrioritize.getPublicationId(),
                    issueToPrioritize.getIssueId());

            // These are stored for whichever issue createDownloadQueues loads next, which is
            // expected to be this one now that its priority timestamp is the newest.
            nextPageToUse = page;
            nextModeToUse = mode;

            stopCurrentDownload();
        }
    }

    public boolean isRunning() {
        return this.isRunning;
    }

    /**
     * Runs the issue loop on the thread that startEngine creates. MultipleDownloadManager events
     * reach the handle* methods through a DownloaderIssueCallbackAdapter wrapping this worker.
     */
    class DownloadWorker implements Runnable {

        /**
         * Files of the current issue counted as done. It starts at the total minus the number
         * queued and goes up once per downloaded item.
         */
        long completedFiles;
        /**
         * The percentage each file is worth, set by getTotalFilesToDownload. It stays 0 when the
         * issue has no download rows.
         */
        float factor;
        private int retryIssueCount = 0;
        /**
         * With a limit of 3, the first three failures that are neither network nor mobile-data
         * errors raise the count to 1, 2 and 3, and the fourth sets cancelled. Completing an issue
         * resets the count.
         */
        private int MAX_ISSUE_RETRIES = 3;

        private void createDownloadQueues(DownloadIssueKey issueKey) {
            try {
                // Clears the previous issue's queues and counters before this issue's pending rows
                // are loaded.
                queues.clearAll();

                itemsPerPdfPage.clear();
                itemsPerStoryId.clear();

                List<DownloadMetadataTable> pdfItems = new ArrayList<>();
                List<DownloadMetadataTable> htmlItems = new ArrayList<>();

                for (DownloadMetadataTable metadata :
                        databaseRepository.getPendingDownloadFiles(issueKey.getPublicationId(),
                                issueKey.getIssueId())) {
                    // Items will be grouped by PDF type and HTML type (STORIES)
                    switch (metadata.getType()) {
                        case 0: // PDF page
                        case 1: // PDF page thumbnail
                            pdfItems.add(metadata);

                            // SparseIntArray.get returns 0 for a missing key, so the first file
                            // seen for a page stores 1 and the thumbnail makes it 2.
                            int pageItems = itemsPerPdfPage.get(metadata.getPageNumber());
                            itemsPerPdfPage.put(metadata.getPageNumber(), pageItems + 1);

                            break;

                        case 2: // story asset
                        case 3: // story ad
                        case 5: // story CSS
                        case 6: // story font
                            htmlItems.add(metadata);

                            int storyItems = itemsPerStoryId.get(metadata.getStoryId());
                            itemsPerStoryId.put(metadata.getStoryId(), storyItems + 1);

                            break;

                        // The cover joins the HTML queue but no per-story counter, so its
                        // completion triggers no story callback.
                        case 4: // issue cover image
                            htmlItems.add(metadata);
                            break;
                    }
                }

                queues.addAllPdfItems(pdfItems);
                queues.addAllHtmlItems(htmlItems);

                // One pending page value sets both the PDF and the HTML position, and both default
                // to 0 when nothing is pending.
                queues.setPrioritizedPositionPdf(nextPageToUse != null ? nextPageToUse.intValue() : 0);
                queues.setPrioritizedPositionHtml(nextPageToUse != null ? nextPageToUse.intValue() : 0);
                queues.setPriorityMode(nextModeToUse != null ? nextModeToUse.intValue() : 0);

                // Reset so that a requested page and mode apply to a single queue load only.
                nextPageToUse = null;
                nextModeToUse = null;
            } catch (SQLException e) {
                // If the query fails after clearAll, the queues stay empty and run starts no
                // manager for this issue.
                Log.e(TAG, "Error querying downloads metadata", e);
            }
        }

        private DownloadIssueKey getNextIssueToDownload() {
            DownloadIssueKey key = null;

            try {
                DownloadPriorityTable nextItemToDownload = databaseRepository.getMostPriorityDownload();
                key = nextItemToDownload == null ? null
                        : new DownloadIssueKey(nextItemToDownload.getPublicationId(), nextItemToDownload.getIssueId());
            } catch (SQLException e) {
                // Not logged; the key stays null
            }

            return key;
        }

        /**
         * Counts the rows in the priority table. The worker loop runs while this is above zero,
         * and the started, completed and stopped callbacks pass it on.
         */
        private long getPendingDownloadsCount() {
            long count = 0;

            try {
                count = databaseRepository.getPriorityDownloadsCount();
            } catch (SQLException e) {
                Log.e(TAG, "Error querying database", e);
            }

            return count;
        }

        /**
         * As a side effect, sets factor to the percent per file. For example, 40 files give a
         * factor of 2.5, and a zero total keeps factor at 0.
         */
        private long getTotalFilesToDownload(DownloadIssueKey issueKey) {
            long totalFiles = 0;
            factor = 0f;

            try {
                totalFiles = databaseRepository.getTotalDownloads(issueKey.getPublicationId(),
                        issueKey.getIssueId());

                if (totalFiles > 0) {
                    // Percentage represented by each file
                    factor = 100f / (totalFiles * 1f);
                }
            } catch (SQLException e) {
                Log.e(TAG, "Error querying database", e);
            }

            return totalFiles;
        }

        final void handleIssueCompleted(DownloadIssueKey issueKey) {
            Log.i(TAG, "notifyIssueCompleted -> " + issueKey.getIssueId());

            // A completed issue resets the retry counter, so the limit applies per run of
            // failures.
            retryIssueCount = 0;
            // Notify completion
            if (statusCallback != null) {
                statusCallback.onIssueCompleted(issueKey.getPublicationId(),
                        issueKey.getIssueId(), getPendingDownloadsCount());
            }
        }

        final void handleIssueError(DownloadIssueKey issueKey, Exception ex) {
            Log.e(TAG, "notifyIssueError -> " + issueKey.getIssueId(), ex);

            // Network and mobile-data errors pause the whole engine through cancelled. They report
            // onPaused without touching the retry count or the issue's priority.
            if (ex instanceof CalnovoErrorType.NetworkError) {
                cancelled = true;
                //Notify no internet connection
                if (statusCallback != null) {
                    statusCallback.onPaused(issueKey.getPublicationId(),
                            issueKey.getIssueId(), PausedStatus.NO_INTERNET_CONNECTION);
                }
            } else if(ex instanceof CalnovoErrorType.MobileDataDownloadNotAllowed) {
                cancelled = true;

                //Notify mobile data it's disabled on settings
                if (statusCallback != null) {
                    statusCallback.onPaused(
                            issueKey.getPublicationId(),
                            issueKey.getIssueId(),
                            PausedStatus.MOBILE_DATA_NOT_ENABLED
                    );
                }
            } else {
                // Any other error is reported, counted toward the retry limit, and moves the issue
                // to priority 0 so other pending issues come first.
                sendNonFatalToCrashlytics(issueKey, ex);

                if ((retryIssueCount < MAX_ISSUE_RETRIES)) {
                    retryIssueCount++;
                } else {
                    cancelled = true;
                }
                setDownloadItemMinPriority(issueKey.getPublicationId(), issueKey.getIssueId());

                // Notify error downloading issue
                if (statusCallback != null) {
                    statusCallback.onError(issueKey.getPublicationId(), issueKey.getIssueId(), ex);
                }
            }
        }

        final void handleIssueStarted(DownloadIssueKey issueKey) {
            Log.i(TAG, "notifyIssueStarted -> " + issueKey.getIssueId());
            // Notify start downloading
            if (statusCallback != null) {
                statusCallback.onIssueStarted(issueKey.getPublicationId(),
                        issueKey.getIssueId(), getPendingDownloadsCount());
            }
        }

        final void handleIssueStopped(DownloadIssueKey issueKey) {
            Log.i(TAG, "notifyIssueStopped -> " + issueKey.getIssueId());
            // Notify stopped downloading
            if (statusCallback != null) {
                statusCallback.onIssueStopped(issueKey.getPublicationId(),
                        issueKey.getIssueId(), getPendingDownloadsCount());
            }
        }

        /**
         * The reported progress is built from the pre-incremented completedFiles and the factor
         * from getTotalFilesToDownload. The page and story counters change only when a callback is
         * set, because the whole switch sits inside that check.
         */
        final void handleItemDownloaded(DownloadMetadataTable item) {
            if (statusCallback != null) {
                statusCallback.onProgressChanged(item.getPublicationId(), item.getIssueId(),
                        ++completedFiles * factor + factor * 100f / 100f, item.getPath());

                switch (item.getType()) {
                    case 0: // PDF page
                    case 1: // PDF page thumbnail
                        updatePdfPagePendingItems(item);

                        break;

                    // There is no break here: after the ad callback, control falls into the
                    // story-asset case, so an ad also counts down its story's pending items.
                    case 3: // story ad
                        statusCallback.onStoryAdCompleted(item.getPublicationId(), item.getIssueId(),
                                item.getStoryId(), item.getAdId(), item.getPageNumber());
                    case 2: // story asset
                        updateStoryPendingItems(item);

                        break;
                    case 5: // story CSS
                        // CSS files that isFontCssFile accepts get their font references rewritten
                        // before the story's count goes down.
                        replaceFontPaths(item);

                        updateStoryPendingItems(item);

                        break;

                    case 6: // story font
                        updateStoryPendingItems(item);

                        break;

                    // Type 4, the issue cover, reports progress only.
                    default:
                        // Do nothing
                        break;
                }
            }
        }

        private void replaceFontPaths(final DownloadMetadataTable item) {
            if(ReaderFilesWritterKt.isFontCssFile(item.getPath())){
                ReaderFilesWritterKt.replaceFontsIn(new File(item.getPath()));
            }
        }

        private void sendNonFatalToCrashlytics(DownloadIssueKey issueKey, Exception ex) {
            // SocketExceptions are left out of crash reporting. Other exceptions are logged
            // together with the publication and issue ids.
            if (!(ex instanceof SocketException)) {
                String details = "PublicationId: " + issueKey.getPublicationId() + "/IssueId: " + issueKey.getIssueId();
                Crashlytics.logException(ex);
                Crashlytics.log(Log.ERROR, TAG, details);
            }
        }

        private void updatePdfPagePendingItems(final DownloadMetadataTable item) {
            // A count of 1 means this item was the page's last pending file. For example, page 5
            // starts at 2: the first of its two files stores 1, and the second deletes the key and
            // fires onPdfPageCompleted.
            int remainingItems = itemsPerPdfPage.get(item.getPageNumber());

            if (remainingItems == 1) {
                itemsPerPdfPage.delete(item.getPageNumber());

                statusCallback.onPdfPageCompleted(item.getPublicationId(),
                        item.getIssueId(), item.getPageNumber());

                // The all-pages callback also requires the PDF queue to have no items left.
                if (queues.sizePdf() <= 0) {
                    statusCallback.onAllPdfPagesCompleted(item.getPublicationId(),
                            item.getIssueId());
                }
            } else {
                itemsPerPdfPage.put(item.getPageNumber(), --remainingItems);
            }
        }

        private void updateStoryPendingItems(final DownloadMetadataTable item) {
            int remainingItems = itemsPerStoryId.get(item.getStoryId());

            // The same countdown as for PDF pages, keyed by story id, with onStoryCompleted fired
            // when the last counted file arrives.
            if (remainingItems == 1) {
                itemsPerStoryId.delete(item.getStoryId());

                statusCallback.onStoryCompleted(item.getPublicationId(),
                        item.getIssueId(), item.getStoryId(), item.getPageNumber());

                // The all-stories callback also requires the HTML queue to have no items left.
                if (queues.sizeHtml() <= 0) {
                    statusCallback.onAllStoriesCompleted(item.getPublicationId(),
                            item.getIssueId());
                }
            } else {
                itemsPerStoryId.put(item.getStoryId(), --remainingItems);
            }
        }

        @Override
        public void run() {
            // Notify engine started
            Log.d(TAG, "Engine thread started");

            // Set on the worker thread itself, so isRunning becomes true only once the thread is
            // actually executing.
            isRunning = true;

            // Lowers this thread's scheduling priority to the background level.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            // Keep downloading issues while not cancelled and downloads are pending
            while (!cancelled && getPendingDownloadsCount() > 0) {
                // When the priority query fails or finds no row the key is null, and the loop stops
                // rather than building queues for it.
                currentDownloadKey = getNextIssueToDownload();
                if (currentDownloadKey == null) {
                    break;
                }
                createDownloadQueues(currentDownloadKey);

                // Files of this issue already downloaded
                completedFiles = getTotalFilesToDownload(currentDownloadKey) - queues.size();

                // Do not download if queues are zero.
                if (queues.size() > 0) {
                    // Each issue gets a new manager that shares the engine's queues and
                    // Downloader. It is kept in the field so stopCurrentDownload can shut it down.
                    multipleDownloadManager = new MultipleDownloadManager(currentDownloadKey,
                            fileSystemRepository, databaseRepository, connectivityRepository,
                            downloader, queues, new DownloaderIssueCallbackAdapter(this));

                    multipleDownloadManager.start();
                }
            }

            // onFinished fires only when no priority rows remain, not when the loop ended through
            // cancelled with work still pending.
            if (getPendingDownloadsCount() == 0 && statusCallback != null) {
                statusCallback.onFinished();
            }

            // Release thread references
            workerThread = null;
            isRunning = false;
            currentDownloadKey = null;

            // Notify gracefully finished
            Log.d(TAG, "Engine thread gracefully finished");
        }
    }

    public void setStatusCallback(DownloaderStatusCallback callback) {
        // Not synchronized. Every place that uses the callback checks it for null first.
        statusCallback = callback;
    }

    /**
     * Start download engine
     */
    public synchronized void startEngine() {
        // cancelled is reset before the thread check, so calling this while a worker is still
        // looping also clears a pending stop.
        cancelled = false;

        // Create only one worker thread
        if (workerThread == null) {
            // A new worker is created only when no thread reference exists.
            workerThread = new Thread(new DownloadWorker());
            workerThread.start();
        }
    }

    /**
     * Stop every current and pending download
     */
    public void stopEngine() {
        // Shuts down the active manager first and then sets cancelled, so the loop condition fails
        // at its next check. Unlike startEngine, this method is not synchronized.
        stopCurrentDownload();

        cancelled = true;
    }

    /**
     * Blocks the caller until the worker thread ends, and returns at once when no worker is
     * running. If the wait is interrupted, the exception is printed and the method returns without
     * the thread having stopped.
     */
    public void waitUntilEngineStops(){
        if (workerThread != null && isRunning) {
            try {
                workerThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
