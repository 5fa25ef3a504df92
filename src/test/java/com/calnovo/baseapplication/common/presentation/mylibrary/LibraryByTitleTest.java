package com.calnovo.baseapplication.common.presentation.mylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.model.AccessType;
import app.bookmarks.model.DownloadStatus;
import app.bookmarks.model.LibraryIssueView;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.activity.MyLibraryIssuesByTitleActivity;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist.IssueListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.HostedCalnovoApplication;

/** The library's issues of one title, as the library hands them on: the title heads the list of its issues. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class)
public class LibraryByTitleTest {

    private static LibraryIssueView issue(int id, String name) {
        return new LibraryIssueView(id, id, 101, id, name, "Harbour Weekly", "", new Date(), new Date(),
                true, false, true, false, false, AccessType.Unlimited.INSTANCE, 0L, 0f, false, false,
                DownloadStatus.NotDownloaded.INSTANCE);
    }

    @Test
    public void showsTheTitleAndEachOfItsIssues() {
        ArrayList<LibraryIssueView> grouped = new ArrayList<>();
        grouped.add(issue(1011, "4 March 2024"));
        grouped.add(issue(1012, "11 March 2024"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLibraryIssuesByTitleActivity.class)
                .putParcelableArrayListExtra("GROUPED_ISSUES_EXTRA", grouped);
        MyLibraryIssuesByTitleActivity activity =
                Robolectric.buildActivity(MyLibraryIssuesByTitleActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_library_by_title);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        collectTexts(activity.findViewById(android.R.id.content), texts);
        assertTrue(texts.toString(), texts.contains("Harbour Weekly"));
        assertTrue(texts.toString(), texts.contains("4 March 2024"));
        assertTrue(texts.toString(), texts.contains("11 March 2024"));
    }

    @Test
    public void removingOneOfTwoIssuesKeepsTheScreenOpenWithTheOther() {
        MyLibraryIssuesByTitleActivity activity = screenOf(issue(1011, "4 March 2024"), issue(1012, "11 March 2024"));

        activity.onUncheckoutDone(1011, "Harbour Weekly", "4 March 2024");

        RecyclerView list = activity.findViewById(R.id.rv_library_by_title);
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aDownloadThatFailsUnexpectedlyGoesBackToNotDownloaded() {
        LibraryIssueView issue = issue(1011, "4 March 2024");
        MyLibraryIssuesByTitleActivity activity = screenOf(issue);

        activity.showDownloadUnexpectedError(new IllegalStateException("no files"), issue);

        RecyclerView list = activity.findViewById(R.id.rv_library_by_title);
        assertEquals(DownloadStatus.NotDownloaded.INSTANCE,
                ((IssueListAdapter) list.getAdapter()).getItems().get(0).getIssueView().getDownloadStatus());
    }

    private static MyLibraryIssuesByTitleActivity screenOf(LibraryIssueView... issues) {
        ArrayList<LibraryIssueView> grouped = new ArrayList<>();
        for (LibraryIssueView issue : issues) {
            grouped.add(issue);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLibraryIssuesByTitleActivity.class)
                .putParcelableArrayListExtra("GROUPED_ISSUES_EXTRA", grouped);
        return Robolectric.buildActivity(MyLibraryIssuesByTitleActivity.class, intent).setup().get();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
