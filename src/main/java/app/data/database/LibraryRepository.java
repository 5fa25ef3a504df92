/*
 * ORMLite-backed store for library issue rows and the cydenex row, returning results as RxJava
 * Observables. insertCydenex, getRevokedIssues, insertLibraryIssue, removeLibraryIssue and
 * deleteIssuesBy touch the database during the call. The other Observable methods fetch the DAO or
 * build the statement eagerly but run it inside defer on each subscription. Most SQL errors
 * surface as Observable errors, but getRevokedIssues, getLibraryIssueBy, deleteIssuesBy and
 * updateEntitlementArchivedStateSync throw them to the caller. getLibraryIssueBy backs the
 * fallback path of insertLibraryIssue.
 */
package app.data.database;

import app.database.DatabaseHelper2;
import app.data.library.LibraryIssueRepository;
import app.issue.model.Catalog;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.calnovo.baseapplication.common.data.database.mapper.CydenexDatabaseConverter;
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable;
import com.calnovo.baseapplication.common.data.database.model.CydenexTable;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Library issues and the single stored cydenex row. Several methods run their statement when
 * called, and others only on subscription through defer.
 */
public class LibraryRepository implements LibraryIssueRepository {
    private DatabaseHelper2 databaseHelper;

    @Inject
    public LibraryRepository(DatabaseHelper2 databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Keeps the table to one row. When a row exists, its id and modification date are copied onto
     * the converted catalog, so createOrUpdate overwrites that row and keeps its date instead of
     * inserting a second row. The query and write happen during this call, and defer only wraps
     * the finished status, so subscribing twice does not write twice. Emits true when a row was
     * created or updated.
     */
    @Override
    public Observable<Boolean> insertCydenex(Catalog catalog) {
        try {
            Dao<CydenexTable, Integer> cydenexDao = databaseHelper.getCydenexDao();
            CydenexTable info = CydenexDatabaseConverter.convertCydenexInfo(catalog);

            List<CydenexTable> newsstands = cydenexDao.queryForAll();
            if (!newsstands.isEmpty()) {
                CydenexTable cydenex = newsstands.get(0);
                info.setId(cydenex.getId());
                info.setModificationDate(cydenex.getModificationDate());
            }

            Dao.CreateOrUpdateStatus status = cydenexDao.createOrUpdate(info);
            return Observable.defer(() ->
                    Observable.just(status.isCreated() || status.isUpdated()));
        } catch (SQLException ex) {
            return Observable.error(ex);
        }
    }

    @Override
    public Observable<List<LibraryIssueTable>> getRevokedIssues() throws SQLException {
        QueryBuilder<LibraryIssueTable, Integer> queryBuilder =
                databaseHelper.getLibraryIssuesDao().queryBuilder();

        // Selects rows whose entitlement_status equals 2; getActiveLibraryIssues uses the negation
        // of the same test.
        queryBuilder.where().eq("entitlement_status", 2);

        // The query runs now, before any subscription, and its SQLException is thrown from this
        // method.
        return Observable.just(queryBuilder.query());
    }

    @Override
    public Observable<Boolean> hasCydenexInfo() {
        try {
            Dao<CydenexTable, Integer> cydenexDao = databaseHelper.getCydenexDao();
            // The count runs on each subscription, so a later subscription sees rows inserted
            // after this call.
            return Observable.defer(() -> {
                try {
                    return Observable.just(cydenexDao.countOf() > 0);
                } catch (SQLException exception) {
                    return Observable.error(exception);
                }
            });
        } catch (SQLException exception) {
            return Observable.error(exception);
        }
    }

    @Override
    public Observable<Catalog> getCydenex() {
        try {
            Dao<CydenexTable, Integer> catalog = databaseHelper.getCydenexDao();
            // Only the first stored row is converted. With an empty table, first() ends the stream
            // with a NoSuchElementException rather than completing empty.
            return Observable.defer(() -> {
                try {
                    return Observable.just(catalog.queryForAll())
                            .flatMap(Observable::from)
                            .first()
                            .map(CydenexDatabaseConverter::convertCydenexTable);
                } catch (SQLException e) {
                    return Observable.error(e);
                }
            });
        } catch (SQLException exception) {
            return Observable.error(exception);
        }
    }

    @Override
    public Observable<Boolean> verifyEntitlement(int publicationId, int issueId) {
        try {
            Dao<LibraryIssueTable, Integer> libraryIssuesDao =
                    databaseHelper.getLibraryIssuesDao();
            QueryBuilder<LibraryIssueTable, Integer> queryBuilder =
                    libraryIssuesDao.queryBuilder();
            // Makes the prepared statement return a row count for countOf rather than rows.
            queryBuilder.setCountOf(true);
            queryBuilder.where().eq("publication_id", publicationId);
            queryBuilder.where().eq("issue_id", issueId);

            return Observable.defer(() -> {
                try {
                    // The statement is prepared on each subscription, and any count above zero
                    // emits true.
                    long isEntitled = libraryIssuesDao.countOf(queryBuilder.prepare());
                    return Observable.just(isEntitled > 0);
                } catch (SQLException exception) {
                    return Observable.error(exception);
                }
            });
        } catch (SQLException exception) {
            return Observable.error(exception);
        }
    }

    @Override
    public Observable<Boolean> insertLibraryIssue(LibraryIssueTable libraryIssue) {
        try {
            // createOrUpdate runs immediately. If it throws, the catch looks up the stored row by
            // publication and issue ids and copies the incoming fields onto it.
            Dao.CreateOrUpdateStatus status = databaseHelper.getLibraryIssuesDao()
                    .createOrUpdate(libraryIssue);
            return Observable.just(status.isCreated() || status.isUpdated());
        } catch (SQLException e) {
            try {
                LibraryIssueTable issueTable = getLibraryIssueBy(libraryIssue.getPublicationId(),
                        libraryIssue.getIssueId());
                // The stored row keeps its own id while each listed field takes the incoming
                // value, and the result is true only when exactly one row was updated. With no
                // matching row the original exception is emitted. A failure inside the fallback
                // emits that newer exception instead.
                if (issueTable != null) {
                    Dao<LibraryIssueTable, Integer> issueTableDao =
                            databaseHelper.getLibraryIssuesDao();
                    issueTable.setLegacyIssueId(libraryIssue.getLegacyIssueId());
                    issueTable.setEntitlementId(libraryIssue.getEntitlementId());
                    issueTable.setCheckoutId(libraryIssue.getCheckoutId());
                    issueTable.setAccessType(libraryIssue.getAccessType());
                    issueTable.setPublicationName(libraryIssue.getPublicationName());
                    issueTable.setName(libraryIssue.getName());
                    issueTable.setCoverImage(libraryIssue.getCoverImage());
                    issueTable.setCoverDate(libraryIssue.getCoverDate());
                    issueTable.setAddedAt(libraryIssue.getAddedAt());
                    issueTable.setPublishDate(libraryIssue.getPublishDate());
                    issueTable.setHasPdf(libraryIssue.isHasPdf());
                    issueTable.setHasXml(libraryIssue.isHasXml());
                    issueTable.setAllowPdf(libraryIssue.isAllowPdf());
                    issueTable.setAllowXml(libraryIssue.isAllowXml());
                    issueTable.setRightToLeft(libraryIssue.isRightToLeft());
                    issueTable.setArchived(libraryIssue.isArchived());
                    issueTable.setStatus(libraryIssue.getStatus());
                    issueTable.setEntitlementStatus(libraryIssue.getEntitlementStatus());
                    issueTable.setAllow(libraryIssue.isAllow());
                    return Observable.just(issueTableDao.update(issueTable) == 1);
                } else {
                    return Observable.error(e);
                }
            } catch (SQLException ex) {
                return Observable.error(ex);
            }
        }
    }

    @Override
    public LibraryIssueTable getLibraryIssueBy(int publicationId, int issueId) throws SQLException {
        Dao<LibraryIssueTable, Integer> libraryIssuesDao = databaseHelper.getLibraryIssuesDao();
        QueryBuilder<LibraryIssueTable, Integer> queryBuilder = libraryIssuesDao.queryBuilder();
        Where<LibraryIssueTable, Integer> where = queryBuilder.where();

        where.and(where.eq("publication_id", publicationId),
                where.eq("issue_id", issueId));

        // Both ids must match; queryForFirst yields null when no row does, which
        // insertLibraryIssue checks.
        return libraryIssuesDao.queryForFirst(queryBuilder.prepare());
    }

    @Override
    public Observable<List<LibraryIssueTable>> getActiveLibraryIssues() {
        try {
            QueryBuilder<LibraryIssueTable, Integer> queryBuilder =
                    databaseHelper.getLibraryIssuesDao().queryBuilder();
            // false means descending, so the newest cover date comes first.
            queryBuilder.orderBy("cover_date", false);
            // Excludes rows with entitlement_status 2, the ones getRevokedIssues returns.
            queryBuilder.where().not().eq("entitlement_status", 2);
            // Each subscription reruns the query and sees the current rows.
            return Observable.defer(() -> executeObservableQuery(queryBuilder));
        } catch (SQLException ex) {
            return Observable.error(ex);
        }
    }

    @Override
    public Observable<List<LibraryIssueTable>> getLibraryIssues() {
        try {
            QueryBuilder<LibraryIssueTable, Integer> queryBuilder =
                    databaseHelper.getLibraryIssuesDao().queryBuilder();
            // Same order as the active list but with no entitlement filter.
            queryBuilder.orderBy("cover_date", false);
            return Observable.defer(() -> executeObservableQuery(queryBuilder));
        } catch (SQLException ex) {
            return Observable.error(ex);
        }
    }

    @Override
    public Observable<Boolean> removeLibraryIssue(int publicationId, int issueId) {
        try {
            Dao<LibraryIssueTable, Integer> libraryIssuesDao = databaseHelper.getLibraryIssuesDao();
            DeleteBuilder<LibraryIssueTable, Integer> deleteBuilder =
                    libraryIssuesDao.deleteBuilder();
            // The delete runs during this call, before subscription, and emits true when at least
            // one row matched both ids.
            deleteBuilder.where().eq("publication_id", publicationId)
                    .and().eq("issue_id", issueId);
            return Observable.just(deleteBuilder.delete() > 0);
        } catch (SQLException exception) {
            return Observable.error(exception);
        }
    }

    @Override
    public Observable<Boolean> deleteLibraryIssues(List<Integer> issueIds) {
        try {
            Dao<LibraryIssueTable, Integer> libraryIssuesDao = databaseHelper.getLibraryIssuesDao();
            DeleteBuilder<LibraryIssueTable, Integer> deleteBuilder =
                    libraryIssuesDao.deleteBuilder();
            // Matches on issue id alone, so rows of any publication with a listed issue id are
            // removed.
            deleteBuilder.where().in("issue_id", issueIds);
            // The delete runs at subscription time, once per subscriber.
            return Observable.defer(() -> {
                try {
                    return Observable.just(deleteBuilder.delete() > 0);
                } catch (SQLException ex) {
                    return Observable.error(ex);
                }
            });
        } catch (SQLException ex) {
            return Observable.error(ex);
        }
    }

    @Override
    public Observable<Boolean> deleteIssuesBy(int entitlementStatus)
            throws SQLException {
        DeleteBuilder<LibraryIssueTable, Integer> deleteBuilder =
                databaseHelper.getLibraryIssuesDao().deleteBuilder();
        // Runs, and may throw, during this call; emits true when any row with that status was
        // removed.
        deleteBuilder.where().eq("entitlement_status", entitlementStatus);
        return Observable.just(deleteBuilder.delete() > 0);
    }

    @Override
    public Observable<Boolean> deleteLibraryIssues() {
        try {
            Dao<LibraryIssueTable, Integer> libraryIssuesDao = databaseHelper.getLibraryIssuesDao();
            DeleteBuilder<LibraryIssueTable, Integer> deleteBuilder =
                    libraryIssuesDao.deleteBuilder();
            // The delete has no where clause, so each subscription removes every library issue
            // row; emits true if the table had rows.
            return Observable.defer(() -> {
                try {
                    return Observable.just(libraryIssuesDao.delete(deleteBuilder.prepare()) > 0);
                } catch (SQLException ex) {
                    return Observable.error(ex);
                }
            });
        } catch (SQLException ex) {
            return Observable.error(ex);
        }
    }

    @Override
    public Observable<Integer> updateEntitlementArchivedState(int publicationId,
                                                              int issueId,
                                                              boolean archived) {
        // Defers the synchronous update so it runs, and may repeat, on each subscription.
        return Observable.defer(() -> {
            try {
                return Observable.just(
                        updateEntitlementArchivedStateSync(publicationId, issueId, archived));
            } catch (SQLException ex) {
                return Observable.error(ex);
            }
        });
    }

    @Override
    public Integer updateEntitlementArchivedStateSync(int publicationId,
                                                      int issueId,
                                                      boolean archived) throws SQLException {
        UpdateBuilder<LibraryIssueTable, Integer> updateBuilder =
                databaseHelper.getLibraryIssuesDao().updateBuilder();
        Where<LibraryIssueTable, Integer> where = updateBuilder.where();

        where.and(where.eq("publication_id", publicationId),
                where.eq("issue_id", issueId),
                where.eq("archived", !archived));

        // The filter requires archived to hold the opposite value, so only rows that actually
        // change are counted. Asking to archive an issue that is already archived updates no row
        // and returns 0.
        updateBuilder.updateColumnValue("archived", archived);

        return updateBuilder.update();
    }

    /**
     * Turns a query failure into an error emission, since the defer lambdas cannot throw
     * SQLException.
     */
    private <T, I> Observable<List<T>> executeObservableQuery(QueryBuilder<T, I> queryBuilder) {
        try {
            return Observable.just(queryBuilder.query());
        } catch (SQLException exception) {
            return Observable.error(exception);
        }
    }
}
