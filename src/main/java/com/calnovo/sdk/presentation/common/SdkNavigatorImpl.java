package com.calnovo.sdk.presentation.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.calnovo.sdk.R;
import com.calnovo.sdk.CalnovoPro;
import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.model.external.IssueTocInformation;
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton;
import com.calnovo.sdk.presentation.dagger.component.ApplicationComponent;
import com.calnovo.sdk.presentation.reader.model.GalleryImage;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlFeaturedArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlPreviewArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts reader, gallery, browser and email screens from one host activity, and finishes that host
 * for the overview flows.
 */
public class SdkNavigatorImpl implements SdkNavigator {

    /**
     * Held weakly so the navigator does not keep a destroyed activity alive; every method
     * dereferences it without a null check, so it must only be called while the host is alive.
     */
    private final WeakReference<Activity> activity;

    public SdkNavigatorImpl(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Takes the fragment's activity at construction time, so the fragment must already be attached
     * or the reference holds null from the start.
     */
    public SdkNavigatorImpl(Fragment fragment) {
        this.activity = new WeakReference<>(fragment.getActivity());
    }

    /**
     * Shared by both PDF entry points so the extra keys stay identical; "EXTRA_SHOW_ERROR" is
     * always written, as false when coming from the overview.
     */
    private Intent getPdfReaderIntent(IssueInformation info, int currentRelativePage,
                                      boolean displayDownloadError) {
        Intent intent = new Intent(activity.get(), PdfReaderActivity.class);
        intent.putExtra("EXTRA_ISSUE_INFORMATION", info);
        intent.putExtra("EXTRA_CURRENT_RELATIVE_PAGE", currentRelativePage);
        intent.putExtra("EXTRA_SHOW_ERROR", displayDownloadError);

        return intent;
    }

    /**
     * Close current screen.
     */
    @Override public void closeScreen() {
        activity.get().finish();
    }

    /**
     * Navigate to provided HTML featured article information.
     *
     * @param information to be used into the HTML reader.
     */
    @Override public void navigateToFeaturedArticle(FeaturedArticleInformation information) {
        Intent intent = new Intent(activity.get(),
                HtmlFeaturedArticleReaderActivity.class);
        intent.putExtra("EXTRA_FEATURED_ARTICLE_INFORMATION",
                information);
        activity.get().startActivity(intent);
    }

    /**
     * Navigate to gallery image activity.
     */
    @Override public void navigateToGalleryActivity(List<GalleryImage> galleryImages,
                                                    String imageName) {
        Intent intent = new Intent(activity.get(), GalleryActivity.class);
        intent.putExtra("EXTRA_IMAGE_NAME", imageName);
        // Copied into an ArrayList because putParcelableArrayListExtra only accepts that type; a
        // null list would throw here.
        intent.putParcelableArrayListExtra("EXTRA_GALLERY_IMAGE_LIST",
                new ArrayList<>(galleryImages));
        activity.get().startActivity(intent);
    }

    /**
     * Navigate to how to activity.
     */
    @Override public void navigateToHowTo() {
        Intent intent = new Intent(activity.get(), HowToNavigateActivity.class);
        activity.get().startActivity(intent);
    }

    /**
     * Starts the HTML reader and then finishes the overview, so back does not return to it;
     * startActivity must come first while the activity is still valid.
     */
    @Override
    public void navigateToHtmlReaderFromOverview(int originalStoryId, IssueInformation issueInformation) {
        Intent intent = new Intent(activity.get(), HtmlReaderActivity.class);
        intent.putExtra("EXTRA_STORY_ID", originalStoryId);
        intent.putExtra("EXTRA_ISSUE_INFORMATION", issueInformation);
        activity.get().startActivity(intent);
        activity.get().finish();
    }

    /**
     * Navigate to PDF reader.
     *
     * @param info with the necessary data.
     */
    @Override
    public void navigateToPdfReader(IssueInformation info, int currentRelativePage,
                                    boolean displayDownloadError) {
        Intent intent = getPdfReaderIntent(info, currentRelativePage, displayDownloadError);
        activity.get().startActivity(intent);
    }

    /**
     * Same replace-the-overview pattern as the HTML variant, with the download error always
     * suppressed.
     */
    @Override
    public void navigateToPdfReaderFromOverview(IssueInformation info, int currentRelativePage) {
        Intent intent = getPdfReaderIntent(info, currentRelativePage, false);
        activity.get().startActivity(intent);
        activity.get().finish();
    }

    /**
     * Navigate to preview article.
     *
     * @param information issue table of content with the necessary information
     */
    @Override
    public void navigateToPreviewArticle(IssueTocInformation information) {
        Intent intent = new Intent(activity.get(),
                HtmlPreviewArticleReaderActivity.class);
        intent.putExtra("EXTRA_PREVIEW_ARTICLE_INFORMATION",
                information);
        activity.get().startActivity(intent);
    }

    /**
     * Navigate to reader with provided previous information.
     *
     * @param issueInformation to be used into the next reader.
     */
    @Override public void navigateToReader(IssueInformation issueInformation) {
        // May be null when the application component is missing or the issue allows neither HTML
        // nor PDF; nothing is started then.
        Intent intent = createReaderIntent(issueInformation);
        if (intent == null) return;

        activity.get().startActivity(intent);
    }

    /**
     * Navigate to provided Url.
     *
     * @param url to be used into the browser.
     */
    @Override public void navigateToUrl(String url) {
        // A malformed or null url is not checked; if no app can handle the view intent,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        activity.get().startActivity(intent);
    }

    /**
     * The article position travels under "EXTRA_STORY_ID", the same key the overview uses for a
     * story id.
     */
    @Override
    public void pdfReaderHtmlReader(int articlePosition, IssueInformation issueInformation,
                                    boolean showDownloadError) {
        Intent intent = new Intent(activity.get(), HtmlReaderActivity.class);
        intent.putExtra("EXTRA_STORY_ID", articlePosition);
        intent.putExtra("EXTRA_ISSUE_INFORMATION", issueInformation);
        intent.putExtra("EXTRA_SHOW_ERROR", showDownloadError);
        activity.get().startActivity(intent);
    }

    /**
     * Send email to the recipients provided.
     *
     * @param recipients list of email addresses.
     */
    @Override public void sendEmailToRecipients(String... recipients) {
        // Passes null subject and text, which the overload skips instead of adding empty extras.
        sendEmailToRecipients(null, null, recipients);
    }

    /**
     * Send email to the recipients provided.
     *
     * @param subject    of the email
     * @param text       of the email
     * @param recipients list of email addresses.
     */
    @Override public void sendEmailToRecipients(String subject, String text, String... recipients) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Recipients, subject and text are attached when present.
        intent.setType("vnd.android.cursor.item/email");
        if (recipients != null) intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        if (subject != null) intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser is always shown, with a localized title, instead of launching a default mail
        // app directly.
        activity.get().startActivity(Intent.createChooser(intent,
                activity.get().getString(R.string.zsdk_send_email_using)));
    }

