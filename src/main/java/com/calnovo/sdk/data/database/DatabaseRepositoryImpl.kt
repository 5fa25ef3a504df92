/*
 * Stores and reads the SDK's publications, issues, pages, stories, story images, ads, bookmarks
 * and download bookkeeping in a local ORMLite database, taking the DAO for each table from the
 * shared databaseHelper on every call. Writes either upsert whole entities or build DeleteBuilder,
 * UpdateBuilder and QueryBuilder statements filtered by publication_id and issue_id, while the
 * harder reads use raw SQL assembled with String.format and bound "?" arguments. Failures surface
 * in three ways: Observable-returning methods turn a SQLException into Observable.error, several
 * list and single-row getters log it under TAG and return an empty list or null, and the rest
 * declare and rethrow it. Bookmarks are soft-deleted by setting status 0 and synchronized false,
 * and the bookmark readers that filter on status 1 treat such rows as gone.
 */
package com.calnovo.sdk.data.database

import android.util.Log

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.GenericRawResults
import com.j256.ormlite.stmt.DeleteBuilder
import com.j256.ormlite.stmt.PreparedQuery
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.stmt.UpdateBuilder
import com.j256.ormlite.stmt.Where
import com.calnovo.sdk.data.database.entity.AdsTable
import com.calnovo.sdk.data.database.entity.BookmarkPdfTable
import com.calnovo.sdk.data.database.entity.BookmarkStoryTable
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.data.database.entity.PdfTable
import com.calnovo.sdk.data.database.entity.PublicationsTable
import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.repository.DatabaseRepository

import java.sql.SQLException
import java.util.Date

import javax.inject.Inject

import rx.Observable

/**
 * Log tag taken from the class's simple name; used only by the getters that log and swallow a
 * SQLException.
 */
private val TAG = DatabaseRepositoryImpl::class.java.simpleName

/**
 * databaseHelper comes from BaseDatabaseRepositoryImpl; the class body declares no fields of its
 * own, so each method fetches its DAO fresh and methods need no set-up order.
 */
class DatabaseRepositoryImpl @Inject constructor(databaseHelper: DatabaseHelper) : BaseDatabaseRepositoryImpl(databaseHelper), DatabaseRepository {

  /**
   * Hands the whole set and the DAO to InsertMetadataCallable and runs it through callBatchTasks,
   * which lets ORMLite execute the callable's work as one batch; whatever the callable throws
   * reaches the caller.
   */
  @Throws(Exception::class)
  override fun createDownloads(metadata: Set<DownloadMetadataTable>) {
    val dao = databaseHelper.downloadMetadataDao
    dao.callBatchTasks(InsertMetadataCallable(metadata, dao))
  }

  /**
   * Observable.just receives an already computed value, so the upsert runs when this method is
   * called, not when the Observable is subscribed; the emitted Boolean is true when ORMLite
   * reports that a row was created or updated.
   */
  override fun createOrUpdateAd(adTable: AdsTable): Observable<Boolean> {
    try {
      return Observable.just(databaseHelper.adsDao.createOrUpdate(adTable).let {
        it.isCreated() || it.isUpdated()
      })
    } catch (e: SQLException) {
      return Observable.error(e)
    }
  }

  /**
   * Upserts by fingerprint rather than by id: when a row with the same fingerprint exists, only
   * isSynchronized and status are copied from the argument onto that stored row before updating
   * it, so every other field of the argument is ignored; otherwise the argument itself is
   * inserted. Example: an incoming bookmark with status 1 and a stored one with status 0 turns the
   * stored row back to status 1. Returns true when the update or insert touched at least one row.
   */
  @Throws(SQLException::class)
  override fun createOrUpdateBookmarkPdf(bookmarkPdfTable: BookmarkPdfTable): Boolean {
    val dao = databaseHelper.bookmarkPdfDao
    var response = 0
    val bookmarkOnDB = getBookmarkPdfByFingerprint(bookmarkPdfTable.fingerprint)
    if (bookmarkOnDB != null) {
      bookmarkOnDB.isSynchronized = bookmarkPdfTable.isSynchronized
      bookmarkOnDB.status = bookmarkPdfTable.status
      response = dao.update(bookmarkOnDB)
    } else {
      response = dao.create(bookmarkPdfTable)
    }
    return response > 0
  }

  /**
   * Same fingerprint upsert as createOrUpdateBookmarkPdf, applied to story bookmarks through
   * getBookmarkStoryByFingerprint.
   */
  @Throws(SQLException::class)
  override fun createOrUpdateBookmarkStory(bookmarkStoryTable: BookmarkStoryTable): Boolean {
    val dao = databaseHelper.bookmarkStoryDao
    var response = 0
    val bookmarkOnDB = getBookmarkStoryByFingerprint(bookmarkStoryTable.fingerprint)
    if (bookmarkOnDB != null) {
      bookmarkOnDB.isSynchronized = bookmarkStoryTable.isSynchronized
      bookmarkOnDB.status = bookmarkStoryTable.status
      response = dao.update(bookmarkOnDB)
    } else {
      response = dao.create(bookmarkStoryTable)
    }
    return response > 0
  }

  /**
   * Plain ORMLite upsert keyed on the entity id; the returned status is discarded, so only a
   * thrown SQLException signals failure.
   */
  @Throws(SQLException::class)
  override fun createOrUpdateDownload(downloadMetadata: DownloadMetadataTable) {
    databaseHelper.downloadMetadataDao.createOrUpdate(downloadMetadata)
  }

  override fun createOrUpdateIssue(issuesTable: IssuesTable): Observable<Boolean> {
    try {
      val dao = (databaseHelper.issuesDao)
      // Issues without stories get an empty foreign collection before saving
      if (issuesTable.getStories() == null) {
        issuesTable.setStories(dao.getEmptyForeignCollection("stories"));
      }
      // Runs eagerly for the same reason as createOrUpdateAd; the empty collection set above is
      // bound to the "stories" foreign-collection field of the issues DAO.
      return Observable.just(dao.createOrUpdate(issuesTable).let {
        it.isCreated || it.isUpdated
      })
    } catch (e: SQLException) {
      return Observable.error(e)
    }

  }

  /**
   * Eager page upsert; emits true when a row was created or updated, and turns a SQLException into
   * Observable.error.
   */
  override fun createOrUpdatePage(pdfTable: PdfTable): Observable<Boolean> {
    try {
      return Observable.just(databaseHelper.pdfTableDao.createOrUpdate(pdfTable).let {
        it.isCreated() || it.isUpdated()
      })
    } catch (e: SQLException) {
      return Observable.error(e)
    }
  }

