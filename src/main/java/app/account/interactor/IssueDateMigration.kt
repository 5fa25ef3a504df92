/*
 * Contract for a one-off migration of issue and bookmark publish dates.
 */
package app.account.interactor

import rx.Observable

interface IssueDateMigration {
  fun migrateIssueAndBookmarksPublishDate(): Observable<Boolean>
}
