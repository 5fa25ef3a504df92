/*
 * Reads and writes the user table as RxJava Observables. getUser queries on each subscription,
 * while insertUser and cleanupUserInfo run their statement during the call itself.
 */
package app.data.database;

import app.data.library.UserRepository;
import app.database.DatabaseHelper2;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.calnovo.baseapplication.common.data.database.model.UserTable;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UserDatabaseRepository implements UserRepository {

    DatabaseHelper2 databaseHelper;

    @Inject
    public UserDatabaseRepository(DatabaseHelper2 databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    @Override
    public Observable<UserTable> getUser() {
        return Observable.create(subscriber -> {
            try {
                List<UserTable> users = databaseHelper.getUserDao().queryForAll();
                // Emits the first stored row, or null when the table is empty, then completes;
                // subscribers must handle a null item.
                subscriber.onNext((users != null && !users.isEmpty()) ? users.get(0) : null);
                subscriber.onCompleted();
            } catch (SQLException e) {
                subscriber.onError(e);
            }
        });
    }

    @Override
    public Observable<Boolean> insertUser(UserTable user) {
        try {
            Dao.CreateOrUpdateStatus status = databaseHelper.getUserDao().createOrUpdate(user);
            // Emits true only when a new row was inserted; updating an existing row emits false.
            return Observable.just(status.isCreated());
        } catch (SQLException exception) {
            return Observable.error(exception);
        }
    }

    @Override
    public Observable<Boolean> cleanupUserInfo() {
        try {
            Dao<UserTable, Integer> dao = databaseHelper.getUserDao();
            DeleteBuilder<UserTable, Integer> deleteBuilder = dao.deleteBuilder();
            // The delete has no where clause, so it removes every user row; emits true if any
            // existed.
            return Observable.just(dao.delete(deleteBuilder.prepare()) > 0);
        } catch (SQLException exception) {
            return Observable.error(exception);
        }
    }
}
