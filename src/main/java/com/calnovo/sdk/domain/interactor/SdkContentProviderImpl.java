/*
 * Manages downloaded issues in local storage. It tells whether an issue exists and whether it is
 * still downloading, builds IssueInformation summaries from issue rows, and deletes single issues
 * or all data. An issue counts as present only when both its database row and its directory exist.
 * Deletions run inside databaseRepository.callInTransaction, where private helpers remove
 * dependent rows, then the issue row, then files on disk. Public delete methods turn SQLException
 * into CalnovoErrorType errors, while the read methods log it and return empty or null results.
 */
package com.calnovo.sdk.domain.interactor;

import android.util.Log;

import com.calnovo.sdk.CalnovoErrorType;
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;
import com.calnovo.sdk.data.database.entity.IssuesTable;
import com.calnovo.sdk.data.database.entity.StoriesTable;
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This class implements a contract to interact with the local storage and content
 */
public class SdkContentProviderImpl implements SdkContentProvider {
    private static final String TAG = SdkContentProviderImpl.class.getSimpleName();
    /**
     * Codes returned by getIssueStatus: NOT_EXISTS when existsIssue is false, DOWNLOADING while
     * the database reports a running download, and COMPLETED otherwise.
     */
    public static final int COMPLETED = 2;
    public static final int DOWNLOADING = 1;
    public static final int NOT_EXISTS = 0;
    private final DatabaseRepository databaseRepository;
    private final FileSystemRepository fileSystemRepository;

    @Inject
    public SdkContentProviderImpl(DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository) {
        this.databaseRepository = databaseRepository;
        this.fileSystemRepository = fileSystemRepository;
    }

    /**
     * Deletes the content of an issue in given publication. The publication is removed as well when it has no
     * issues left.
     *
     * @param publicationId Publication ID of the issue.
     * @param issueId Issue to remove
     * @param removeReadingPosition True if the story and PDF bookmarks have to be deleted, else otherwise
     */
    private void deleteIssueContent(int publicationId, int issueId, boolean removeReadingPosition) {
        try {
            // Every delete below reads its stories and pages from this loaded entity, so it must
            // be fetched before any row is removed.
            IssuesTable issue = databaseRepository.getIssue(issueId);
            if (removeReadingPosition) {
                databaseRepository.deleteStoryBookmarks(publicationId, issueId);
                databaseRepository.deletePdfBookmarks(publicationId, issueId);
            }
            // Rows hanging off the issue's stories and pages go first: story pages, images and
            // ads. Then the pages, the stories and the issue itself are deleted.
            databaseRepository.deleteStoryPagesByStories(issue.getStories());
            databaseRepository.deleteStoryImagesByStories(issue.getStories());
            databaseRepository.deleteStoryPagesByPages(issue.getPages());
            databaseRepository.deleteAdsByStories(issue.getStories());
            databaseRepository.deletePages(issue.getPages());
            databaseRepository.deleteStories(issue.getStories());
            databaseRepository.deleteIssue(issue);
            // The count is taken after the issue row is gone. For example, if a publication has
            // issues 7 and 8 and issue 7 is deleted, the count is 1 and only issue 7's directory
            // is removed. If issue 8 is later deleted too, the count is 0 and the whole
            // publication directory and row are removed.
            if (databaseRepository.getIssuesCountByPublication(publicationId) == 0) {
                fileSystemRepository.deletePublication(publicationId);
                databaseRepository.deletePublication(publicationId);
            } else {
                fileSystemRepository.deleteIssue(publicationId, issueId);
            }
        } catch (SQLException e) {
            Log.e(TAG, e.getMessage(), e);
            // After logging, the exception is rethrown as an unchecked error so the deletion does
            // not appear to have succeeded inside the transaction callback.
            throw new IllegalStateException(e);
        }
    }

