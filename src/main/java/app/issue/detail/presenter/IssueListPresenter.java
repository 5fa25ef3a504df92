/*
 * Holds the state of a paged issue list and starts each page request through an injected query
 * whose results arrive in an IssueListSubscriber. That subscriber calls mapResponse, which each
 * subclass implements for its own response type T, then fills or extends issueViewList and
 * advances nextPageNum on completion. Page numbers start at 1, and refresh resets to 1 so that the
 * next result replaces the list instead of extending it.
 */
package app.issue.detail.presenter;

import app.account.interactor.IssueListQuery;
import app.issues.view.IssueListView;
import app.navigation.Navigator;
import app.presenter.BasePresenter;
import app.purchase.model.Issue2;
import app.rx.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Scheduler;

/**
 * Base presenter for paginated issue lists.
 */
public abstract class IssueListPresenter<T> extends BasePresenter {

  protected Navigator navigator;
  /**
   * The subscriber changes this list in place. After setDataList, later pages are written into
   * whatever list was passed in.
   */
  List<Issue2> issueViewList;
  IssueListQuery<T> baseIssueListInteractor;
  protected IssueListView issueListContract;
  /**
   * This is the page to request next. The subscriber increments it only when a page completes, so
   * after a failed request the same page is requested again.
   */
  int nextPageNum;
  protected String campaignCode = "";
  protected String sortBy = null;
  private String issueListIdentifier;

  public IssueListPresenter(IssueListView issueListContract,
      IssueListQuery<T> baseIssueListInteractor, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, Navigator navigator) {
    super(subscribeOnScheduler, observeOnScheduler);
    this.baseIssueListInteractor = baseIssueListInteractor;
    this.navigator = navigator;
    this.issueListContract = issueListContract;
    this.issueViewList = new ArrayList<>();
    this.nextPageNum = 1;
  }

  /**
   * A value of 1 or lower shows the full refresh indicator. Any later page, for example 3, shows
   * the pagination indicator.
   */
  private void showLoadingDependingOn(int nextPageNum) {
    if (nextPageNum <= 1) {
      issueListContract.showRefreshLoading();
    } else {
      issueListContract.showPaginationLoading();
    }
  }

  protected abstract List<Issue2> mapResponse(T object);

  public List<Issue2> getDataList() {
    return issueViewList;
  }

  public String getIssueListIdentifier() {
    return issueListIdentifier;
  }

  public void getNextPageIssueList() {
    showLoadingDependingOn(nextPageNum);

    IssueListSubscriber issueListSubscriber = new IssueListSubscriber<>(this);
    addSubscription(baseIssueListInteractor.execute(issueListIdentifier, nextPageNum, campaignCode,
        sortBy)
        .subscribeOn(getSubscribeOnScheduler())
        .observeOn(getObserveOnScheduler())
        .subscribe(issueListSubscriber));
  }

  public int getNextPageNum() {
    return nextPageNum;
  }

  void hideProgress() {
    issueListContract.hideLoading();
  }

  public boolean isEmpty() {
    return issueViewList == null || issueViewList.isEmpty();
  }

  public void navigateToIssueDetail(Object source, Issue2 issue, String campaignCode) {
    navigator.navigateToIssueDetail(source, issue, campaignCode, false);
  }

  void onRetrieveIssuesError(Throwable throwable) {
    if (UiUtils.isNetworkError(throwable)) {
      issueListContract.onNetworkError();
    } else {
      issueListContract.onUnexpectedError();
    }
  }

  public void refresh() {
    nextPageNum = 1;
    getNextPageIssueList();
  }

  public void setDataList(List<Issue2> issueList) {
    issueViewList = issueList;
  }

  public void setIssueListIdentifier(String issueListIdentifier) {
    this.issueListIdentifier = issueListIdentifier;
  }

  public void setNextPageNum(int nextPageNum) {
    this.nextPageNum = nextPageNum;
  }
}