    /**
     * Create the reader intent with the information on the best way to open the reader.
     *
     * @param issueInformation with the basic information about the issue.
     * @return to be used into the navigateToReader(IssueInformation).
     */
    private Intent createReaderIntent(IssueInformation issueInformation) {
        Intent intent;
        ApplicationComponent applicationComponent =
                ApplicationComponentSingleton.INSTANCE.getApplicationComponent();

        if (applicationComponent == null) {
            return null;
        }

        if (issueInformation.getLastReaderMode() == null) {
            if (issueInformation.isAllowHtml() && issueInformation.isAllowPdf()) {
                Class<?> activity =
                        CalnovoPro.INSTANCE.sdk().getPreferences().getDefaultReaderMode() == ReadMode.PDF
                                ? PdfReaderActivity.class
                                : HtmlReaderActivity.class;
                // Built on the application context from the component rather than the weakly held
                // activity, so the intent can be created even when that activity is gone.
                intent = new Intent(applicationComponent.app(), activity);
            } else if (issueInformation.isAllowHtml() && !issueInformation.isAllowPdf()) {
                intent = new Intent(applicationComponent.app(), HtmlReaderActivity.class);
            } else if (issueInformation.isAllowPdf() && !issueInformation.isAllowHtml()) {
                intent = new Intent(applicationComponent.app(), PdfReaderActivity.class);
            } else {
                intent = null;
            }
        } else {
            // Any non-PDF last mode opens the HTML reader, even if the issue does not allow HTML.
            if (issueInformation.getLastReaderMode() == ReadMode.PDF) {
                intent = new Intent(applicationComponent.app(), PdfReaderActivity.class);
            } else {
                intent = new Intent(applicationComponent.app(), HtmlReaderActivity.class);
            }
        }

        if (intent != null) {
            intent.putExtra("EXTRA_ISSUE_INFORMATION", issueInformation);
            // Marks the launch as an open-issue request, in contrast to the page or story extras
            // set by the other entry points.
            intent.putExtra("EXTRA_OPEN", true);
        }

        return intent;
    }
}
