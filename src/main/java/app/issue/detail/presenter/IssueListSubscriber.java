/*
 * Subscribes to one page request and merges the mapped page into the presenter's list, using the
 * presenter's current page number to decide between replacing the list and appending to it.
 */
package app.issue.detail.presenter;

import app.library.issues.SubscriberBase;
import app.purchase.model.Issue2;

import java.util.List;

/**
 * Receives a page of issues and adds it to the presenter's list.
 */
class IssueListSubscriber<T> extends SubscriberBase {

  final IssueListPresenter<T> presenter;

  IssueListSubscriber(IssueListPresenter<T> presenter) {
    this.presenter = presenter;
  }

  @Override public void onCompleted() {
    super.onCompleted();
    // Incrementing here instead of in onNext means onNext still sees the page number it asked for.
    // For example, page 1 replaces the list, and only then does nextPageNum become 2.
    presenter.nextPageNum++;
  }

  @Override public void onError(Throwable e) {
    super.onError(e);
    presenter.onRetrieveIssuesError(e);
    presenter.hideProgress();
  }

  @Override public void onNext(Object object) {
    super.onNext(object);
    List<Issue2> entitledIssues = presenter.mapResponse((T) object);

    if (presenter.nextPageNum == 1) {
      presenter.issueViewList.clear();
      presenter.issueViewList.addAll(entitledIssues);
      presenter.issueListContract.showData(presenter.issueViewList);
    } else {
      // oldSize tells the view where the new rows begin. For example, a list of 20 items plus a
      // page of 10 calls addData with oldSize 20.
      int oldSize = presenter.issueViewList.size();
      presenter.issueViewList.addAll(entitledIssues);
      presenter.issueListContract.addData(presenter.issueViewList, oldSize);
    }
    presenter.hideProgress();
  }
}
