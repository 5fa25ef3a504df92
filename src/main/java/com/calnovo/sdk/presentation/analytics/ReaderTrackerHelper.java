/*
 * Builds string maps of analytics parameters that describe an issue, and sends the reader-opening
 * action through Analytics.INSTANCE. Parameter keys and reading-mode values come from string
 * resources, so each method needs a Context to resolve them. The with-reading-mode builder starts
 * from the two-id map and adds a mode value. trackActionReaderOpening then adds the publication
 * name before sending.
 */
package com.calnovo.sdk.presentation.analytics;

import android.content.Context;

import app.analytics.Analytics;

import com.calnovo.sdk.R;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper class to make the process of tracking events around the reader clearer.
 * It builds parameters on the one hand and triggers  tracking calls on the other one.
 */
public class ReaderTrackerHelper {

    /**
     * Returns a new map with the publication id and name and the issue id and name; the ids are
     * turned into text with String.valueOf.
     */
    public static Map<String, String> getIssueCompleteInformationRelatedTrackParams(Context context,
                                                                                   IssueInformation issueInformation) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.zsdk_an_param_publication_id), String.valueOf(issueInformation.getPublicationId()));
        params.put(context.getString(R.string.zsdk_an_param_publication_name), issueInformation.getPublicationName());
        params.put(context.getString(R.string.zsdk_an_param_issue_id), String.valueOf(issueInformation.getIssueId()));
        params.put(context.getString(R.string.zsdk_an_param_issue_name), issueInformation.getIssueName());
        return params;
    }

    /**
     * Returns a new mutable map holding only the publication and issue ids, which callers extend
     * by putting more entries.
     */
    public static Map<String, String> getIssueInformationRelatedTrackParams(Context context,
                                                                            IssueInformation issueInformation) {
        Map<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.zsdk_an_param_publication_id), String.valueOf(issueInformation.getPublicationId()));
        params.put(context.getString(R.string.zsdk_an_param_issue_id), String.valueOf(issueInformation.getIssueId()));
        return params;
    }

    public static Map<String, String> getIssueInformationRelatedTrackParamsWithReadingMode(Context context,
                                                                                           IssueInformation issueInformation) {
        Map<String, String> params = getIssueInformationRelatedTrackParams(context, issueInformation);
        params.put(context.getString(R.string.zsdk_an_param_reading_mode),
                getReaderModeStringFrom(context, issueInformation));
        return params;
    }

    /**
     * A null last reader mode counts as PDF, so only a non-null mode other than PDF yields the
     * text-mode value. For example, both null and ReadMode.PDF give the PDF string.
     */
    public static String getReaderModeStringFrom(Context context, IssueInformation issueInformation) {
        String modePdf = context.getString(R.string.zsdk_an_value_pdf_mode);
        String modeText = context.getString(R.string.zsdk_an_value_text_mode);
        ReadMode mode = issueInformation.getLastReaderMode();
        return mode == null || mode == ReadMode.PDF ? modePdf : modeText;
    }

    public static void trackActionReaderOpening(Context context, IssueInformation issueInformation
    ) {
        Map<String, String> params = getIssueInformationRelatedTrackParamsWithReadingMode(context, issueInformation);
        // The publication name is added after the mode, so the opening event carries the ids, the
        // mode and the name. put replaces any entry already stored under that key.
        params.put(context.getString(R.string.zsdk_an_param_publication_name),
                issueInformation.getPublicationName());

        Analytics.INSTANCE.trackAction(context.getString(R.string.zsdk_an_action_reader_opening),
                params);
    }

}