  @Throws(SQLException::class)
  override fun createOrUpdatePriority(item: DownloadPriorityTable) {
    databaseHelper.downloadPriorityDao.createOrUpdate(item)
  }

  override fun createOrUpdatePublication(publicationTable: PublicationsTable): Observable<Boolean> {
    try {
      val dao = (databaseHelper.publicationsDao)
      // A missing issues collection is replaced by an empty foreign collection for the "issues"
      // field before the upsert, mirroring createOrUpdateIssue.
      if (publicationTable.issues == null) {
        publicationTable.issues = (dao.getEmptyForeignCollection("issues"))
      }
      return Observable.just(dao.createOrUpdate(publicationTable).let {
        it.isCreated || it.isUpdated
      })
    } catch (e: SQLException) {
      return Observable.error(e)
    }

  }

  /**
   * Eager story upsert with the same created-or-updated result as the other createOrUpdate
   * methods.
   */
  override fun createOrUpdateStory(storyTable: StoriesTable): Observable<Boolean> {
    try {
      return Observable.just(databaseHelper.storiesDao.createOrUpdate(storyTable).let {
        it.isCreated() || it.isUpdated()
      })
    } catch (e: SQLException) {
      return Observable.error(e)
    }
  }

  override fun createOrUpdateStoryImage(storyImageTable: StoriesImageTable): Observable<Boolean> {
    try {
      return Observable.just(databaseHelper.storiesImageDao.createOrUpdate(storyImageTable).let {
        it.isCreated() || it.isUpdated()
      })
    } catch (e: SQLException) {
      return Observable.error(e)
    }
  }

  /**
   * Always inserts a new story-to-page link row; unlike the createOrUpdate methods it does no
   * upsert. Returns the row count reported by create.
   */
  @Throws(SQLException::class)
  override fun createStoryPdfRelation(storyPdfTable: StoryPdfTable): Int {
    return databaseHelper.storyPdfDao.create(storyPdfTable)
  }

  /**
   * Deletes every ad whose story_id column refers to one of the given stories; ORMLite's in()
   * takes the entity collection and compares against the stories' ids. True when at least one row
   * went.
   */
  @Throws(SQLException::class)
  override fun deleteAdsByStories(stories: Collection<StoriesTable>): Boolean {
    val dao = databaseHelper.adsDao
    var deleteBuilder: DeleteBuilder<AdsTable, Int> = dao.deleteBuilder()
    deleteBuilder.where().`in`("story_id", stories)
    return dao.delete(deleteBuilder.prepare()) > 0
  }

  /**
   * Soft delete: the row stays, with status 0 and synchronized false, so getBookmarksPdfByIssue
   * and getPdfBookmarks(true) stop returning it while getPdfBookmarks(false) still does. The
   * passed object is modified in place before the update.
   */
  @Throws(SQLException::class)
  override fun deleteBookmarkPdf(bookmarkPdfTable: BookmarkPdfTable): Boolean {
    val dao = databaseHelper.bookmarkPdfDao
    bookmarkPdfTable.setStatus(0);
    bookmarkPdfTable.setIsSynchronized(false);
    return dao.update(bookmarkPdfTable) > 0
  }

  /**
   * Story counterpart of deleteBookmarkPdf, with the same soft-delete rule and in-place change of
   * the argument.
   */
  @Throws(SQLException::class)
  override fun deleteBookmarkStory(bookmarkStoryTable: BookmarkStoryTable): Boolean {
    val dao = (databaseHelper.bookmarkStoryDao)
    bookmarkStoryTable.setStatus(0);
    bookmarkStoryTable.setIsSynchronized(false);
    return dao.update(bookmarkStoryTable) > 0
  }

  /**
   * Removes the single issue row matched by the entity's id; true when a row was deleted.
   */
  @Throws(SQLException::class)
  override fun deleteIssue(issuesTable: IssuesTable): Boolean {
    return databaseHelper.issuesDao.delete(issuesTable) > 0
  }