    private void deleteIssueMetadata(int publicationId, int issueId) throws SQLException {
        // Temp files are deleted before their rows, because each path is only known from its
        // metadata row.
        List<DownloadMetadataTable> downloadFiles = databaseRepository.getMetadataFiles(publicationId, issueId);
        for (DownloadMetadataTable entity : downloadFiles) {
            File tempFile = new File(entity.getTempPath());
            // The boolean result is ignored, so a temp file that is already missing does not stop
            // the loop.
            tempFile.delete();
        }
        databaseRepository.deleteIssueMetadata(publicationId, issueId);
    }

    private void deleteIssuePriorityItem(int publicationId, int issueId) throws SQLException {
        databaseRepository.deletePriorityDownload(publicationId, issueId);
    }

    /**
     * Checks if issue can be viewed in HTML reading mode
     *
     * @param issue {@link IssuesTable}
     * @return Boolean.TRUE if issue can be viewed in HTML reading mode
     */
    private Boolean isAllowHtml(final IssuesTable issue) {
        // Both the permission flag and the presence of XML content must be true.
        return issue.allowXML() && issue.hasXML();
    }

    /**
     * Checks if issue can be viewed in PDF reading mode
     *
     * @param issue {@link IssuesTable}
     * @return Boolean.TRUE if can be viewed using PDF reading mode
     */
    private Boolean isAllowPdf(final IssuesTable issue) {
        // Both the permission flag and the presence of a PDF must be true.
        return issue.allowPDF() && issue.isHasPDF();
    }

    private IssueInformation createFromIssueTable(IssuesTable issue) throws SQLException {
        int publicationId = issue.getPublication().getPublicationId();
        int issueId = issue.getIssueId();
        // A pending count of zero is turned into the "stories complete" and "pages complete" flags
        // of the summary below.
        long pendingPages = databaseRepository.getPendingPagesCount(publicationId, issueId);
        long pendingStories = databaseRepository.getPendingStoriesCount(publicationId, issueId);
        // 0: user account, 1: guest account, -1: unknown
        int authType = -1;
        // The stored owner auth type is compared with the SdkUserAuthType values; a value matching
        // neither leaves authType at -1.
        if (issue.getOwnerAuthType() == UserRepositoryImpl.SdkUserAuthType.USER.getValue())
            authType = 0;
        else if (issue.getOwnerAuthType() == UserRepositoryImpl.SdkUserAuthType.GUEST.getValue())
            authType = 1;
        // Counts stories plus the ads of each story. For example, 3 stories with 2 ads, 0 ads and
        // a null ad list give 3 + 2 + 0 = 5. A null story list gives 0.
        int storiesCount = 0;
        if (issue.getStories() != null) {
            storiesCount = issue.getStories().size();
            for (StoriesTable storyTable : issue.getStories()) {
                storiesCount +=
                        storyTable.getAds() == null ? 0 : storyTable.getAds().size();
            }
        }
        return new IssueInformation(
                publicationId,
                issueId,
                issue.getIssueLegacyId(),
                issue.getPages() == null ? 0 : issue.getPages().size(),
                storiesCount,
                issue.getPublication().getName(),
                issue.getPublishDate() == null ? null : issue.getPublishDate(),
                issue.getName(),
                issue.getCoverImage(),
                pendingStories == 0,
                pendingPages == 0,
                isAllowHtml(issue),
                isAllowPdf(issue),
                issue.getLastReadPosition(),
                issue.getLastReaderMode(),
                issue.getIssueDir(),
                issue.isRightToLeft(),
                authType,
                issue.getOwnerId()
        );
    }

    /**
     * Source-only annotation; it is not kept in compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IssueStatus {}

    @Override
    public void deleteIssue(int publicationId, int issueId, boolean removeReadingPosition)
            throws CalnovoErrorType.InternalError, CalnovoErrorType.ContentError {
        try {
            // Both checks run before the transaction. An issue missing from the database or from
            // disk gives ContentError, and one still downloading gives InternalError before
            // anything is deleted.
            if (!existsIssue(publicationId, issueId)) {
                throw new CalnovoErrorType.ContentError("Issue not exists");
            }
            if (databaseRepository.isIssueDownloading(publicationId, issueId)) {
                throw new CalnovoErrorType.InternalError("Issue is being downloaded");
            }
            databaseRepository.callInTransaction(
                    () -> deleteIssueContentInTransaction(publicationId, issueId, removeReadingPosition)
            );
        } catch (SQLException exception) {
            // An SQLException from the checks or from the transaction is reported as InternalError
            // with its message.
            throw new CalnovoErrorType.InternalError(exception.getMessage());
        }
    }

    /**
     * Wraps deleteIssueContent in the value-returning form callInTransaction takes; it returns
     * null.
     */
    private Void deleteIssueContentInTransaction(int publicationId, int issueId, boolean removeReadingPosition)
            throws Exception {
        deleteIssueContent(publicationId, issueId, removeReadingPosition);
        return null;
    }

