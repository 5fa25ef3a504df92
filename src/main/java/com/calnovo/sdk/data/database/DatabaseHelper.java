/*
 * Builds and maintains the SDK's SQLite database through OrmLite and hands out a cached DAO for
 * each entity table. A fresh install gets the current eleven tables in onCreate. An older file is
 * brought forward in onUpgrade by running every version step above its stored version in order.
 * The version 6 step copies rows from the older tables into the newer ones and then drops the
 * older ones; later steps add columns with raw ALTER TABLE and backfill existing rows. The
 * migration helpers reach the tables through the same lazily cached DAO getters, which close()
 * resets.
 */
package com.calnovo.sdk.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.calnovo.sdk.data.database.entity.AdTable;
import com.calnovo.sdk.data.database.entity.AdsTable;
import com.calnovo.sdk.data.database.entity.BookmarkPdfTable;
import com.calnovo.sdk.data.database.entity.BookmarkStoryTable;
import com.calnovo.sdk.data.database.entity.BookmarkTable;
import com.calnovo.sdk.data.database.entity.DesignPackTable;
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable;
import com.calnovo.sdk.data.database.entity.IssueTable;
import com.calnovo.sdk.data.database.entity.IssuesTable;
import com.calnovo.sdk.data.database.entity.PageTable;
import com.calnovo.sdk.data.database.entity.PdfBookmarkTable;
import com.calnovo.sdk.data.database.entity.PdfTable;
import com.calnovo.sdk.data.database.entity.PublicationTable;
import com.calnovo.sdk.data.database.entity.PublicationsTable;
import com.calnovo.sdk.data.database.entity.StoriesImageTable;
import com.calnovo.sdk.data.database.entity.StoriesTable;
import com.calnovo.sdk.data.database.entity.StoryImageTable;
import com.calnovo.sdk.data.database.entity.StoryPageTable;
import com.calnovo.sdk.data.database.entity.StoryPdfTable;
import com.calnovo.sdk.data.database.entity.StoryTable;
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

  private static final String TAG = DatabaseHelper.class.getSimpleName();
  private static final String DATABASE_NAME = "ziniosdk.db";
  /**
   * Must match the highest onUpgrade branch, which tests oldVersion < 8; raising it needs a
   * matching new branch there, or existing databases get no schema change.
   */
  private static final int DATABASE_VERSION = 8;

  /**
   * Reader mode values used only by upgradeLastReadMode: rows holding DEPRECATED_AD_MODE (2) or no
   * value are rewritten to TEXT_MODE (1).
   */
  private static final int TEXT_MODE = 1;
  private static final int DEPRECATED_AD_MODE = 2;
  /**
   * Passed to the bookmark entities when the version 8 step sets their default fingerprint.
   */
  private final int projectId;
  /**
   * Kept so the version 7 step can read the stored user id from shared preferences.
   */
  private Context context;

  /**
   * Each DAO field starts null, is filled by its getter on first use, and is reset to null by
   * close().
   */
  private Dao<DownloadMetadataTable, Integer> downloadMetadataDao;
  private Dao<DownloadPriorityTable, Integer> downloadPriorityDao;
  private Dao<PublicationTable, Integer> publicationDao;
  private Dao<PublicationsTable, Integer> publicationsDao;
  private Dao<IssueTable, Integer> issueDao;
  private Dao<IssuesTable, Integer> issuesDao;
  private Dao<DesignPackTable, Integer> designPackDao;
  private Dao<StoryTable, Integer> storyDao;
  private Dao<StoriesTable, Integer> storiesDao;
  private Dao<PageTable, Integer> pageDao;
  private Dao<PdfTable, Integer> pdfTableDao;
  private Dao<StoryPageTable, Integer> storyPageDao;
  private Dao<StoryPdfTable, Integer> storyPdfDao;
  private Dao<BookmarkTable, Integer> bookmarkDao;
  private Dao<BookmarkPdfTable, Integer> bookmarkPdfDao;
  private Dao<BookmarkStoryTable, Integer> bookmarkStoryDao;
  private Dao<AdTable, Integer> adDao;
  private Dao<AdsTable, Integer> adsDao;
  private Dao<StoryImageTable, Integer> storyImageDao;
  private Dao<StoriesImageTable, Integer> storiesImageDao;
  private Dao<PdfBookmarkTable, Integer> pdfBookmarkDao;

  public DatabaseHelper(Context context, int projectId) {
    // Passes a null cursor factory and version 8; SQLiteOpenHelper compares that with the file's
    // stored version when the database is opened and calls onCreate or onUpgrade as needed.
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
    this.context = context;
    this.projectId = projectId;
  }

  @Override
  public void onConfigure(SQLiteDatabase db) {
    super.onConfigure(db);
    // onConfigure runs before onCreate and onUpgrade on every open, so foreign key constraints are
    // enforced during the migrations as well as in normal use.
    db.setForeignKeyConstraintsEnabled(true);
  }

  @Override public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    // Only the current-model tables are created; none of the tables the version 6 step drops exist
    // in a fresh database. A SQLException is logged and not rethrown, so tables listed after the
    // failing call are not created while the open still completes.
    try {
      TableUtils.createTable(connectionSource, DownloadMetadataTable.class);
      TableUtils.createTable(connectionSource, DownloadPriorityTable.class);
      TableUtils.createTable(connectionSource, PublicationsTable.class);
      TableUtils.createTable(connectionSource, IssuesTable.class);
      TableUtils.createTable(connectionSource, StoriesTable.class);
      TableUtils.createTable(connectionSource, PdfTable.class);
      TableUtils.createTable(connectionSource, StoryPdfTable.class);
      TableUtils.createTable(connectionSource, BookmarkStoryTable.class);
      TableUtils.createTable(connectionSource, BookmarkPdfTable.class);
      TableUtils.createTable(connectionSource, AdsTable.class);
      TableUtils.createTable(connectionSource, StoriesImageTable.class);
    } catch (SQLException e) {
      Log.e(TAG, "Error creating initial DDBB tables", e);
    }
  }

  /**
   * The branches are cumulative: a version 1 database runs every step in order, and later steps
   * rely on columns and tables added by earlier ones. A SQLException skips all remaining steps and
   * is rethrown, so the upgrade transaction rolls back, the stored version stays the old one and
   * the upgrade runs again on the next open.
   */
  @Override
  public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
      int newVersion) {
    try {
      // createTableIfNotExists lets this step run again after an earlier upgrade attempt failed
      // part way without failing on an existing table.
      if (oldVersion < 2) {
        TableUtils.createTableIfNotExists(connectionSource, DownloadPriorityTable.class);
        TableUtils.createTableIfNotExists(connectionSource, PdfBookmarkTable.class);
      }
      if (oldVersion < 3) {
        // isRightToLeft reads this column when the version 6 step copies old issues into the new
        // issues table.
        getIssueDao().executeRaw("ALTER TABLE `issue` ADD COLUMN right_to_left BOOLEAN");
      }
      // Only a file that already held pdf bookmarks before this upgrade needs their page links
      // remapped. For oldVersion 1 the table was just created empty above, so the step is skipped;
      // 2 and 3 run it.
      if (oldVersion >= 2 && oldVersion < 4) {
        upgradePdfBookmark();
      }
      if (oldVersion < 5) {
        upgradeLastReadMode();
      }
      if (oldVersion < 6) {
        // Runs in its own transaction and must come before the version 7 and 8 steps, whose ALTER
        // statements target the bookmarkstory, bookmarkpdf and issues tables this step creates on
        // older files.
        migrateBookmarksToSelfContainedModel(connectionSource);
      }
      if (oldVersion < 7) {
        addOwnerIdAndTypeToBookmarks();
      }
      if (oldVersion < 8) {
        addSyncedStateToBookmarks();
      }
    } catch (SQLException e) {
      // onUpgrade cannot throw the checked java.sql.SQLException, so it is wrapped in the
      // unchecked android.database.SQLException with the original as cause.
      throw new android.database.SQLException("Error upgrading from oldVersion " + oldVersion, e);
    }
  }

  /**
   * The ALTER statements must precede the backfill, since the DAO updates there write the new
   * owner columns. Covers both bookmark tables and the issues table.
   */
  private void addOwnerIdAndTypeToBookmarks() throws SQLException {
    getBookmarkStoryDao().executeRaw("ALTER TABLE `bookmarkstory` ADD COLUMN owner_id LONG");
    getBookmarkStoryDao()
        .executeRaw("ALTER TABLE `bookmarkstory` ADD COLUMN owner_auth_type INTEGER");
    getBookmarkPdfDao().executeRaw("ALTER TABLE `bookmarkpdf` ADD COLUMN owner_id LONG");
    getBookmarkPdfDao()
        .executeRaw("ALTER TABLE `bookmarkpdf` ADD COLUMN owner_auth_type INTEGER");
    getIssuesDao().executeRaw("ALTER TABLE `issues` ADD COLUMN owner_id LONG");
    getIssuesDao().executeRaw("ALTER TABLE `issues` ADD COLUMN owner_auth_type INTEGER");
    updateDownloadAndBookmarksWithOwnerInfo();
  }

  /**
   * Adds four sync columns to each bookmark table, then fills them for existing rows; the backfill
   * needs the columns to exist first.
   */
  private void addSyncedStateToBookmarks() throws SQLException {
    getBookmarkStoryDao().executeRaw("ALTER TABLE `bookmarkstory` ADD COLUMN fingerprint STRING");
    getBookmarkStoryDao().executeRaw("ALTER TABLE `bookmarkstory` ADD COLUMN status INTEGER");
    getBookmarkStoryDao()
        .executeRaw("ALTER TABLE `bookmarkstory` ADD COLUMN synchronized BOOLEAN");
    getBookmarkStoryDao().executeRaw("ALTER TABLE `bookmarkstory` ADD COLUMN created_at DATE");
    getBookmarkPdfDao().executeRaw("ALTER TABLE `bookmarkpdf` ADD COLUMN fingerprint STRING");
    getBookmarkPdfDao().executeRaw("ALTER TABLE `bookmarkpdf` ADD COLUMN status INTEGER");
    getBookmarkPdfDao().executeRaw("ALTER TABLE `bookmarkpdf` ADD COLUMN synchronized BOOLEAN");
    getBookmarkPdfDao().executeRaw("ALTER TABLE `bookmarkpdf` ADD COLUMN created_at DATE");
    updateBookmarksWithDefaultSyncState();
  }

  /**
   * Creation order matters: publications are created and copied first, because
   * upgradeDependentTablesInfo looks up each new issue's publication by id, and the pdf, stories,
   * ads and story-pdf tables must exist before the rows that reference them are copied. The old
   * tables are dropped only after every copy, and all of it commits or rolls back together. The
   * true flag makes each drop ignore errors, such as a table that does not exist.
   */
  private void migrateBookmarksToSelfContainedModel(ConnectionSource connectionSource)
      throws SQLException {
    TransactionManager.callInTransaction(connectionSource, () -> {
      TableUtils.createTableIfNotExists(connectionSource, PublicationsTable.class);
      upgradePublicationsInfo();
      TableUtils.createTableIfNotExists(connectionSource, IssuesTable.class);
      TableUtils.createTableIfNotExists(connectionSource, PdfTable.class);
      TableUtils.createTableIfNotExists(connectionSource, StoriesImageTable.class);
      TableUtils.createTableIfNotExists(connectionSource, StoriesTable.class);
      TableUtils.createTableIfNotExists(connectionSource, AdsTable.class);
      TableUtils.createTableIfNotExists(connectionSource, StoryPdfTable.class);
      upgradeDependentTablesInfo();
      upgradeStoryPageInfo();
      TableUtils.createTableIfNotExists(connectionSource, BookmarkPdfTable.class);
      upgradePdfBookmarkInfo();
      TableUtils.createTableIfNotExists(connectionSource, BookmarkStoryTable.class);
      upgradeStoryBookmarkInfo();
      // Drop deprecated tables
      TableUtils.dropTable(connectionSource, PdfBookmarkTable.class, true);
      TableUtils.dropTable(connectionSource, BookmarkTable.class, true);
      TableUtils.dropTable(connectionSource, IssueTable.class, true);
      TableUtils.dropTable(connectionSource, PublicationTable.class, true);
      TableUtils.dropTable(connectionSource, StoryPageTable.class, true);
      TableUtils.dropTable(connectionSource, StoryImageTable.class, true);
      TableUtils.dropTable(connectionSource, AdTable.class, true);
      TableUtils.dropTable(connectionSource, PageTable.class, true);
      TableUtils.dropTable(connectionSource, StoryTable.class, true);
      TableUtils.dropTable(connectionSource, DesignPackTable.class, true);
      return null;
    });
  }

  private void updateBookmarksWithDefaultSyncState() throws SQLException {
    Dao<BookmarkPdfTable, Integer> bookmarkPdfDao = getBookmarkPdfDao();
    // Every existing pdf bookmark becomes status 1 and not synchronized, with a fingerprint set
    // from projectId and its creation date copied from its modification date.
    List<BookmarkPdfTable> bookmarkPdfTables = bookmarkPdfDao.queryForAll();
    for (final BookmarkPdfTable bookmarkTable : bookmarkPdfTables) {
      bookmarkTable.setFingerprintByDefault(projectId);
      bookmarkTable.setStatus(1);
      bookmarkTable.setIsSynchronized(false);
      bookmarkTable.setCreatedAt(bookmarkTable.getModificationDate());
      bookmarkPdfDao.update(bookmarkTable);
    }

    Dao<BookmarkStoryTable, Integer> bookmarkDao = getBookmarkStoryDao();
    List<BookmarkStoryTable> bookmarkStoryTables = bookmarkDao.queryForAll();
    for (final BookmarkStoryTable bookmarkTable : bookmarkStoryTables) {
      // Story bookmarks get the same defaults as pdf bookmarks, and in addition their folio number
      // is cleared.
      bookmarkTable.setFolioNumber(null);
      bookmarkTable.setFingerprintByDefault(projectId);
      bookmarkTable.setStatus(1);
      bookmarkTable.setIsSynchronized(false);
      bookmarkTable.setCreatedAt(bookmarkTable.getModificationDate());
      bookmarkDao.update(bookmarkTable);
    }
  }

  private void updateDownloadAndBookmarksWithOwnerInfo() throws SQLException {
    // Falls back to -1 when no user id is stored; the primitive long is boxed into a Long for the
    // setters.
    final Long ownerId = context.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE)
        .getLong("sdk_user_id", -1);
    final Integer authTypeUser = UserRepositoryImpl.SdkUserAuthType.USER.getValue();

    //BOOKMARKS PDF UPDATE
    Dao<BookmarkPdfTable, Integer> bookmarkPdfDao = getBookmarkPdfDao();
    List<BookmarkPdfTable> bookmarkPdfTables = bookmarkPdfDao.queryForAll();
    // Every pdf bookmark, story bookmark and issue row is stamped with the same owner id and the
    // USER auth type.
    for (final BookmarkPdfTable bookmarkTable : bookmarkPdfTables) {
      bookmarkTable.setOwnerId(ownerId);
      bookmarkTable.setOwnerAuthType(authTypeUser);
      bookmarkPdfDao.update(bookmarkTable);
    }

    //BOOKMARKS STORY UPDATE
    Dao<BookmarkStoryTable, Integer> bookmarkStoryDao = getBookmarkStoryDao();
    List<BookmarkStoryTable> bookmarkStoryTables = bookmarkStoryDao.queryForAll();
    for (final BookmarkStoryTable bookmarkTable : bookmarkStoryTables) {
      bookmarkTable.setOwnerId(ownerId);
      bookmarkTable.setOwnerAuthType(authTypeUser);
      bookmarkStoryDao.update(bookmarkTable);
    }

    Dao<IssuesTable, Integer> issuesDao = getIssuesDao();
    List<IssuesTable> issues = issuesDao.queryForAll();
    for (final IssuesTable issue : issues) {
      issue.setOwnerId(ownerId);
      issue.setOwnerAuthType(authTypeUser);
      issuesDao.update(issue);
    }
  }

  /**
   * For each old issue, writes a new issues row with the same issue id, then copies that issue's
   * pages into the pdf table and its stories into the stories table, and for each story its ads
   * and images. The new rows reference the new issue or story objects built here, so an issue's
   * rows are written before its children.
   */
  private void upgradeDependentTablesInfo() throws SQLException {
    Dao<IssueTable, Integer> issueTableDao = getIssueDao();
    Dao<IssuesTable, Integer> newIssueTableDao = getIssuesDao();
    Dao<PublicationsTable, Integer> newPublicationTableDao = getPublicationsDao();
    Dao<PageTable, Integer> oldPageTableDao = getPageDao();
    Dao<StoryTable, Integer> oldStoryTableDao = getStoryDao();
    Dao<PdfTable, Integer> newPageTableDao = getPdfTableDao();
    Dao<StoriesImageTable, Integer> newStoryImageTableDao = getStoriesImageDao();
    Dao<StoryImageTable, Integer> oldStoryImageTableDao = getStoryImageDao();
    Dao<StoriesTable, Integer> newStoryTableDao = getStoriesDao();
    Dao<AdsTable, Integer> newAdTableDao = getAdsDao();
    Dao<AdTable, Integer> oldAdTableDao = getAdDao();

    List<IssueTable> oldIssues = issueTableDao.queryForAll();
    for (final IssueTable oldIssue : oldIssues) {
      //Issue
      Integer issueId = oldIssue.getIssueId();
      Integer originalIssueId = oldIssue.getIssueLegacyId();
      String name = oldIssue.getName();
      String coverUrl = oldIssue.getCoverImage();
      Boolean allowPDF = oldIssue.isHasPDF();
      Boolean allowXML = oldIssue.hasXML();
      Boolean hasPDF = oldIssue.allowPDF();
      Boolean hasXML = oldIssue.allowXML();
      String path = oldIssue.getIssueDir();
      Boolean isRTL = oldIssue.isRightToLeft();
      PublicationsTable publicationTable =
          newPublicationTableDao.queryForId(oldIssue.getPublication().getPublicationId());
      // Migrated issues get the migration time as modification date and -1 as owner id.
      final Date modificationDate = new Date();
      final Long ownerId = -1L;
      final Integer ownerAuthType = UserRepositoryImpl.SdkUserAuthType.USER.getValue();
      oldIssue.setStories(null);
      oldIssue.setPages(null);
      issueTableDao.update(oldIssue);
      IssuesTable newIssue =
          new IssuesTable(issueId, originalIssueId, publicationTable, name, coverUrl, allowPDF,
              allowXML, hasPDF, hasXML, path, isRTL, modificationDate, ownerId, ownerAuthType);
      // createOrUpdate keys on the issue id, so running this step again overwrites the row instead
      // of adding a duplicate.
      newIssueTableDao.createOrUpdate(newIssue);

      //PDFs
      List<PageTable> pages = oldPageTableDao.queryForEq("issue_id", issueId);
      for (PageTable page : pages) {
        Integer pageId = page.getIndex();
        String pageNumber = page.getFolioNumber();
        Integer width = page.getWidth();
        Integer height = page.getHeight();
        String imageUrl = page.getThumbnail();
        newPageTableDao.createOrUpdate(
            new PdfTable(pageId, pageNumber, width, height, imageUrl, newIssue));
      }

      //Stories
      List<StoryTable> oldStoryTableList = oldStoryTableDao.queryForEq("issue_id", issueId);
      for (StoryTable oldStory : oldStoryTableList) {
        Integer position = oldStory.getIndex();
        Integer storyId = oldStory.getStoryId();
        String thumbnail = oldStory.getThumbnail();
        String title = oldStory.getTitle();
        Integer deprecatedId = oldStory.getId();
        String section = oldStory.getSectionName();
        StoriesTable newStory =
            new StoriesTable(position, storyId, newIssue, thumbnail, title, "", section);
        newStoryTableDao.createOrUpdate(newStory);

        //Ads
        List<AdTable> oldAds = oldAdTableDao.queryForEq("story_id", storyId);
        for (AdTable ad : oldAds) {
          Integer adId = ad.getAdId();
          String portraitUrl = ad.getLandscapeFile();
          String landscapeUrl = ad.getPortraitFile();
          String adUrl = ad.getUrl();
          // The old ad is read and its values copied before its story reference is cleared and
          // written back; the new ad reuses the story's position.
          ad.setStory(null);
          oldAdTableDao.update(ad);
          newAdTableDao.createOrUpdate(
              new AdsTable(adId, position, portraitUrl, landscapeUrl, adUrl, newStory));
        }

        //Images
        List<StoryImageTable> oldImages = oldStoryImageTableDao.queryForEq("story_id", deprecatedId);
        for (StoryImageTable oldImage : oldImages) {
          String url = oldImage.getImageUrl();
          Boolean isPortrait = oldImage.isPortrait();
          Integer imageWidth = oldImage.getWidth();
          Integer imageHeight = oldImage.getHeight();
          oldImage.setStory(null);
          oldStoryImageTableDao.update(oldImage);
          newStoryImageTableDao.createOrUpdate(
              new StoriesImageTable(url, isPortrait, imageWidth, imageHeight, newStory));
        }
        // Cleared only after the story's ads and images are copied, since those lookups do not go
        // through this reference.
        oldStory.setIssue(null);
        oldStoryTableDao.update(oldStory);
      }
    }
  }

  /**
   * Issues with no reader mode or the deprecated ad mode are set to text mode; only rows that
   * change are written back.
   */
  private void upgradeLastReadMode() throws SQLException {
    Dao<IssueTable, Integer> issueTableDao = getIssueDao();

    List<IssueTable> issues = issueTableDao.queryForAll();
    for (IssueTable issue : issues) {
      // The null test comes first, so the comparison with DEPRECATED_AD_MODE never unboxes a null
      // value.
      if (issue.getLastReaderModeValue() == null
          || issue.getLastReaderModeValue() == DEPRECATED_AD_MODE) {
        issue.setLastReaderModeValue(TEXT_MODE);
        issueTableDao.update(issue);
      }
    }
  }

  private void upgradePdfBookmark() throws SQLException {
    // A bookmark with no page is deleted; any other is pointed at the page whose id is one lower,
    // for example page id 5 becomes page id 4. If no such page exists, the bookmark is left
    // unchanged.
    List<PdfBookmarkTable> bookmarks = getPdfBookmarkDao().queryForAll();
    for (PdfBookmarkTable bookmark : bookmarks) {
      if (bookmark.getPage() == null) {
        // Selects the bookmark's own row by id so the list form of delete can remove it.
        List<PdfBookmarkTable> bookmarkList = getPdfBookmarkDao().queryBuilder()
            .where()
            .eq("id", bookmark.getId())
            .query();
        getPdfBookmarkDao().delete(bookmarkList);
      } else {
        Integer pageId = bookmark.getPage().getId();
        List<PageTable> newPages =
            getPageDao().queryBuilder().where().eq("id", pageId - 1).query();
        if (!newPages.isEmpty()) {
          bookmark.setPage(newPages.get(0));
          getPdfBookmarkDao().update(bookmark);
        }
      }
    }
  }

  /**
   * Each old pdf bookmark is flattened into a new pdf bookmark row that stores the publication,
   * issue and page values directly, so it no longer depends on the tables dropped later in this
   * step. Each old bookmark must have a publication, issue and page set. The page value stored is
   * the page index, matching how the new pdf rows are keyed.
   */
  private void upgradePdfBookmarkInfo() throws SQLException {
    Dao<PdfBookmarkTable, Integer> bookmarkTableDao = getPdfBookmarkDao();

    List<PdfBookmarkTable> oldBookmarks = bookmarkTableDao.queryForAll();
    for (PdfBookmarkTable oldPdfBookmark : oldBookmarks) {
      PublicationTable publication = oldPdfBookmark.getPublication();
      IssueTable issue = oldPdfBookmark.getIssue();
      PageTable page = oldPdfBookmark.getPage();

      Integer publicationId = publication.getPublicationId();
      Integer issueId = issue.getIssueId();
      Integer pageId = page.getIndex();
      String publicationName = publication.getName();
      String issueName = issue.getName();
      String coverUrl = issue.getCoverImage();
      String imageUrl = page.getThumbnail();
      String pageNumber = page.getFolioNumber();
      final Date modificationDate = new Date();
      // Bookmarks copied here get owner id 0 and the migration time as modification date.
      final Long ownerId = 0L;
      final Integer ownerAuthType = UserRepositoryImpl.SdkUserAuthType.USER.getValue();
      
      // Every value is read from the page before the old bookmark's page reference is cleared and
      // written back.
      oldPdfBookmark.setPage(null);
      bookmarkTableDao.update(oldPdfBookmark);
      BookmarkPdfTable newPdfBookmark =
          new BookmarkPdfTable(publicationId, issueId, pageId, publicationName, issueName, coverUrl,
              imageUrl, pageNumber, modificationDate, ownerId, ownerAuthType);
      getBookmarkPdfDao().createOrUpdate(newPdfBookmark);
    }
  }

  /**
   * Each old publication is copied with the same id; createOrUpdate makes a repeated run overwrite
   * existing rows.
   */
  private void upgradePublicationsInfo() throws SQLException {
    List<PublicationTable> oldPublications = getPublicationDao().queryForAll();
    Dao<PublicationsTable, Integer> publicationsTableDao = getPublicationsDao();
    for (PublicationTable oldPublication : oldPublications) {
      int id = oldPublication.getPublicationId();
      String name = oldPublication.getName();
      Boolean allowPDF = oldPublication.isAllowPDF();
      Boolean allowXML = oldPublication.isAllowXML();
      PublicationsTable newPublication =
          new PublicationsTable(id, name, allowPDF, allowXML);
      publicationsTableDao.createOrUpdate(newPublication);
    }
  }

  /**
   * Each old story bookmark becomes a flattened story bookmark row holding its publication, issue,
   * story and page values, with owner id 0 and an empty string for the tenth constructor argument.
   * Each old bookmark must have a publication, issue, page and story set.
   */
  private void upgradeStoryBookmarkInfo() throws SQLException {
    Dao<BookmarkTable, Integer> bookmarkTableDao = getBookmarkDao();
    Dao<BookmarkStoryTable, Integer> bookmarkStoryTableDao = getBookmarkStoryDao();

    List<BookmarkTable> oldBookmarks = bookmarkTableDao.queryForAll();
    for (BookmarkTable oldStoryBookmark : oldBookmarks) {
      PublicationTable publication = oldStoryBookmark.getPublication();
      IssueTable issue = oldStoryBookmark.getIssue();
      PageTable page = oldStoryBookmark.getPage();
      StoryTable story = oldStoryBookmark.getStory();

      Integer publicationId = publication.getPublicationId();
      Integer issueId = issue.getIssueId();
      Integer storyId = story.getStoryId();
      String storyName = story.getTitle();
      String imageUrl = story.getThumbnail();
      String publicationName = publication.getName();
      String issueName = issue.getName();
      String issueCoverUrl = issue.getCoverImage();
      String pageNumber = page.getFolioNumber();
      final Date modificationDate = new Date();
      final Long ownerId = 0L;
      final Integer ownerAuthType = UserRepositoryImpl.SdkUserAuthType.USER.getValue();
      
      // Story and page references are cleared only after their values were read above.
      oldStoryBookmark.setStory(null);
      oldStoryBookmark.setPage(null);
      bookmarkTableDao.update(oldStoryBookmark);
      BookmarkStoryTable newStoryBookmark =
          new BookmarkStoryTable(publicationId, issueId, storyId, storyName, imageUrl,
              publicationName, issueName, issueCoverUrl, pageNumber, "", modificationDate,
              ownerId, ownerAuthType);
      bookmarkStoryTableDao.createOrUpdate(newStoryBookmark);
    }
  }

  /**
   * Rebuilds each old story-to-page link as a link between the new pdf and story rows, so it must
   * run after upgradeDependentTablesInfo has filled those tables. Afterwards every old page is
   * detached from its issue and bookmarks.
   */
  private void upgradeStoryPageInfo() throws SQLException {
    Dao<PdfTable, Integer> pageTableDao = getPdfTableDao();
    Dao<StoriesTable, Integer> storyTableDao = getStoriesDao();
    Dao<StoryPdfTable, Integer> storyPageTableDao = getStoryPdfDao();
    Dao<StoryPageTable, Integer> oldStoryPageTableDao = getStoryPageDao();
    Dao<PageTable, Integer> oldPageTableDao = getPageDao();

    List<StoryPageTable> oldStoryPages = oldStoryPageTableDao.queryForAll();
    for (StoryPageTable oldStoryPage : oldStoryPages) {
      Integer index = oldStoryPage.getPage().getIndex();
      Integer issueId = oldStoryPage.getPage().getIssue().getIssueId();
      Integer storyId = oldStoryPage.getStory().getStoryId();

      // A new pdf row is found by page index and issue id together, since
      // upgradeDependentTablesInfo keyed pdf rows by page index.
      Map<String, Object> pageInfo = new HashMap<>();
      pageInfo.put("index", index);
      pageInfo.put("issue_id", issueId);
      List<PdfTable> pages = pageTableDao.queryForFieldValues(pageInfo);
      // With no match, the page (or the story below) is null, and the link is still created with
      // that null side.
      PdfTable page = (pages.size() >= 1) ? pages.get(0) : null;

      List<StoriesTable> stories = storyTableDao.queryForEq("story_id", storyId);
      StoriesTable story = (stories.size() >= 1) ? stories.get(0) : null;

      oldStoryPage.setStory(null);
      oldStoryPage.setPage(null);
      oldStoryPageTableDao.update(oldStoryPage);
      StoryPdfTable newStoryPage = new StoryPdfTable(page, story);
      storyPageTableDao.createOrUpdate(newStoryPage);
    }

    List<PageTable> pages = oldPageTableDao.queryForAll();
    for (PageTable page : pages) {
      page.setIssue(null);
      page.setBookmarks(null);
      oldPageTableDao.update(page);
    }
  }

  /**
   * Every cached DAO is reset, so the next getter call after close fetches a fresh DAO from
   * getDao.
   */
  @Override public void close() {
    super.close();
    downloadMetadataDao = null;
    downloadPriorityDao = null;
    publicationDao = null;
    publicationsDao = null;
    issueDao = null;
    issuesDao = null;
    designPackDao = null;
    storyDao = null;
    storiesDao = null;
    pageDao = null;
    pdfTableDao = null;
    storyPageDao = null;
    storyPdfDao = null;
    bookmarkDao = null;
    pdfBookmarkDao = null;
    bookmarkPdfDao = null;
    bookmarkStoryDao = null;
    adDao = null;
    adsDao = null;
    storyImageDao = null;
    storiesImageDao = null;
  }

  /**
   * Each getter fetches its DAO from getDao on first use and returns the cached one afterwards.
   */
  public Dao<DownloadMetadataTable, Integer> getDownloadMetadataDao() throws SQLException {
    if (downloadMetadataDao == null) {
      downloadMetadataDao = getDao(DownloadMetadataTable.class);
    }
    return downloadMetadataDao;
  }

  public Dao<DownloadPriorityTable, Integer> getDownloadPriorityDao() throws SQLException {
    if (downloadPriorityDao == null) {
      downloadPriorityDao = getDao(DownloadPriorityTable.class);
    }
    return downloadPriorityDao;
  }

  public Dao<PublicationsTable, Integer> getPublicationsDao() throws SQLException {
    if (publicationsDao == null) {
      publicationsDao = getDao(PublicationsTable.class);
    }
    return publicationsDao;
  }

  @Deprecated
  public Dao<PublicationTable, Integer> getPublicationDao() throws SQLException {
    if (publicationDao == null) {
      publicationDao = getDao(PublicationTable.class);
    }
    return publicationDao;
  }

  public Dao<IssuesTable, Integer> getIssuesDao() throws SQLException {
    if (issuesDao == null) {
      issuesDao = getDao(IssuesTable.class);
    }
    return issuesDao;
  }

  @Deprecated
  public Dao<IssueTable, Integer> getIssueDao() throws SQLException {
    if (issueDao == null) {
      issueDao = getDao(IssueTable.class);
    }
    return issueDao;
  }

  @Deprecated
  public Dao<DesignPackTable, Integer> getDesignPackDao() throws SQLException {
    if (designPackDao == null) {
      designPackDao = getDao(DesignPackTable.class);
    }
    return designPackDao;
  }

  public Dao<StoriesTable, Integer> getStoriesDao() throws SQLException {
    if (storiesDao == null) {
      storiesDao = getDao(StoriesTable.class);
    }
    return storiesDao;
  }

  @Deprecated
  public Dao<StoryTable, Integer> getStoryDao() throws SQLException {
    if (storyDao == null) {
      storyDao = getDao(StoryTable.class);
    }
    return storyDao;
  }

  public Dao<PdfTable, Integer> getPdfTableDao() throws SQLException {
    if (pdfTableDao == null) {
      pdfTableDao = getDao(PdfTable.class);
    }
    return pdfTableDao;
  }

  @Deprecated
  public Dao<PageTable, Integer> getPageDao() throws SQLException {
    if (pageDao == null) {
      pageDao = getDao(PageTable.class);
    }
    return pageDao;
  }

  @Deprecated
  public Dao<StoryPageTable, Integer> getStoryPageDao() throws SQLException {
    if (storyPageDao == null) {
      storyPageDao = getDao(StoryPageTable.class);
    }
    return storyPageDao;
  }

  public Dao<StoryPdfTable, Integer> getStoryPdfDao() throws SQLException {
    if (storyPdfDao == null) {
      storyPdfDao = getDao(StoryPdfTable.class);
    }
    return storyPdfDao;
  }

  @Deprecated
  public Dao<BookmarkTable, Integer> getBookmarkDao() throws SQLException {
    if (bookmarkDao == null) {
      bookmarkDao = getDao(BookmarkTable.class);
    }
    return bookmarkDao;
  }

  @Deprecated
  public Dao<PdfBookmarkTable, Integer> getPdfBookmarkDao() throws SQLException {
    if (pdfBookmarkDao == null) {
      pdfBookmarkDao = getDao(PdfBookmarkTable.class);
    }
    return pdfBookmarkDao;
  }

  public Dao<BookmarkPdfTable, Integer> getBookmarkPdfDao() throws SQLException {
    if (bookmarkPdfDao == null) {
      bookmarkPdfDao = getDao(BookmarkPdfTable.class);
    }
    return bookmarkPdfDao;
  }

  public Dao<BookmarkStoryTable, Integer> getBookmarkStoryDao() throws SQLException {
    if (bookmarkStoryDao == null) {
      bookmarkStoryDao = getDao(BookmarkStoryTable.class);
    }
    return bookmarkStoryDao;
  }

  @Deprecated
  public Dao<AdTable, Integer> getAdDao() throws SQLException {
    if (adDao == null) {
      adDao = getDao(AdTable.class);
    }
    return adDao;
  }
  
  public Dao<AdsTable, Integer> getAdsDao() throws SQLException {
    if (adsDao == null) {
      adsDao = getDao(AdsTable.class);
    }
    return adsDao;
  }

  @Deprecated
  public Dao<StoryImageTable, Integer> getStoryImageDao() throws SQLException {
    if (storyImageDao == null) {
      storyImageDao = getDao(StoryImageTable.class);
    }
    return storyImageDao;
  }
  
  public Dao<StoriesImageTable, Integer> getStoriesImageDao() throws SQLException {
    if (storiesImageDao == null) {
      storiesImageDao = getDao(StoriesImageTable.class);
    }
    return storiesImageDao;
  }
}