  /**
   * Hard-deletes every download_metadata row of the issue, complete or not; removeDownloads runs
   * the same filter but returns the deleted count instead of a Boolean.
   */
  @Throws(SQLException::class)
  override fun deleteIssueMetadata(publicationId: Int, issueId: Int): Boolean {
    val dao = (databaseHelper.downloadMetadataDao)
    val deleteBuilder = dao.deleteBuilder()
    val where = deleteBuilder.where()
    where.and(where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId))
    return dao.delete(deleteBuilder.prepare()) > 0
  }

  /**
   * Deletes the given page entities by their ids; true if any row was removed.
   */
  @Throws(SQLException::class)
  override fun deletePages(pages: Collection<PdfTable>): Boolean {
    return databaseHelper.pdfTableDao.delete(pages) > 0
  }

  /**
   * Bulk soft delete of every PDF bookmark of one issue in a single UPDATE, setting status 0 and
   * synchronized false just as deleteBookmarkPdf does for one row.
   */
  @Throws(SQLException::class)
  override fun deletePdfBookmarks(publicationId: Int, issueId: Int): Boolean {
    var updateBuilder: UpdateBuilder<BookmarkPdfTable, Int> = databaseHelper.bookmarkPdfDao.updateBuilder()
    val where = updateBuilder.where()
    where.and(where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId));
    updateBuilder.updateColumnValue("status", 0);
    updateBuilder.updateColumnValue("synchronized", false);
    return updateBuilder.update() > 0
  }

  /**
   * Clears the priority entries of one issue, so getMostPriorityDownload and getPriorityDownload
   * no longer return them.
   */
  @Throws(SQLException::class)
  override fun deletePriorityDownload(publicationId: Int, issueId: Int): Boolean {
    val dao = databaseHelper.downloadPriorityDao
    val deleteBuilder = dao.deleteBuilder()
    val where = deleteBuilder.where()
    where.and(where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId))
    return dao.delete(deleteBuilder.prepare()) > 0
  }

  @Throws(SQLException::class)
  override fun deletePublication(publication: PublicationsTable): Boolean {
    return databaseHelper.publicationsDao.delete(publication) > 0
  }

  /**
   * Deletes the given stories by id; true if any row was removed.
   */
  @Throws(SQLException::class)
  override fun deleteStories(stories: Collection<StoriesTable>): Boolean {
    return databaseHelper.storiesDao.delete(stories) > 0
  }

  /**
   * Story-bookmark version of deletePdfBookmarks; the two columns are set in the other order,
   * which makes no difference inside one UPDATE.
   */
  @Throws(SQLException::class)
  override fun deleteStoryBookmarks(publicationId: Int, issueId: Int): Boolean {
    var updateBuilder = databaseHelper.bookmarkStoryDao.updateBuilder()
    val where = updateBuilder.where()
    where.and(where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId));
    updateBuilder.updateColumnValue("synchronized", false);
    updateBuilder.updateColumnValue("status", 0);
    return updateBuilder.update() > 0
  }

  /**
   * Same in() on story_id as deleteAdsByStories, applied to story images.
   */
  @Throws(SQLException::class)
  override fun deleteStoryImagesByStories(stories: Collection<StoriesTable>): Boolean {
    val dao = (databaseHelper.storiesImageDao)
    val deleteBuilder = dao.deleteBuilder()
    deleteBuilder.where().`in`("story_id", stories)
    return dao.delete(deleteBuilder.prepare()) > 0
  }

  /**
   * The four deleteStoryPages methods all clear story_pdf link rows, matching page_id or story_id
   * against one entity with eq or against a collection with in(); the linked pages and stories
   * themselves stay.
   */
  @Throws(SQLException::class)
  override fun deleteStoryPagesByPage(page: PdfTable): Boolean {
    val dao = (databaseHelper.storyPdfDao)
    val deleteBuilder = dao.deleteBuilder()
    deleteBuilder.where().eq("page_id", page)
    return dao.delete(deleteBuilder.prepare()) > 0
  }

  @Throws(SQLException::class)
  override fun deleteStoryPagesByPages(pages: Collection<PdfTable>): Boolean {
    val dao = (databaseHelper.storyPdfDao)
    val deleteBuilder = dao.deleteBuilder()
    deleteBuilder.where().`in`("page_id", pages)
    return dao.delete(deleteBuilder.prepare()) > 0
  }

  @Throws(SQLException::class)
  override fun deleteStoryPagesByStories(stories: Collection<StoriesTable>): Boolean {
    val dao = (databaseHelper.storyPdfDao)
    val deleteBuilder = dao.deleteBuilder()
    deleteBuilder.where().`in`("story_id", stories)
    return dao.delete(deleteBuilder.prepare()) > 0
  }

  @Throws(SQLException::class)
  override fun deleteStoryPagesByStory(story: StoriesTable): Boolean {
    val dao = (databaseHelper.storyPdfDao)
    val deleteBuilder = dao.deleteBuilder()
    deleteBuilder.where().eq("story_id", story)
    return dao.delete(deleteBuilder.prepare()) > 0
  }


  /**
   * Empties eleven tables with unfiltered deletes. The order runs from rows that point at other
   * rows to the rows they point at: priorities and metadata, then ads, bookmarks and story_pdf
   * links, then pages, story images and stories, then issues and finally publications. A
   * SQLException stops the sequence, leaving every table after the failing one unchanged.
   */
  @Throws(SQLException::class)
  override fun deleteTables() {
    val adsDao = databaseHelper.adsDao
    val bookmarkStoryDao = databaseHelper.bookmarkStoryDao
    val bookmarkPdfDao = databaseHelper.bookmarkPdfDao
    val issuesDao = databaseHelper.issuesDao
    val pdfTableDao = databaseHelper.pdfTableDao
    val publicationsDao = databaseHelper.publicationsDao
    val storiesImageDao = databaseHelper.storiesImageDao
    val storyPdfDao = databaseHelper.storyPdfDao
    val storiesDao = databaseHelper.storiesDao
    val downloadMetadataDao = databaseHelper.downloadMetadataDao
    val downloadPriorityDao = databaseHelper.downloadPriorityDao

    val adsDeleteBuilder = adsDao.deleteBuilder()
    val bookmarkStoryDeleteBuilder = bookmarkStoryDao.deleteBuilder()
    val bookmarkPdfDeleteBuilder = bookmarkPdfDao.deleteBuilder()
    val issuesDeleteBuilder = issuesDao.deleteBuilder()
    val pdfTableDeleteBuilder = pdfTableDao.deleteBuilder()
    val publicationsDeleteBuilder = publicationsDao.deleteBuilder()
    val storiesImageDeleteBuilder = storiesImageDao.deleteBuilder()
    val storyPdfDeleteBuilder = storyPdfDao.deleteBuilder()
    val storiesDeleteBuilder = storiesDao.deleteBuilder()
    val downloadMetadataDeleteBuilder = downloadMetadataDao.deleteBuilder()
    val downloadPriorityDeleteBuilder = downloadPriorityDao.deleteBuilder()

    downloadPriorityDao.delete(downloadPriorityDeleteBuilder.prepare())
    downloadMetadataDao.delete(downloadMetadataDeleteBuilder.prepare())
    adsDao.delete(adsDeleteBuilder.prepare())
    bookmarkStoryDao.delete(bookmarkStoryDeleteBuilder.prepare())
    bookmarkPdfDao.delete(bookmarkPdfDeleteBuilder.prepare())
    storyPdfDao.delete(storyPdfDeleteBuilder.prepare())
    pdfTableDao.delete(pdfTableDeleteBuilder.prepare())
    storiesImageDao.delete(storiesImageDeleteBuilder.prepare())
    storiesDao.delete(storiesDeleteBuilder.prepare())
    issuesDao.delete(issuesDeleteBuilder.prepare())
    publicationsDao.delete(publicationsDeleteBuilder.prepare())
  }

  /**
   * Counts instead of fetching rows; true when at least one issue row has both the issue_id and
   * the publication_id.
   */
  @Throws(SQLException::class)
  override fun existsIssue(publicationId: Int, issueId: Int): Boolean {
    var dao: Dao<IssuesTable, Int> = databaseHelper.issuesDao
    val query: QueryBuilder<IssuesTable, Int> = dao.queryBuilder()
    query.setCountOf(true)
    val where: Where<IssuesTable, Int> = query.where()

    where.and(where.eq("issue_id", issueId),
        where.eq("publication_id", publicationId))
    return dao.countOf(query.prepare()) > 0
  }

  /**
   * queryForId returns null when no ad has that id, and RxJava 1's just() emits that null as its
   * item, so subscribers must expect a null AdsTable.
   */
  override fun getAdById(adId: Int): Observable<AdsTable> {
    try {
      val adTable = databaseHelper.adsDao.queryForId(adId)
      return Observable.just(adTable)
    } catch (e: SQLException) {
      return Observable.error(e)
    }
  }

  /**
   * queryForFieldValues ANDs every map entry as an equality, so this returns only active (status
   * 1) bookmarks of the issue; on error it logs and returns an empty list, which callers cannot
   * tell apart from having no bookmarks.
   */
  override fun getBookmarksPdfByIssue(publicationId: Int, issueId: Int): List<BookmarkPdfTable> {
    try {
      var dao: Dao<BookmarkPdfTable, Int> = databaseHelper.bookmarkPdfDao

      val selectQuery = HashMap<String, Any>()
      selectQuery.put("publication_id", publicationId)
      selectQuery.put("issue_id", issueId)
      selectQuery.put("status", 1)

      return dao.queryForFieldValues(selectQuery)

    } catch (e: SQLException) {

      Log.e(TAG, "Error accessing DDBB", e)
    }

    return ArrayList()
  }

  /**
   * Same as getBookmarksPdfByIssue for story bookmarks, including the status 1 filter and the
   * empty list on error.
   */
  override fun getBookmarksStoryByIssue(publicationId: Int, issueId: Int): List<BookmarkStoryTable> {
    try {
      var dao: Dao<BookmarkStoryTable, Int> = databaseHelper.bookmarkStoryDao

      val selectQuery = HashMap<String, Any>()
      selectQuery.put("publication_id", publicationId)
      selectQuery.put("issue_id", issueId)
      selectQuery.put("status", 1)

      return dao.queryForFieldValues(selectQuery)

    } catch (e: SQLException) {

      Log.e(TAG, "Error accessing DDBB", e)
    }

    return ArrayList()
  }

  /**
   * Returns every metadata row, completed or not, sorted by publication, then issue, then type,
   * all ascending.
   */
  @Throws(SQLException::class)
  override fun getCurrentDownloads(): List<DownloadMetadataTable> {
    val dao = databaseHelper.downloadMetadataDao
    val queryBuilder = dao.queryBuilder()
    queryBuilder.orderBy("publication_id", true)
    queryBuilder.orderBy("issue_id", true)
    queryBuilder.orderBy("type", true)
    return dao.query(queryBuilder.prepare())
  }

  /**
   * With the positional arguments filled in and redundant parentheses dropped, the SQL reads:
   * SELECT stories.* FROM stories WHERE NOT EXISTS (SELECT 1 FROM download_metadata WHERE
   * download_metadata.issue_id = stories.issue_id AND download_metadata.completed = ? AND
   * download_metadata.story_id = stories.story_id AND download_metadata.type = ?) AND
   * stories.issue_id = ?. With "0", "2" and the issue id bound in that order, a story of the issue
   * is returned unless it still has a metadata row with completed 0 and type 2; a story without
   * any metadata rows is returned too.
   */
  @Throws(SQLException::class)
  override fun getDownloadCompletedStories(issueId: Int): List<StoriesTable> {
    val storyDao = databaseHelper.storiesDao
    var rawSql: GenericRawResults<StoriesTable> = storyDao.queryRaw(
        String.format(
            "SELECT %1\$s.* FROM %1\$s" +
                " WHERE NOT EXISTS " +
                "(SELECT 1 FROM %2\$s WHERE %2\$s.%5\$s = %1\$s.%3\$s AND %2\$s.%7\$s = ? AND ((%2\$s.%6\$s = %1\$s.%4\$s AND %2\$s.%8\$s = ?))) AND %1\$s.%3\$s = ?",
            "stories",
            "download_metadata",
            "issue_id",
            "story_id",
            "issue_id",
            "story_id",
            "completed",
            "type")
        , storyDao.rawRowMapper, "0", Integer.toString(2), issueId.toString())
    // results reads the whole cursor into a list, mapping each row through the stories DAO's raw
    // row mapper.
    return rawSql.results
  }

  /**
   * issue_id alone is the filter, so when several rows share that issue_id the first one the
   * database returns wins. Its publication is refreshed so the foreign object carries its loaded
   * fields rather than just its id; no match gives null.
   */
  @Throws(SQLException::class)
  override fun getIssue(issueId: Int): IssuesTable? {
    val dao = databaseHelper.issuesDao
    val selectQuery = HashMap<String, Any>()
    selectQuery.put("issue_id", issueId)
    val result = dao.queryForFieldValues(selectQuery)
    if (result != null && result.size > 0) {
      val issue = result[0]
      databaseHelper.getPublicationsDao().refresh(issue?.publication)
      return issue
    }
    return null
  }

  /**
   * The issues builder is filtered on publication_id and issue_id, and join() adds it to the page
   * query so only pages whose issue matches both survive; the page builder's own issue_id filter
   * applies on top.
   */
  @Throws(SQLException::class)
  override fun getIssuePages(publicationId: Int, issueId: Int): List<PdfTable> {
    var pagDao = databaseHelper.pdfTableDao;
    val pdfModel = pagDao.queryBuilder();
    val issueDao = databaseHelper.issuesDao;
    val issueModel = issueDao.queryBuilder();
    var where = issueModel.where();
    where.eq("publication_id", publicationId).and();
    where.eq("issue_id", issueId);
    pdfModel.join(issueModel);

    pdfModel.where().eq("issue_id", issueId)
    return pdfModel.query();
  }

  /**
   * Returns all stories with this issue_id, whatever their publication; on a SQLException it logs
   * and returns an empty list.
   */
  override fun getIssueStories(issueId: Int): List<StoriesTable> {

    try {
      val dao = databaseHelper.storiesDao

      val preparedQuery = dao.queryBuilder().where().eq("issue_id", issueId)

      return preparedQuery.query()
    } catch (e: SQLException) {
      Log.e(TAG, "Error accessing DDBB", e)
    }

    return ArrayList<StoriesTable>()
  }

  /**
   * Loads every issue row into memory in one call.
   */
  @Throws(SQLException::class)
  override fun getIssues(): List<IssuesTable> {
    var dao = databaseHelper.issuesDao
    return dao.queryForAll()
  }

  /**
   * countOf on a setCountOf(true) query returns the number of issue rows of the publication.
   */
  @Throws(SQLException::class)
  override fun getIssuesCountByPublication(publicationId: Int): Long {
    val dao = databaseHelper.issuesDao
    val queryBuilder = dao.queryBuilder()
    queryBuilder.setCountOf(true)

    queryBuilder.where().eq("publication_id", publicationId)

    val preparedQuery = queryBuilder.prepare()
    return dao.countOf(preparedQuery)
  }

  /**
   * Raw scalar query SELECT COUNT(DISTINCT issue_id) FROM download_metadata. Every metadata row
   * counts, completed or not, so an issue stays counted until its rows are deleted, for example by
   * removeDownloads; queryRawValue returns the single number as a long.
   */
  @Throws(SQLException::class)
  override fun getIssuesDownloadingCount(): Long {
    val dao = databaseHelper.downloadMetadataDao

    val rawSql = String.format("SELECT COUNT(DISTINCT %1\$s) FROM %2\$s",
        "issue_id", "download_metadata")

    return dao.queryRawValue(rawSql)
  }

  /**
   * Loads the full list through getIssues first and then emits one item per issue; a SQLException
   * during that load becomes Observable.error rather than a thrown exception.
   */
  override fun getIssuesObservable(): Observable<IssuesTable> {
    try {
      val issues = getIssues()
      return Observable.from(issues)
    } catch (e: SQLException) {
      return Observable.error(e)
    }

  }

  /**
   * Each raw query takes MAX(modified) over rows with synchronized = 1, once in bookmarkstory and
   * once in bookmarkpdf, and Date reads the value as epoch milliseconds. The later of the two is
   * returned; on a tie the PDF date is chosen, which carries the same time. Example: story max
   * 5000 and PDF max 3000 give Date(5000).
   */
  @Throws(SQLException::class)
  override fun getLatestBookmarkSyncDate(): Date {
    val bookmarkStoryDao = databaseHelper.bookmarkStoryDao
    val bookmarkStorySql = String.format("SELECT MAX(%1\$s) FROM %2\$s WHERE %3\$s = 1",
        "modified", "bookmarkstory",
            "synchronized")

    val bookmarkStoryLatestSyncTime = bookmarkStoryDao.queryRawValue(bookmarkStorySql)
    val bookmarkStoryLatestSyncDate = Date(bookmarkStoryLatestSyncTime)

    val bookmarkPdfDao = databaseHelper.bookmarkPdfDao

    val bookmarkPdfSql = String.format("SELECT MAX(%1\$s) FROM %2\$s WHERE %3\$s = 1",
        "modified", "bookmarkpdf",
            "synchronized")

    val bookmarkStatusLatestSyncTime = bookmarkPdfDao.queryRawValue(bookmarkPdfSql)
    val bookmarkPdfLatestSyncDate = Date(bookmarkStatusLatestSyncTime)

    return if (bookmarkStoryLatestSyncDate.time > bookmarkPdfLatestSyncDate.time) {
      bookmarkStoryLatestSyncDate
    } else {
      bookmarkPdfLatestSyncDate
    }
  }

  /**
   * Returns the issue's metadata rows whose temp_path is not null, whether or not completed is
   * set.
   */
  @Throws(SQLException::class)
  override fun getMetadataFiles(publicationId: Int, issueId: Int): List<DownloadMetadataTable> {
    val dao = databaseHelper.downloadMetadataDao
    val queryBuilder = dao.queryBuilder()
    val where: Where<DownloadMetadataTable, Int> = queryBuilder.where()
    where.and(where.eq("publication_id", publicationId),
        where.eq("issue_id", issueId),
        where.isNotNull("temp_path"))
    return dao.query(queryBuilder.prepare())
  }

  /**
   * Sorts priority rows by priority_timestamp descending and takes the first, so the most recently
   * stamped entry wins; null when the table is empty.
   */
  @Throws(SQLException::class)
  override fun getMostPriorityDownload(): DownloadPriorityTable? {
    val dao = databaseHelper.downloadPriorityDao
    val queryBuilder = dao.queryBuilder()
    queryBuilder.orderBy("priority_timestamp", false)
    return dao.queryForFirst(queryBuilder.prepare())
  }

  /**
   * Matches the page on issue_id and index only; returns null both when no page matches and when
   * the query fails, the latter logged.
   */
  override fun getPageByIndex(issueId: Int, pageIndex: Int): PdfTable? {

    var page: PdfTable? = null

    try {
      val dao = databaseHelper.pdfTableDao
      val queryBuilder = dao.queryBuilder()
      queryBuilder.where()
          .eq("issue_id", issueId)
          .and()
          .eq("index", pageIndex)
      page = queryBuilder.queryForFirst()
    } catch (e: SQLException) {
      Log.e(TAG, "Error accessing DDBB", e)
    }

    return page
  }

  /**
   * Loads every page row into memory in one call.
   */
  @Throws(SQLException::class)
  override fun getPages(): List<PdfTable> {
    var dao = databaseHelper.pdfTableDao
    return dao.queryForAll()
  }

  /**
   * Same eager load-then-emit pattern as getIssuesObservable, with a failure turned into
   * Observable.error.
   */
  override fun getPagesObservable(): Observable<PdfTable> {
    try {
      val pages = getPages()
      return Observable.from(pages)
    } catch (e: SQLException) {
      return Observable.error(e)
    }

  }

  /**
   * Builds a fresh prepared query on each call and binds the story to its single SelectArg at
   * position 0; makePagesPerStoryQuery shapes the subquery.
   */
  @Throws(SQLException::class)
  override fun getPagesPerStory(story: StoriesTable): List<PdfTable> {
    val query: PreparedQuery<PdfTable> = makePagesPerStoryQuery()
    query.setArgumentHolderValue(0, story)

    val dao = databaseHelper.pdfTableDao
    return dao.query(query)
  }

  /**
   * Expanded, the SQL is SELECT story_pdf.* FROM issues INNER JOIN (first pages) fp ON
   * issues.issue_id = fp.issue_id INNER JOIN stories ON stories.issue_id = fp.issue_id INNER JOIN
   * story_pdf ON story_pdf.page_id = fp.id AND stories.id = story_pdf.story_id WHERE
   * issues.issue_id = ? ORDER BY fp.`index`. fp holds pages linked through story_pdf (alias osp)
   * whose `index` equals the lowest `index` among pages linked to the same story within the issue.
   * The result is the link rows tying each story of the issue to its first page, in page order.
   * index is backtick-quoted because it is an SQL keyword.
   */
  @Throws(SQLException::class)
  override fun getPagesPerStoryOnIssue(issueId: Int): List<StoryPdfTable> {
    val dao = databaseHelper.storyPdfDao
    var rawSql = String.format("SELECT %1\$s.* FROM %2\$s INNER JOIN" +
        "         (SELECT %3\$s.* FROM %3\$s INNER JOIN %1\$s osp ON osp.%5\$s = %3\$s.%6\$s WHERE `%8\$s` =" +
        "         (SELECT MIN(`%8\$s`) FROM %3\$s INNER JOIN %1\$s ON %1\$s.%5\$s = %3\$s.%6\$s WHERE %9\$s = osp.%9\$s AND %3\$s.%12\$s = ?) ) fp ON %2\$s.%11\$s = fp.%11\$s INNER JOIN %4\$s ON %4\$s.issue_id = fp.%11\$s INNER JOIN " +
        "%1\$s ON %1\$s.%5\$s = fp.%6\$s AND %4\$s.%7\$s = %1\$s.%10\$s WHERE %2\$s.%11\$s = ? ORDER BY fp.`%8\$s`",
        "story_pdf", "issues",
            "pages", "stories",
            "page_id", "id",
            "id", "index",
            "story_id", "story_id",
            "issue_id", "issue_id")

    // Both placeholders, the issue filter inside the MIN subquery and the outer WHERE, receive the
    // same issueId.
    val query = dao.queryRaw(rawSql, dao.rawRowMapper, issueId.toString(), issueId.toString())

    return query.results
  }

  /**
   * Looks up one PDF bookmark by publication, issue and pdf_index regardless of status, so a
   * soft-deleted row with status 0 is returned too; null when none matches or the query fails.
   */
  override fun getPdfBookmark(publicationId: Int, issueId: Int, pdfIndex: Int): BookmarkPdfTable? {
    var pdfBookmark: BookmarkPdfTable? = null

    try {
      val dao = databaseHelper.bookmarkPdfDao
      val queryBuilder = dao.queryBuilder()
      val where = queryBuilder.where()

      where.eq("publication_id",
          publicationId).and()
          .eq("issue_id", issueId).and()
          .eq("pdf_index", pdfIndex)

      pdfBookmark = where.queryForFirst()

    } catch (e: SQLException) {
      Log.e(TAG, "Error accessing DDBB", e)
      return null
    }

    return pdfBookmark
  }

  /**
   * With bookmarkedOnly only status 1 rows come back; otherwise all rows, soft-deleted ones with
   * status 0 included. Errors are logged and give an empty list.
   */
  override fun getPdfBookmarks(bookmarkedOnly: Boolean): List<BookmarkPdfTable> {
    try {
      val dao = databaseHelper.bookmarkPdfDao

      if (bookmarkedOnly) {

        var queryBuilder = dao.queryBuilder()
        var where = queryBuilder.where()
        where.eq("status", 1)

        return where.query()
      }

      return dao.queryForAll()

    } catch (e: SQLException) {
      Log.e(TAG, "Error accessing DDBB", e)
    }

    return ArrayList<BookmarkPdfTable>()
  }

  /**
   * Incomplete metadata rows of one issue, newest created first.
   */
  @Throws(SQLException::class)
  override fun getPendingDownloadFiles(publicationId: Int, issueId: Int): List<DownloadMetadataTable> {
    val dao = databaseHelper.downloadMetadataDao
    val queryBuilder = dao.queryBuilder()
    val where: Where<DownloadMetadataTable, Int> = queryBuilder.where()
    where.and(where.eq("completed", false),
        where.eq("publication_id", publicationId),
        where.eq("issue_id", issueId))
    queryBuilder.orderBy("created", false)
    return dao.query(queryBuilder.prepare())
  }

  /**
   * All incomplete rows across issues; created descending is the primary order, so publication_id
   * and issue_id only break ties between rows with the same created value.
   */
  @Throws(SQLException::class)
  override fun getPendingDownloads(): List<DownloadMetadataTable> {
    val dao = databaseHelper.downloadMetadataDao
    val queryBuilder = dao.queryBuilder()
    val where: Where<DownloadMetadataTable, Int> = queryBuilder.where()
    where.eq("completed", false)
    queryBuilder.orderBy("created", false)
    queryBuilder.orderBy("publication_id", true)
    queryBuilder.orderBy("issue_id", true)
    return dao.query(queryBuilder.prepare())
  }

  /**
   * Expands to SELECT COUNT(*) FROM (SELECT DISTINCT publication_id, issue_id, page_number FROM
   * download_metadata WHERE completed = ? AND type = ? AND publication_id = ? AND issue_id = ?)
   * with "0", "0", publicationId and issueId bound in order. Counting distinct page numbers means
   * several incomplete rows of one page count once: rows for pages 4, 4 and 7 give 2.
   */
  @Throws(SQLException::class)
  override fun getPendingPagesCount(publicationId: Int, issueId: Int): Long {
    val dao = databaseHelper.downloadMetadataDao
    val selectQuery = "(SELECT DISTINCT %1\$s, %2\$s, %3\$s FROM %4\$s WHERE %5\$s = ? AND %6\$s = ? AND %7\$s = ? AND %8\$s = ?)"
    val sqlQuery = String.format("SELECT COUNT(*) FROM $selectQuery",
        "publication_id",
            "issue_id",
            "page_number",
            "download_metadata",
            "completed",
            "type",
            "publication_id",
            "issue_id")

    // Without a row mapper queryRaw yields each row as a String array; getLongResult parses the
    // single COUNT cell.
    val query = dao.queryRaw(sqlQuery, "0",
        0.toString(),
        publicationId.toString(),
        issueId.toString())

    return getLongResult(query.results)
  }

  /**
   * Same shape as getPendingPagesCount but distinct over story_id with type bound to "2":
   * incomplete rows for stories 11, 11 and 12 give 2.
   */
  @Throws(SQLException::class)
  override fun getPendingStoriesCount(publicationId: Int, issueId: Int): Long {
    val dao = databaseHelper.downloadMetadataDao
    val selectQuery = ("(SELECT DISTINCT %1\$s, %2\$s, %3\$s "
        + "FROM %4\$s WHERE %5\$s = ? AND %6\$s = ? AND %7\$s = ? AND %8\$s = ?)")
    val sqlQuery = String.format("SELECT COUNT(*) FROM $selectQuery",
        "publication_id", "issue_id",
            "story_id", "download_metadata",
            "completed", "type",
            "publication_id", "issue_id")

    val query = dao.queryRaw(sqlQuery, "0", 2.toString(),
        publicationId.toString(), issueId.toString())

    return getLongResult(query.results)
  }

  /**
   * Returns the first priority row of the issue; which row comes first among several is left to
   * the database, since no order is set.
   */
  @Throws(SQLException::class)
  override fun getPriorityDownload(publicationId: Int, issueId: Int): DownloadPriorityTable {
    val dao = databaseHelper.downloadPriorityDao
    val queryBuilder = dao.queryBuilder()
    val where: Where<DownloadPriorityTable, Int> = queryBuilder.where()
    where.and(where.eq("publication_id", publicationId),
            where.eq("issue_id", issueId))
    return dao.queryForFirst(queryBuilder.prepare());

  }

  /**
   * Counts all priority rows without any filter.
   */
  @Throws(SQLException::class)
  override fun getPriorityDownloadsCount(): Long {
    val downloadPriorityDao = databaseHelper.downloadPriorityDao
    return downloadPriorityDao.queryBuilder().countOf()
  }

  /**
   * Loads every publication row into memory in one call.
   */
  @Throws(SQLException::class)
  override fun getPublications(): List<PublicationsTable> {
    return databaseHelper.publicationsDao.queryForAll()
  }

  /**
   * Same eager load-then-emit pattern as getIssuesObservable, over publications.
   */
  override fun getPublicationsObservable(): Observable<PublicationsTable> {
    try {
      val publications = getPublications()
      return Observable.from(publications)
    } catch (e: SQLException) {
      return Observable.error(e)
    }

  }

  @Throws(SQLException::class)
  override fun getStories(): List<StoriesTable> {
    val dao = databaseHelper.storiesDao
    return dao.queryForAll()
  }

  /**
   * Same eager load-then-emit pattern as getIssuesObservable, over stories.
   */
  override fun getStoriesObservable(): Observable<StoriesTable> {
    try {
      val stories = getStories()
      return Observable.from(stories)
    } catch (e: SQLException) {
      return Observable.error(e)
    }

  }

  /**
   * Mirror of getPagesPerStory: binds the page to the SelectArg of makeStoriesPerPageQuery and
   * returns the stories linked to it.
   */
  @Throws(SQLException::class)
  override fun getStoriesPerPage(page: PdfTable): List<StoriesTable> {
    val query: PreparedQuery<StoriesTable> = makeStoriesPerPageQuery()
    query.setArgumentHolderValue(0, page)
    val dao = databaseHelper.storiesDao
    return dao.query(query)
  }

  /**
   * join() chains three builders: story_pdf rows are joined to stories, and stories to the issue
   * row selected by issue_id, so only links of stories in that issue come back; the stories
   * builder also asks for index order. Errors are logged and yield an empty list.
   */
  override fun getStoriesPerPageOnIssue(issueId: Int): List<StoryPdfTable> {

    try {
      val issuesQueryBuilder = databaseHelper.issuesDao.queryBuilder()
      val storiesQueryBuilder = databaseHelper.storiesDao.queryBuilder()
      val storyPdfQueryBuilder = databaseHelper.storyPdfDao.queryBuilder()

      issuesQueryBuilder.where().eq("issue_id", issueId)
      storiesQueryBuilder.orderBy("index", true)
      storiesQueryBuilder.join(issuesQueryBuilder)
      storyPdfQueryBuilder.join(storiesQueryBuilder)
      return storyPdfQueryBuilder.query()
    } catch (e: SQLException) {
      Log.e(TAG, "Error accessing DDBB", e)
    }

    return ArrayList<StoryPdfTable>()
  }

  /**
   * Lookup by publication, issue and story_id regardless of status; null when nothing matches or
   * on a logged error.
   */
  override fun getStoryBookmark(publicationId: Int, issueId: Int, storyId: Int): BookmarkStoryTable? {

    var storyBookmark: BookmarkStoryTable? = null

    try {

      val dao = databaseHelper.bookmarkStoryDao
      val queryBuilder = dao.queryBuilder()

      val where = queryBuilder.where()
      where.eq("publication_id", publicationId).and()
          .eq("issue_id", issueId).and()
          .eq("story_id", storyId)

      storyBookmark = where.queryForFirst()

    } catch (e: SQLException) {

      Log.e(TAG, "Error accessing DDBB", e)
      return null
    }

    return storyBookmark
  }

  /**
   * Story twin of getPdfBookmarks: status 1 rows only when bookmarkedOnly, otherwise every row.
   */
  override fun getStoryBookmarks(bookmarkedOnly: Boolean): List<BookmarkStoryTable> {
    try {
      val dao = databaseHelper.bookmarkStoryDao
      if (bookmarkedOnly) {

        var queryBuilder = dao.queryBuilder()
        var where = queryBuilder.where()
        where.eq("status", 1)

        return where.query()
      }

      return dao.queryForAll()

    } catch (e: SQLException) {
      Log.e(TAG, "Error accessing DDBB", e)
    }
    return ArrayList<BookmarkStoryTable>()
  }

  /**
   * Reassigning where to where.and() keeps the chain, so both equalities end up ANDed. story_id
   * alone may match rows in several issues, which issue_id narrows; queryForFirst gives the first
   * match.
   */
  @Throws(SQLException::class)
  override fun getStoryById(issueId: Int, storyId: Int): StoriesTable {
    val dao = databaseHelper.storiesDao;
    val storyQueryBuilder = dao.queryBuilder()
    var where: Where<StoriesTable, Int> = storyQueryBuilder.where()
    where.eq("story_id", storyId)
    where = where.and()
    where.eq("issue_id", issueId)
    return where.queryForFirst()
  }

  /**
   * Returns every story row with that story_id, possibly one per issue.
   */
  @Throws(SQLException::class)
  override fun getStoryByStoryId(storyId: Int): List<StoriesTable> {
    val dao = databaseHelper.getStoriesDao()
    return dao.queryForEq("story_id", storyId)
  }

  /**
   * The stories builder selects the story by story_id and issue_id, and join() limits the image
   * query to that story's images, further filtered by imageUrl.
   */
  @Throws(SQLException::class)
  override fun getStoryImagesByImageUrl(issueId: Int, storyId: Int, imageUrl: String): List<StoriesImageTable> {
    val storiesDao = databaseHelper.storiesDao
    val storiesImageDao = databaseHelper.storiesImageDao

    val storyIdQueryBuilder = storiesDao.queryBuilder()
    val storyImageQueryBuilder = storiesImageDao.queryBuilder()

    storyIdQueryBuilder.where()
        .eq("story_id", storyId).and()
        .eq("issue_id", issueId)
    storyImageQueryBuilder.where().eq("imageUrl", imageUrl)

    storyImageQueryBuilder.join(storyIdQueryBuilder)

    return storyImageQueryBuilder.query()
  }

  /**
   * Same join as getStoryImagesByImageUrl without the URL filter, so every image of the story
   * comes back.
   */
  @Throws(SQLException::class)
  override fun getStoryImagesByStoryId(issueId: Int, storyId: Int): List<StoriesImageTable> {
    val storiesDao = databaseHelper.storiesDao
    val storiesImageDao = databaseHelper.storiesImageDao

    val storyIdQueryBuilder = storiesDao.queryBuilder()
    val storyImageQueryBuilder = storiesImageDao.queryBuilder()

    storyIdQueryBuilder.where().eq("story_id", storyId).and()
        .eq("issue_id", issueId)

    storyImageQueryBuilder.join(storyIdQueryBuilder)

    return storyImageQueryBuilder.query()
  }

  /**
   * Counts all metadata rows of the issue whatever their completed flag.
   */
  @Throws(SQLException::class)
  override fun getTotalDownloads(publicationId: Int, issueId: Int): Long {
    val downloadMetadataDao = databaseHelper.downloadMetadataDao;
    val downloadMetadataQueryBuilder = downloadMetadataDao.queryBuilder();
    val where: Where<DownloadMetadataTable, Int> = downloadMetadataQueryBuilder.where()

    where.and(where.eq("publication_id", publicationId),
        where.eq("issue_id", issueId))

    return where.countOf()
  }

  /**
   * The AND of three equalities is prepared through its own builder and passed straight to
   * countOf.
   */
  @Throws(SQLException::class)
  override fun isIssueDownloading(publicationId: Int, issueId: Int): Boolean {
    val dao = databaseHelper.downloadMetadataDao
    val queryBuilder = dao.queryBuilder()
    queryBuilder.setCountOf(true)
    val where: Where<DownloadMetadataTable, Int> = queryBuilder.where()
    // True only while the issue still has at least one incomplete metadata row.
    return dao.countOf(where.and(where.eq("issue_id", issueId),
        where.eq("publication_id", publicationId),
        where.eq("completed", false))
        .prepare()) > 0
  }

  /**
   * Story-level version of isIssueDownloading: also matches story_id, true while that story has an
   * incomplete metadata row.
   */
  @Throws(SQLException::class)
  override fun isStoryDownloading(publicationId: Int, issueId: Int, storyId: Int): Boolean {
    val dao = databaseHelper.downloadMetadataDao
    val queryBuilder = dao.queryBuilder()
    queryBuilder.setCountOf(true)
    val where: Where<DownloadMetadataTable, Int> = queryBuilder.where()
    return dao.countOf(where.and(where.eq("issue_id", issueId),
        where.eq("publication_id", publicationId),
        where.eq("story_id", storyId),
        where.eq("completed", false))
        .prepare()) > 0
  }

  /**
   * Returns the number of deleted rows, 0 when the issue had none.
   */
  @Throws(SQLException::class)
  override fun removeDownloads(publicationId: Int, issueId: Int): Int {
    val dao = databaseHelper.downloadMetadataDao
    val deleteBuilder: DeleteBuilder<DownloadMetadataTable, Int> = dao.deleteBuilder()
    val where: Where<DownloadMetadataTable, Int> = deleteBuilder.where()

    where.and(where.eq("publication_id", publicationId),
        where.eq("issue_id", issueId))

    return dao.delete(deleteBuilder.prepare())
  }

  /**
   * Deletes by the publication_id column instead of the id used by
   * deletePublication(PublicationsTable); true when any row matched.
   */
  @Throws(SQLException::class)
  override fun deletePublication(publicationId: Int): Boolean {
    val dao = databaseHelper.getPublicationsDao()
    val deleteBuilder = dao.deleteBuilder()
    deleteBuilder.where().eq("publication_id", publicationId)
    return dao.delete(deleteBuilder.prepare()) > 0
  }

  /**
   * Used by createOrUpdateBookmarkPdf to choose between update and insert; when several rows share
   * a fingerprint only the first is seen.
   */
  @Throws(SQLException::class)
  private fun getBookmarkPdfByFingerprint(fingerprint: String): BookmarkPdfTable? {
    val dao = databaseHelper.bookmarkPdfDao
    return dao.queryBuilder().where()
        .eq("fingerprint", fingerprint)
        .queryForFirst()
  }

  /**
   * Story twin of getBookmarkPdfByFingerprint, used by createOrUpdateBookmarkStory.
   */
  @Throws(SQLException::class)
  private fun getBookmarkStoryByFingerprint(fingerprint: String): BookmarkStoryTable? {
    val dao = databaseHelper.bookmarkStoryDao
    return dao.queryBuilder().where()
        .eq("fingerprint", fingerprint)
        .queryForFirst()
  }

  /**
   * Reads the first cell of the first row as a Long; COUNT(*) returns one row, so its callers get
   * a list with a cell to read, while a non-numeric cell would throw NumberFormatException.
   */
  private fun getLongResult(query: List<Array<String>>): Long {
    return query[0][0].toLong()
  }

  /**
   * The SelectArg is the query's only argument holder, which is why getPagesPerStory sets it at
   * index 0; it must be given a value before the prepared query runs.
   */
  @Throws(SQLException::class)
  private fun makePagesPerStoryQuery(): PreparedQuery<PdfTable> {
    // Subquery to get pages ids associated with a story
    val subquery = databaseHelper.storyPdfDao.queryBuilder()
    subquery.selectColumns("page_id")
    val arg = SelectArg()
    subquery.where().eq("story_id", arg)
    // Main query to get pages using subquery results
    val queryBuilder = databaseHelper.pdfTableDao.queryBuilder()
    queryBuilder.where().`in`("id", subquery)
    return queryBuilder.prepare()
  }

  /**
   * Mirror of makePagesPerStoryQuery with page_id and story_id swapped; getStoriesPerPage fills
   * its single SelectArg at index 0.
   */
  @Throws(SQLException::class)
  private fun makeStoriesPerPageQuery(): PreparedQuery<StoriesTable> {
    // Subquery to get stories ids associated with a page
    val subquery = databaseHelper.storyPdfDao.queryBuilder()
    subquery.selectColumns("story_id")
    val arg = SelectArg()
    subquery.where().eq("page_id", arg)
    // Main query to get stories using subquery result
    val queryBuilder = databaseHelper.storiesDao.queryBuilder()
    queryBuilder.where().`in`("id", subquery)
    return queryBuilder.prepare()
  }
}
