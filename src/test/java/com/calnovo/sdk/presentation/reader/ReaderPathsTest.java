package com.calnovo.sdk.presentation.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivity;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivity;
import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashActivity;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;
import com.calnovo.sdk.CalnovoPro;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlPreviewArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity;
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkPdfPageDialogFragment;
import com.calnovo.sdk.presentation.reader.view.custom.PdfReaderControl;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebViewKt;
import com.calnovo.sdk.presentation.reader.view.custom.StoriesAvailableOnPageDialogFragment;
import com.calnovo.sdk.presentation.reader.view.custom.SwitchToTextModeDialogFragment;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import start.HostedCalnovoApplication;

/**
 * The reader's paths as a user takes them from the Shop tab on the default phone screen, against the
 * backend replacement: a not-owned issue's profile offers no Read button, its "In this issue" story
 * opens the preview, and the preview's unlock button takes the reader back to that issue's profile;
 * a signed-in reader's owned issue opens from its Read button in the PDF reader, whose bar buttons
 * bookmark the page, switch to text and open the text tools, whose size bar offers text mode, whose
 * strip of page thumbnails goes to the page tapped and shows the current page's number under it,
 * whose page turns by a swipe, and which, turned sideways, offers both pages of a spread to bookmark;
 * and at its story in the HTML reader,
 * whose contents drawer opens the one tapped, whose text tools set the story's text size and theme,
 * and where a tapped picture of a story opens the gallery at that picture. Each control is tapped
 * where the screen draws it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class)
public class ReaderPathsTest {

    private final CalnovoApplication application = (CalnovoApplication) RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = BackendServer.start(8089);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aNotOwnedIssuesStoryOpensThePreviewWhoseUnlockButtonOpensTheIssuesProfile() {
        Activity home = startHome();
        waitFor(() -> clickableWithText(home.getWindow().getDecorView(), "Summer 2024")).performClick();
        MagazineProfileActivity profile = Robolectric.buildActivity(MagazineProfileActivity.class, nextStarted()).setup().get();
        View story = waitFor(() -> clickableWithText(profile.findViewById(R.id.toc_list), "Crossing the High Pass"));
        assertFalse(profile.findViewById(R.id.read_button).isShown());

        story.performClick();
        Intent previewIntent = nextStarted();
        assertEquals(HtmlPreviewArticleReaderActivity.class.getName(), previewIntent.getComponent().getClassName());
        Activity preview = Robolectric.buildActivity(HtmlPreviewArticleReaderActivity.class, previewIntent).setup().get();
        assertEquals("Preview of Trail & Summit, Summer 2024",
                ((TextView) preview.findViewById(com.calnovo.sdk.R.id.preview_access_text)).getText().toString());
        Button unlock = preview.findViewById(com.calnovo.sdk.R.id.unlock_full_access_button);
        assertEquals("Unlock full access", unlock.getText().toString());

        tap(unlock, 0.5f);
        assertTrue(preview.isFinishing());
        MagazineProfileActivity unlocked = Robolectric.buildActivity(MagazineProfileActivity.class, nextStarted()).setup().get();
        TextView issueName = unlocked.findViewById(R.id.issue_name);
        waitFor(() -> issueName.getText().length() > 0 ? issueName : null);
        assertEquals("Summer 2024", issueName.getText().toString());
    }

    @Test
    public void thePdfReadersBarBookmarksThePageOpensTheTextToolsAndSwitchesToText() {
        MagazineProfileActivity owned = ownedIssueProfile();
        View read = owned.findViewById(R.id.read_button);
        waitFor(() -> read.isShown() ? read : null).performClick();
        Intent readerIntent = nextStarted();
        assertEquals(PdfReaderActivity.class.getName(), readerIntent.getComponent().getClassName());
        ActivityController<PdfReaderActivity> opened = Robolectric.buildActivity(PdfReaderActivity.class, readerIntent).setup();
        PdfReaderActivity reader = opened.get();

        tap(reader.findViewById(com.calnovo.sdk.R.id.bookmarks), 0.5f);
        waitFor(() -> CalnovoPro.INSTANCE.sdk().getContent().getAllPdfBookmarks().size() == 1 ? reader : null);
        // Switch to text offers the stories nearest the cover.
        tap(reader.findViewById(com.calnovo.sdk.R.id.read_mode), 0.5f);
        shownDialog(reader, StoriesAvailableOnPageDialogFragment.TAG).cancel();
        // In PDF mode the text tools' size bar offers text mode; yes offers those stories, and the one
        // tapped opens in the HTML reader.
        tap(reader.findViewById(com.calnovo.sdk.R.id.text_tools), 0.5f);
        Dialog tools = shownDialog(reader, TextToolsDialogFragment.Companion.getTAG());
        tap(tools.findViewById(com.calnovo.sdk.R.id.text_size_seek_bar), 0.5f);
        Dialog offer = shownDialog(reader, SwitchToTextModeDialogFragment.Companion.getTAG());
        assertEquals("Text mode", ((TextView) offer.findViewById(com.calnovo.sdk.R.id.zsdk_dialog_fragment_switch_to_text_mode_title_tv)).getText().toString());
        tap(offer.findViewById(com.calnovo.sdk.R.id.zsdk_dialog_fragment_switch_to_text_mode_positive_b), 0.5f);
        View list = shownDialog(reader, StoriesAvailableOnPageDialogFragment.TAG).getWindow().getDecorView();
        tap(waitFor(() -> clickableWithText(list, "New Ferry Line Opens Across the Bay")), 0.5f);
        Intent text = nextStarted();
        assertEquals(HtmlReaderActivity.class.getName(), text.getComponent().getClassName());
        assertEquals(20111, text.getIntExtra("EXTRA_STORY_ID", 0));
        tools.cancel();
        // The page thumbnails lie side by side in a strip above the bar: a tap on the second shows page 2
        // and hides the bars; the page, no longer under the strip, turns back by a swipe, and a tap on it
        // shows the bars again, the current page's number under its thumbnail in the accent colour.
        RecyclerView strip = reader.findViewById(com.calnovo.sdk.R.id.navigation_recycler_view);
        tap(waitFor(() -> strip.getChildCount() > 1 ? strip.getChildAt(1) : null), 0.5f);
        PdfReaderControl page = reader.findViewById(com.calnovo.sdk.R.id.pdf_reader_controller);
        assertEquals(2, page.getCurrentPage());
        View sheet = reader.findViewById(com.calnovo.sdk.R.id.pdf_pages_bottom_sheet);
        waitFor(() -> drawn(reader) && sheet.getTranslationY() == sheet.getHeight() ? sheet : null);
        swipe(page, 0.2f, 0.8f);
        assertEquals(1, page.getCurrentPage());
        tap(page, 0.5f);
        waitFor(() -> drawn(reader) && sheet.getTranslationY() == 0 ? sheet : null);
        View cover = strip.findViewHolderForAdapterPosition(0).itemView;
        TextView number = cover.findViewById(com.calnovo.sdk.R.id.tv_folio_number);
        View thumbnail = cover.findViewById(com.calnovo.sdk.R.id.iv_thumbnail_left);
        int[] numberAt = new int[2];
        int[] thumbnailAt = new int[2];
        number.getLocationInWindow(numberAt);
        thumbnail.getLocationInWindow(thumbnailAt);
        assertTrue(number.isShown() && number.getWidth() > 0 && number.getHeight() > 0 && number.length() > 0);
        assertTrue(numberAt[1] >= thumbnailAt[1] + thumbnail.getHeight()
                && numberAt[1] + number.getHeight() <= reader.getWindow().getDecorView().getHeight());
        assertEquals(reader.getColor(com.calnovo.sdk.R.color.zsdk_colorAccent), number.getCurrentTextColor());
        // Turned sideways, the strip's second thumbnail shows pages 2 and 3 side by side; once the
        // articles box has slid away, Bookmarks offers both pages, and a tap on the right one bookmarks page 3.
        RuntimeEnvironment.setQualifiers("+land");
        PdfReaderActivity sideways = opened.configurationChange().visible().get();
        RecyclerView spreads = sideways.findViewById(com.calnovo.sdk.R.id.navigation_recycler_view);
        tap(waitFor(() -> drawn(sideways) && spreads.getChildCount() > 1 ? spreads.getChildAt(1) : null), 0.5f);
        View box = sideways.findViewById(com.calnovo.sdk.R.id.stories_at_this_page_view);
        waitFor(() -> drawn(sideways) && box.getTranslationY() == box.getHeight() ? box : null);
        tap(sideways.findViewById(com.calnovo.sdk.R.id.bookmarks), 0.5f);
        Dialog spread = shownDialog(sideways, BookmarkPdfPageDialogFragment.TAG);
        View left = spread.findViewById(com.calnovo.sdk.R.id.iv_thumbnail_left);
        assertTrue(left.isShown() && left.getWidth() > 0 && left.getHeight() > 0);
        tap(spread.findViewById(com.calnovo.sdk.R.id.iv_thumbnail_right), 0.5f);
        waitFor(() -> CalnovoPro.INSTANCE.sdk().getContent().getAllPdfBookmarks().stream()
                .anyMatch(bookmark -> "3".equals(bookmark.getFolioNumber()) && !bookmark.getIsDeleted()) ? spread : null);
        // Switch to text offers the stories of that spread, page 3's among them.
        spread.cancel();
        tap(sideways.findViewById(com.calnovo.sdk.R.id.read_mode), 0.5f);
        View spreadStories = shownDialog(sideways, StoriesAvailableOnPageDialogFragment.TAG).getWindow().getDecorView();
        waitFor(() -> clickableWithText(spreadStories, "Council Debates Waterfront Budget"));
        downloaded();
    }

    @Test
    public void aRunningPdfReaderHandedANewIntentOpensThatIntentsIssue() {
        MagazineProfileActivity owned = ownedIssueProfile();
        View read = owned.findViewById(R.id.read_button);
        waitFor(() -> read.isShown() ? read : null).performClick();
        ActivityController<PdfReaderActivity> opened = Robolectric.buildActivity(PdfReaderActivity.class, nextStarted()).setup();
        // With no page in the new intent, the reader goes where that intent's issue was last read.
        IssueInformation lastReadAtPage3 = CalnovoPro.INSTANCE.sdk().getContent().getIssueInfo(1011);
        lastReadAtPage3.setLastItemRead(3);
        opened.newIntent(new Intent(application, PdfReaderActivity.class).putExtra("EXTRA_ISSUE_INFORMATION", lastReadAtPage3));
        assertEquals(3, opened.get().<PdfReaderControl>findViewById(com.calnovo.sdk.R.id.pdf_reader_controller).getCurrentPage());
        downloaded();
    }

    @Test
    public void theHtmlReadersContentsTextToolsAndAStorysPictureWork() throws Exception {
        MagazineProfileActivity owned = ownedIssueProfile();
        waitFor(() -> clickableWithText(owned.findViewById(R.id.toc_list), "New Ferry Line Opens Across the Bay")).performClick();
        Intent readerIntent = nextStarted();
        assertEquals(HtmlReaderActivity.class.getName(), readerIntent.getComponent().getClassName());
        HtmlReaderActivity reader = Robolectric.buildActivity(HtmlReaderActivity.class, readerIntent).setup().get();
        ViewPager pages = reader.findViewById(com.calnovo.sdk.R.id.viewpager);
        // The cover, the two stories, the thank-you page; open at the story tapped, which fills
        // most of the screen.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4 ? pages : null);
        assertEquals(1, pages.getCurrentItem());
        waitFor(() -> drawn(reader) && pages.getHeight() > reader.getWindow().getDecorView().getHeight() / 2 ? pages : null);

        tap(reader.findViewById(com.calnovo.sdk.R.id.contents), 0.5f);
        DrawerLayout contents = reader.findViewById(com.calnovo.sdk.R.id.toc_layout);
        waitFor(() -> drawn(reader) && contents.isDrawerOpen(Gravity.START) ? contents : null);
        View nav = reader.findViewById(com.calnovo.sdk.R.id.nav_view);
        assertNotNull(clickableWithText(nav, "New Ferry Line Opens Across the Bay"));
        clickableWithText(nav, "Council Debates Waterfront Budget").performClick();
        waitFor(() -> drawn(reader) && !contents.isDrawerOpen(Gravity.START) ? contents : null);
        assertEquals(2, pages.getCurrentItem());

        // The story's page as the reader wrote it: its text in article-body, its picture, and the
        // page's script, which hands a tapped picture's file name to the reader's image scheme.
        WebView web = storyView(pages);
        File page = new File(Uri.parse(shadowOf(web).getLastLoadedUrl()).getPath());
        String html = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
        assertTrue(html.contains("<div id=\"article-body\">"));
        String script = new String(Files.readAllBytes(new File(page.getParentFile(), found(html, "<script src=\"([^\"]+)\"")).toPath()),
                StandardCharsets.UTF_8);
        assertTrue(script.contains("'" + ReaderWebViewKt.IMG_SCHEME + "/'"));

        // The text tools: the size bar's far end sets the story's largest text, each theme its colours.
        tap(reader.findViewById(com.calnovo.sdk.R.id.text_tools), 0.5f);
        DialogFragment tools = waitFor(() -> (DialogFragment) reader.getSupportFragmentManager()
                .findFragmentByTag(TextToolsDialogFragment.Companion.getTAG()));
        View dialog = waitFor(() -> tools.getDialog() != null && tools.getDialog().isShowing() ? tools.getDialog().getWindow().getDecorView() : null);
        SeekBar size = dialog.findViewById(com.calnovo.sdk.R.id.text_size_seek_bar);
        waitFor(() -> size.getWidth() > 0 ? size : null);
        tap(size, 0.99f);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("getElementById('article-body')")
                && shadowOf(web).getLastLoadedUrl().contains("font-size:" + ReaderFontSize.S11.getValue() + "em"));
        String[][] themes = {{"Sepia", ReaderWebViewKt.SEPIA_MODE_STYLE}, {"Grey", ReaderWebViewKt.GREY_MODE_STYLE},
                {"Dark", ReaderWebViewKt.DARK_MODE_STYLE}, {"Light", ReaderWebViewKt.LIGHT_MODE_STYLE}};
        for (String[] theme : themes) {
            tap(clickableWithText(dialog, theme[0]), 0.5f);
            assertTrue(theme[0], shadowOf(web).getLastLoadedUrl().contains("document.body.setAttribute('style','" + theme[1] + "')"));
        }
        // Retinted with each theme, the bar's read mode button still shows the switch to PDF's icon.
        ImageView readMode = reader.findViewById(com.calnovo.sdk.R.id.read_mode).findViewById(com.calnovo.sdk.R.id.icon);
        assertEquals(com.calnovo.sdk.R.drawable.ic_pdf_mode, shadowOf(readMode.getDrawable()).getCreatedFromResId());
        tools.getDialog().cancel();

        // A tap on the picture, as the script reports it (Robolectric's web view runs no script).
        String picture = found(html, "<img src=\"([^\"]+)\"");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                ReaderWebViewKt.IMG_SCHEME + "/" + picture.substring(picture.lastIndexOf('/') + 1));
        Intent galleryIntent = nextStarted();
        assertEquals(GalleryActivity.class.getName(), galleryIntent.getComponent().getClassName());
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class, galleryIntent).setup().get();
        assertEquals(1, ((ViewPager) gallery.findViewById(com.calnovo.sdk.R.id.view_pager)).getCurrentItem());
        assertEquals("2 of 2", ((TextView) gallery.findViewById(com.calnovo.sdk.R.id.tv_num_pages)).getText().toString());
        downloaded();
    }

    /** The dialog of the fragment with that tag, once it shows. */
    private static Dialog shownDialog(PdfReaderActivity reader, String tag) {
        return waitFor(() -> {
            DialogFragment fragment = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing() ? fragment.getDialog() : null;
        });
    }

    /** The owned issue's download ends before the next test starts the app afresh. */
    private static void downloaded() {
        waitFor(() -> CalnovoPro.INSTANCE.sdk().getContent().getIssueInfo(1011).isFullDownloaded() ? Boolean.TRUE : null);
    }

    /**
     * Signs in as the data file's user from Home's prompt and opens the profile of their issue.
     * Robolectric reports mobile data: the issue's download waits for Wi-Fi, as the app's setting has it.
     */
    private MagazineProfileActivity ownedIssueProfile() {
        shadowOf(application.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity home = startHome();
        waitFor(() -> home.<View>findViewById(R.id.view_auth_button_b)).performClick();
        Activity signIn = Robolectric.buildActivity(AuthenticationActivity.class,
                waitFor(() -> shadowOf(home).getNextStartedActivity())).setup().get();
        ((TextView) signIn.findViewById(R.id.email_field)).setText("reader@example.com");
        ((TextView) signIn.findViewById(R.id.password_field)).setText("reading-room-7");
        signIn.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> signIn.isFinishing() ? signIn : null);

        // The Shop tab's latest issues, swiped along until that issue shows.
        RecyclerView latest = (RecyclerView) waitFor(() -> clickableWithText(home.getWindow().getDecorView(), "Summer 2024")).getParent();
        waitFor(() -> {
            View issue = clickableWithText(latest, "11 March 2024");
            latest.scrollBy(issue == null ? latest.getWidth() : 0, 0);
            return issue;
        }).performClick();
        MagazineProfileActivity profile = Robolectric.buildActivity(MagazineProfileActivity.class, nextStarted()).setup().get();
        waitFor(() -> clickableWithText(profile.findViewById(R.id.recent_issues_recyclerview), "4 March 2024")).performClick();
        return Robolectric.buildActivity(MagazineProfileActivity.class, nextStarted()).setup().get();
    }

    /** The web view of the story the reader shows. */
    private static WebView storyView(ViewPager pages) {
        Fragment story = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        return story.getView().findViewById(com.calnovo.sdk.R.id.reader_webview);
    }

    private static String found(String text, String pattern) {
        Matcher match = Pattern.compile(pattern).matcher(text);
        assertTrue(pattern, match.find());
        return match.group(1);
    }

    /**
     * A finger's tap at the point of the view that lies that far across it, on its window as the
     * screen draws it: the view must have a size and lie on the screen, and whatever is drawn
     * there takes the tap.
     */
    private static void tap(View view, float across) {
        View screen = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * across;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue("not shown with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("off the screen", x >= 0 && y >= 0 && x < screen.getWidth() && y < screen.getHeight());
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** A finger's swipe along the middle of the view, from that far across it to that far. */
    private static void swipe(View view, float from, float to) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 5 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, action, at[0] + view.getWidth() * (from + (to - from) * i / 5), y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private Activity startHome() {
        application.getApplicationComponent().userManagerRepository().setHasSeenOnboarding(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
    }

    private Intent nextStarted() {
        return waitFor(() -> shadowOf(application).getNextStartedActivity());
    }

    /** Draws the screen once, as a frame does, so the drawer's slide moves on. */
    private static boolean drawn(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View screen = activity.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** The nearest view that takes taps around the text view showing that text. */
    private static View clickableWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (view != null && !view.hasOnClickListeners()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T waitFor(Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 30000;
        T found;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            found = value.get();
        } while (found == null && System.currentTimeMillis() < deadline && pause());
        assertNotNull("nothing came within 30 s", found);
        return found;
    }

    private static boolean pause() {
        try {
            Thread.sleep(50);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
