package com.calnovo.sdk.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.sql.SQLException;

/**
 * Opening the SDK database over one stored at an older version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseHelperTest {

    @Test
    public void aFailingUpgradeStepKeepsTheOldVersionSoTheUpgradeRunsAgain() {
        Context context = RuntimeEnvironment.getApplication();
        // A version 7 database without its bookmark tables, so the version 8 step fails.
        SQLiteDatabase stored = context.openOrCreateDatabase("ziniosdk.db", Context.MODE_PRIVATE, null);
        stored.setVersion(7);
        stored.close();

        DatabaseRepositoryImpl repository = new DatabaseRepositoryImpl(new DatabaseHelper(context, 1));
        assertThrows(SQLException.class, repository::getPriorityDownloadsCount);

        stored = context.openOrCreateDatabase("ziniosdk.db", Context.MODE_PRIVATE, null);
        assertEquals(7, stored.getVersion());
    }
}
