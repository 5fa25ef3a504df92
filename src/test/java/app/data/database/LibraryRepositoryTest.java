package app.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.database.DatabaseHelper2;
import app.issue.model.Catalog;

import com.calnovo.baseapplication.common.data.database.model.CydenexTable;
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app keeps one newsstand: storing another replaces it in place. A library issue is removed
 * from its own publication only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryRepositoryTest {

    private static Catalog newsstand(int id, String name) {
        Catalog catalog = new Catalog();
        catalog.setId(id);
        catalog.setProjectId(1);
        catalog.setName(name);
        return catalog;
    }

    @Test
    public void storingANewsstandReplacesTheStoredOneAndKeepsItsFirstWriteTime() throws Exception {
        DatabaseHelper2 database = new DatabaseHelper2(RuntimeEnvironment.getApplication());
        LibraryRepository repository = new LibraryRepository(database);
        assertFalse(repository.hasCydenexInfo().toBlocking().first());

        assertTrue(repository.insertCydenex(newsstand(1, "United States")).toBlocking().first());
        Date firstWrite = database.getCydenexDao().queryForAll().get(0).getModificationDate();
        assertTrue(repository.insertCydenex(newsstand(2, "United Kingdom")).toBlocking().first());

        List<CydenexTable> rows = database.getCydenexDao().queryForAll();
        assertEquals(1, rows.size());
        assertEquals(firstWrite, rows.get(0).getModificationDate());
        assertEquals("United Kingdom", repository.getCydenex().toBlocking().first().getName());
    }

    private static LibraryIssueTable libraryIssue(int publicationId, int issueId) {
        LibraryIssueTable issue = new LibraryIssueTable();
        issue.setPublicationId(publicationId);
        issue.setIssueId(issueId);
        return issue;
    }

    @Test
    public void removingALibraryIssueKeepsTheSameIssueIdOfAnotherPublication() throws Exception {
        DatabaseHelper2 database = new DatabaseHelper2(RuntimeEnvironment.getApplication());
        LibraryRepository repository = new LibraryRepository(database);
        assertTrue(repository.insertLibraryIssue(libraryIssue(10, 3)).toBlocking().first());
        assertTrue(repository.insertLibraryIssue(libraryIssue(20, 3)).toBlocking().first());

        assertTrue(repository.removeLibraryIssue(10, 3).toBlocking().first());
        List<LibraryIssueTable> rows = database.getLibraryIssuesDao().queryForAll();
        assertEquals(1, rows.size());
        assertEquals(20, rows.get(0).getPublicationId());
    }
}
