/*
 * Opens a SQLite database through ORMLite, creates six entity tables on first run, and adds the
 * sync library table when an older database is upgraded. Each DAO getter builds its DAO on first
 * request and keeps it in a field until close() clears the fields, after which the next getter
 * call builds a fresh one. Foreign key enforcement is switched on in onConfigure, which the
 * Android helper runs for each connection before onCreate or onUpgrade.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.calnovo.baseapplication.common.data.database.model.CountriesConsentRequiredTable;
import com.calnovo.baseapplication.common.data.database.model.CountriesDefaultCurrenciesTable;
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable;
import com.calnovo.baseapplication.common.data.database.model.CydenexTable;
import com.calnovo.baseapplication.common.data.database.model.SyncLibraryTable;
import com.calnovo.baseapplication.common.data.database.model.UserTable;

import java.sql.SQLException;

public class DatabaseHelper2 extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "database.db";
    /**
     * Raising this number makes Android call onUpgrade with the stored version, and the version
     * checks in onUpgrade are written against it.
     */
    private static final int DATABASE_VERSION = 6;

    private Dao<CydenexTable, Integer> cydenexDao;
    private static final String TAG = "a";
    private Dao<UserTable, Integer> userDao;
    private Dao<LibraryIssueTable, Integer> libraryIssuesDao;
    private Dao<SyncLibraryTable, Integer> syncLibraryDao;
    private Dao<CountriesConsentRequiredTable, Integer> countriesConsentRequiredDao;
    private Dao<CountriesDefaultCurrenciesTable, Integer> countriesDefaultCurrenciesDao;

    public DatabaseHelper2(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void close() {
        // The helper is closed first and the cached DAOs are then dropped, so no getter hands out
        // a DAO held from before the close.
        super.close();
        cydenexDao = null;
        userDao = null;
        libraryIssuesDao = null;
        syncLibraryDao = null;
        countriesConsentRequiredDao = null;
        countriesDefaultCurrenciesDao = null;
    }

    /**
     * Lazily fetches the DAO from ORMLite on first use and returns the same instance on later
     * calls; the other getters below follow the same pattern.
     */
    public Dao<CountriesConsentRequiredTable, Integer> getCountriesConsentRequiredDao() throws SQLException {
        if (countriesConsentRequiredDao == null) {
            countriesConsentRequiredDao = getDao(CountriesConsentRequiredTable.class);
        }
        return countriesConsentRequiredDao;
    }

    public Dao<CountriesDefaultCurrenciesTable, Integer> getCountriesDefaultCurrenciesDao() throws SQLException {
        if (countriesDefaultCurrenciesDao == null) {
            countriesDefaultCurrenciesDao = getDao(CountriesDefaultCurrenciesTable.class);
        }
        return countriesDefaultCurrenciesDao;
    }

    public Dao<LibraryIssueTable, Integer> getLibraryIssuesDao() throws SQLException {
        if (libraryIssuesDao == null) {
            libraryIssuesDao = getDao(LibraryIssueTable.class);
        }
        return libraryIssuesDao;
    }

    public Dao<CydenexTable, Integer> getCydenexDao() throws SQLException {
        if (cydenexDao == null) {
            cydenexDao = getDao(CydenexTable.class);
        }
        return cydenexDao;
    }

    public Dao<SyncLibraryTable, Integer> getSyncLibraryDao() throws SQLException {
        if (syncLibraryDao == null) {
            syncLibraryDao = getDao(SyncLibraryTable.class);
        }
        return syncLibraryDao;
    }

    public Dao<UserTable, Integer> getUserDao() throws SQLException {
        if (userDao == null) {
            userDao = getDao(UserTable.class);
        }
        return userDao;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // SQLite leaves foreign keys off by default and the setting is per connection, so it is
        // applied here rather than once at creation.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(final SQLiteDatabase database, final ConnectionSource connectionSource) {
        try {
            // Tables are created in this order; an exception stops at the failing table, later
            // tables are skipped, and the error is only logged, so onCreate still returns
            // normally.
            TableUtils.createTable(connectionSource, CydenexTable.class);
            TableUtils.createTable(connectionSource, UserTable.class);
            TableUtils.createTable(connectionSource, CountriesConsentRequiredTable.class);
            TableUtils.createTable(connectionSource, CountriesDefaultCurrenciesTable.class);
            TableUtils.createTable(connectionSource, LibraryIssueTable.class);
            TableUtils.createTable(connectionSource, SyncLibraryTable.class);
        } catch (final SQLException sqle) {
            Log.e(TAG, "Error creating initial DDBB tables", sqle);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final ConnectionSource connectionSource, final int oldVersion, final int newVersion) {
        // Databases stored at version 5 or lower have no SyncLibraryTable; createTableIfNotExists
        // keeps the step harmless if the table is already there, for example an upgrade from 5
        // creates it while a rerun does nothing.
        if (oldVersion < 6) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, SyncLibraryTable.class);
            } catch (SQLException e) {
                // Rethrown so the upgrade transaction rolls back, the version stays the old one and
                // the table is created on the next open.
                throw new android.database.SQLException("Error upgrading from version " + oldVersion, e);
            }
        }
        // Reached only when every upgrade step succeeded, since a failed step throws before this
        // line.
        Log.i(TAG, "Upgrading DDBB from version " + oldVersion + " to " + newVersion);
    }
}
