/*
 * Drives a paged issue list whose response is a banner wrapping a list of nested banners, and
 * flattens those items into Issue2 items through NewsstandsConverter. It also exposes the
 * inherited sort key, which the base class sends with every page request.
 */
package app.issue.detail.presenter;

import app.account.interactor.IssueListQuery;
import app.catalog.dto.BannerDto;
import app.issues.view.IssueListView;
import app.navigation.Navigator;
import app.purchase.model.Issue2;

import com.calnovo.baseapplication.common.presentation.common.model.mapping.NewsstandsConverter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Scheduler;

public class CompactIssueListPresenter
    extends IssueListPresenter<BannerDto<List<BannerDto<?>>>> {

  @Inject public CompactIssueListPresenter(IssueListView issueListContract,
      IssueListQuery issueFunction,
      Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, Navigator navigator) {
    super(issueListContract, issueFunction, subscribeOnScheduler, observeOnScheduler, navigator);
  }

  /**
   * Returns an empty list rather than null when the banner is null or its item list is null or
   * empty, so the subscriber can append the result without checks.
   */
  @Override protected List<Issue2> mapResponse(BannerDto<List<BannerDto<?>>> object) {
    if (object != null) {
      List items = object.getItems();
      if (items != null && !items.isEmpty()) {
        return NewsstandsConverter.transformCompactIssueList(items);
      }
    }
    return new ArrayList<>();
  }

  public String getSortBy() {
    return sortBy;
  }

  public void setSortBy(String sortBy) {
    this.sortBy = sortBy;
  }
}
