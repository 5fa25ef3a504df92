/*
 * Drives a paged issue list whose pages are filtered by a numeric classification, and converts
 * each page of issue summaries into Issue2 items through NewsstandsConverter. The classification
 * is held here and handed to the query just before each page request, so a change takes effect on
 * the next page or refresh.
 */
package app.issue.detail.presenter;

import app.account.interactor.IssueListQuery;
import app.account.interactor.PublicationIssuesInteractor;
import app.catalog.dto.IssueSummaryDto;
import app.issues.view.IssueListView;
import app.navigation.Navigator;
import app.purchase.model.Issue2;

import com.calnovo.baseapplication.common.presentation.common.model.mapping.NewsstandsConverter;

import java.util.List;

import javax.inject.Inject;

import rx.Scheduler;

public class ClassifiedIssueListPresenter extends IssueListPresenter<List<IssueSummaryDto>> {

  /**
   * Starts at 0 until setClassification is called, and is read again on every page request.
   */
  private int classification;

  @Inject public ClassifiedIssueListPresenter(IssueListView issueListContract,
      IssueListQuery issueFunction, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, Navigator navigator) {
    super(issueListContract, issueFunction, subscribeOnScheduler, observeOnScheduler, navigator);
  }

  /**
   * The classification is pushed only when the injected query is a PublicationIssuesInteractor,
   * and other query types never see it. This has to happen before super, because super is what
   * calls execute.
   */
  @Override public void getNextPageIssueList() {
    if(baseIssueListInteractor instanceof PublicationIssuesInteractor) {
      ((PublicationIssuesInteractor) baseIssueListInteractor).setClassification(classification);
    }
    super.getNextPageIssueList();
  }

  @Override protected List<Issue2> mapResponse(List<IssueSummaryDto> object) {
    return NewsstandsConverter.transformPublicationIssueList(object);
  }

  public int getClassification() {
    return classification;
  }

  public void setClassification(int classification) {
    this.classification = classification;
  }
}
