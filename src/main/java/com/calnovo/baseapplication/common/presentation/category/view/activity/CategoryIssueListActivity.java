/*
 * Shows a category's issue list by reusing the IssueListActivity2 screen with a category-specific
 * loader, and reports analytics for it. After the base injector runs, the loader is injected into
 * issueListPresenter and returned by getPresenter. trackScreen reads the category identifier from
 * that loader, so injection must come first. Click and screen events go to Analytics.INSTANCE,
 * keyed by names taken from string resources.
 */
package com.calnovo.baseapplication.common.presentation.category.view.activity;

import app.analytics.Analytics;
import app.purchase.model.Issue2;
import app.category.issues.CategoryIssuesLoader;
import app.navigation.injection.ScreenTracker;

import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueListActivity2;
import com.calnovo.sdk.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CategoryIssueListActivity extends IssueListActivity2 implements ScreenTracker {

  @Inject
  CategoryIssuesLoader issueListPresenter;

  @Override public void initializeInjector() {
    super.initializeInjector();
    // Fills issueListPresenter; until this runs, getPresenter returns null.
    getComponent().inject(this);
  }

  @Override public CategoryIssuesLoader getPresenter() {
    return issueListPresenter;
  }

  @Override
  public void trackClick(Issue2 issue2, String categoryId, int position) {
    // Every value is sent as a string, so the issue id and the position are converted with
    // String.valueOf.
    Map<String, String> eventsData = new HashMap<>();
    eventsData.put(getString(R.string.an_param_category_id), categoryId);
    eventsData.put(getString(com.audiencemedia.app483.R.string.an_param_issue_id), String.valueOf(issue2.getId()));
    eventsData.put(getString(com.audiencemedia.app483.R.string.an_param_category_clicked_card_position), String.valueOf(position));
    Analytics.INSTANCE.trackClick(getString(com.audiencemedia.app483.R.string.an_click_category_issue_card), eventsData);
  }

  @Override
  public void trackScreen(String... strings) {
    Map<String, String> dataMap = new HashMap<>();
    // The category id comes from the loader's list identifier, not from the varargs, which are
    // ignored.
    dataMap.put(getString(R.string.an_param_category_id), getPresenter().getIssueListIdentifier());
    Analytics.INSTANCE.trackScreen(getString(com.audiencemedia.app483.R.string.an_shop),
        getString(com.audiencemedia.app483.R.string.an_category_list), dataMap);
  }
}
