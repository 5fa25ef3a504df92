/*
 * Specializes the issue list for one issue classification taken from the intent, which also
 * selects the list and screen names used in analytics. It injects its ClassifiedIssueListPresenter
 * from the base class's component and sets the classification on the presenter before each page
 * request. Click and screen events are sent through Analytics.INSTANCE.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import app.analytics.Analytics;
import app.issue.detail.presenter.ClassifiedIssueListPresenter;
import app.navigation.injection.ScreenTracker;
import app.purchase.model.Issue2;

import com.audiencemedia.app483.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PublicationIssueListActivity extends IssueListActivity2 implements ScreenTracker {

    public static final String EXTRA_ISSUE_CLASSIFICATION = "EXTRA_ISSUE_CLASSIFICATION";

    /**
     * Filled by getComponent().inject in initializeInjector, and null before then.
     */
    @Inject ClassifiedIssueListPresenter publicationIssueListPresenter;

    /**
     * Sends one click event whose property keys are localized strings, each mapped to the given
     * value.
     */
    private void trackClickIssueProfileCard(String publicationId,
                                            String issueId,
                                            String cardPosition,
                                            String listName,
                                            String sourceScreen) {
        Map<String, String> properties = new HashMap<>();
        properties.put(getString(R.string.an_param_publication_id), publicationId);
        properties.put(getString(R.string.an_param_issue_id), issueId);
        properties.put(getString(R.string.an_param_clicked_card_position), cardPosition);
        properties.put(getString(R.string.an_param_clicked_list_name), listName);
        properties.put(getString(R.string.an_param_source_screen), sourceScreen);

        Analytics.INSTANCE.trackClick(getString(R.string.an_click_issue_profile_card), properties);
    }

    /**
     * A missing classification extra reads as 0. It is set on the presenter before every call to
     * the base method, even when that call then skips the request because a load is running.
     */
    @Override
    protected void getNextIssueList() {
        int classification = (getIntent().
                getIntExtra(PublicationIssueListActivity.EXTRA_ISSUE_CLASSIFICATION, 0));
        getPresenter().setClassification(classification);
        super.getNextIssueList();
    }

    /**
     * The base class must build the component first. inject then fills the presenter field that
     * getPresenter returns.
     */
    @Override
    public void initializeInjector() {
        super.initializeInjector();
        getComponent().inject(this);
    }

    /**
     * A classification other than 0 or 1 leaves listName and sourceScreen as they were
     * initialised, and the event is still sent.
     */
    @Override
    public void trackClick(Issue2 issue, String screen, int position) {
        String publicationId = String.valueOf(issue.getPublicationId());
        String issueId = String.valueOf(issue.getId());
        String cardPosition = String.valueOf(position);
        int classification = (getIntent().
                getIntExtra(PublicationIssueListActivity.EXTRA_ISSUE_CLASSIFICATION, 0));
        String listName = "";
        String sourceScreen = "";

        // 0: back issues, 1: special issues
        switch (classification) {
            case 0:
                sourceScreen = getString(R.string.an_screen_back_issues_list);
                listName = getString(R.string.an_back_issue_list);
                break;
            case 1:
                sourceScreen = getString(R.string.an_screen_special_issues_list);
                listName = getString(R.string.an_special_issue_list);
                break;
            default:
                // no default action
        }

        trackClickIssueProfileCard(
                publicationId,
                issueId,
                cardPosition,
                listName,
                sourceScreen);
    }

    /**
     * The args are ignored. The publication id property is the presenter's list identifier, and an
     * unknown classification sends no screen event.
     */
    @Override
    public void trackScreen(String... args) {
        Map<String, String> properties = new HashMap<>();
        properties
                .put(getString(R.string.an_param_publication_id), getPresenter()
                        .getIssueListIdentifier());
        int classification = (getIntent().
                getIntExtra(PublicationIssueListActivity.EXTRA_ISSUE_CLASSIFICATION, 0));

        switch (classification) {
            case 0:
                Analytics.INSTANCE.trackScreen(getString(R.string.an_shop),
                        getString(R.string.an_back_issue_list), properties);
                break;
            case 1:
                Analytics.INSTANCE.trackScreen(getString(R.string.an_shop),
                        getString(R.string.an_special_issue_list), properties);
                break;
            default:
                // no default action
        }
    }

    /**
     * Narrows the return type so callers in this class can reach setClassification.
     */
    @Override
    public ClassifiedIssueListPresenter getPresenter() {
        return publicationIssueListPresenter;
    }
}
