/*
 * Declares one interface with five inject overloads, one for each issue-listing or profile
 * activity type. Java picks the overload from the argument's static type, so the caller's declared
 * type decides which overload runs.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.category.view.activity.CategoryIssueListActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.CampaignIssueListActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueListActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.PublicationIssueListActivity;

public interface IssueActivitiesComponent {

    void inject(CategoryIssueListActivity categoryIssueListActivity);

    void inject(PublicationIssueListActivity publicationIssueListActivity);

    void inject(IssueListActivity issueListActivity);

    void inject(CampaignIssueListActivity campaignIssueListActivity);

    void inject(MagazineProfileActivity magazineProfileActivity);

}
