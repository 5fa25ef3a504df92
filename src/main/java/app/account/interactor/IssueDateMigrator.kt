/*
 * Copies publish dates from the newsstand library-issue table onto SDK issue rows and their story
 * and PDF bookmarks. A preference flag guards the work, so once it is set, later calls return true
 * at once.
 */
package app.account.interactor

import app.database.DatabaseHelper2
import app.preferences.UserPreferences

import com.calnovo.sdk.data.database.DatabaseHelper

import rx.Observable

class IssueDateMigrator(
  private val sdkDatabaseHelper: DatabaseHelper,
  private val newstandDatabaseHelper: DatabaseHelper2,
  private val userManagerRepository: UserPreferences
) : IssueDateMigration {

  override fun migrateIssueAndBookmarksPublishDate(): Observable<Boolean> {
    if (userManagerRepository.hasMigratedIssueDates()) {
      return Observable.just(true)
    }

    try {
      val issuesTableDao = sdkDatabaseHelper.issuesDao
      val bookmarkStoryTableDao = sdkDatabaseHelper.bookmarkStoryDao
      val bookmarkPdfTableDao = sdkDatabaseHelper.bookmarkPdfDao
      val libraryIssueTableDao = newstandDatabaseHelper.libraryIssuesDao

      val issuesTableListAll = issuesTableDao.queryForAll()
      val issueIdKey = "issue_id"

      for (issuesTable in issuesTableListAll) {

        // When several library rows share the issue id, the last one returned supplies the date.
        val libraryIssues =  libraryIssueTableDao.queryForEq(issueIdKey, issuesTable.issueId)

        if (libraryIssues.any()) {
          val publishDate = libraryIssues.last().publishDate
          issuesTable.publishDate = publishDate
          issuesTableDao.update(issuesTable)

          for (bookmarkStoryTable in bookmarkStoryTableDao.queryForEq(issueIdKey, issuesTable.issueId)) {
            bookmarkStoryTable.publishDate = publishDate
            bookmarkStoryTableDao.update(bookmarkStoryTable)
          }

          for (bookmarkPdfTable in bookmarkPdfTableDao.queryForEq(issueIdKey, issuesTable.issueId)) {
            bookmarkPdfTable.publishDate = publishDate
            bookmarkPdfTableDao.update(bookmarkPdfTable)
          }

          // The flag is set as each issue is visited, matched or not, so an empty issues table
          // leaves it unset and the migration runs again next time.
          userManagerRepository.setIssueDatesMigrationCompleted(true)
        } else {
          userManagerRepository.setIssueDatesMigrationCompleted(true)
        }
      }
    } catch (e: Exception) {
      userManagerRepository.setIssueDatesMigrationCompleted(false)
    }

    return Observable.just(true)
  }
}