    @Override
    public void deleteIssueAndMetadata(int publicationId, int issueId, boolean deleteReadingPosition)
            throws CalnovoErrorType.ContentError, CalnovoErrorType.InternalError {
        try {
            // No downloading check is made here, unlike in deleteIssue.
            if (!existsIssue(publicationId, issueId)) {
                throw new CalnovoErrorType.ContentError("Issue not exists");
            }
            databaseRepository.callInTransaction(
                    () -> deleteIssueAndMetadataInTransaction(publicationId, issueId, deleteReadingPosition)
            );
        } catch (SQLException e) {
            throw new CalnovoErrorType.InternalError("Issue not exists");
        }
    }

    private Void deleteIssueAndMetadataInTransaction(int publicationId, int issueId, boolean deleteReadingPosition)
            throws Exception {
        // Order: first the priority entry, then the download metadata rows with their temp files,
        // then the issue content and directories.
        deleteIssuePriorityItem(publicationId, issueId);
        deleteIssueMetadata(publicationId, issueId);
        deleteIssueContent(publicationId, issueId, deleteReadingPosition);
        return null;
    }

    @Override
    public boolean existsIssue(int publicationId, int issueId) throws SQLException {
        // Both conditions are required, so a database row whose directory has been removed counts
        // as absent. The directory is not checked when the row is missing.
        return databaseRepository.existsIssue(publicationId, issueId)
                && fileSystemRepository.getIssueDir(publicationId, issueId).exists();
    }

    @Override
    public List<IssueInformation> getIssuesInformation() {
        // The list is empty when there are no issues or the first query fails. If building one
        // entry throws, the entries added before it are still returned.
        List<IssueInformation> issuesInfo = new ArrayList<>();
        try {
            List<IssuesTable> issues = databaseRepository.getIssues();
            if (issues != null) {
                for (IssuesTable issue : issues) {
                    issuesInfo.add(createFromIssueTable(issue));
                }
            }
        } catch (SQLException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return issuesInfo;
    }

    @Override
    public IssueInformation getIssueInformation(int issueId) {
        // Stays null when the id is unknown or the query fails.
        IssueInformation issueInformation = null;
        try {
            IssuesTable issue = databaseRepository.getIssue(issueId);
            if (issue != null) {
                issueInformation = createFromIssueTable(issue);
            }
        } catch (SQLException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return issueInformation;
    }

    @Override
    public int getIssueStatus(final int publicationId, final int issueId) throws SQLException {
        // For example, an issue with a row and a directory while the database still marks it as
        // downloading returns 1. If either the row or the directory is missing, the result is 0,
        // whatever the download state.
        if (existsIssue(publicationId, issueId)) {
            if (databaseRepository.isIssueDownloading(publicationId, issueId)) {
                return DOWNLOADING;
            } else {
                return COMPLETED;
            }
        }
        return NOT_EXISTS;
    }

    @Override
    public void removeAllData() throws CalnovoErrorType.InternalError {
        try {
            // Tables are cleared before the files on disk, both inside one callInTransaction call.
            databaseRepository.callInTransaction(this::removeAllDataInTransaction);
        } catch (SQLException e) {
            throw new CalnovoErrorType.InternalError(e.getMessage());
        }
    }

    private Void removeAllDataInTransaction() throws Exception {
        databaseRepository.deleteTables();
        fileSystemRepository.deleteDirectoryFiles();
        return null;
    }
}
