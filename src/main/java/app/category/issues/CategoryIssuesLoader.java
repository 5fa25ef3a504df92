/*
 * Presents a list of issues whose raw response is a list of category issues. Loading, scheduling,
 * view updates and navigation all come from the parent presenter. The only specialisation is
 * converting the raw list into Issue2 items through NewsstandsConverter.
 */
package app.category.issues;

import app.account.interactor.IssueListQuery;
import app.catalog.dto.CategoryIssue;
import app.issue.detail.presenter.IssueListPresenter;
import app.issues.view.IssueListView;
import app.navigation.Navigator;
import app.purchase.model.Issue2;

import com.calnovo.baseapplication.common.presentation.common.model.mapping.NewsstandsConverter;

import java.util.List;

import javax.inject.Inject;

import rx.Scheduler;

public class CategoryIssuesLoader extends IssueListPresenter<List<CategoryIssue>> {

    @Inject
    public CategoryIssuesLoader(IssueListView view, IssueListQuery query,
                                Scheduler ioScheduler, Scheduler uiScheduler, Navigator navigator) {
        super(view, query, ioScheduler, uiScheduler, navigator);
    }

    @Override
    protected List<Issue2> mapResponse(List<CategoryIssue> rawData) {
        return NewsstandsConverter.transformCategoryIssueList(rawData);
    }
}
