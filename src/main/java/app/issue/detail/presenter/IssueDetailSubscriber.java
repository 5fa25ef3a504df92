/*
 * Handles the issue-detail result for IssuePurchasePresenter by storing it as the presenter's
 * purchase data and telling the purchase screen what to show or which error to raise.
 */
package app.issue.detail.presenter;

import app.library.issues.SubscriberBase;
import app.purchase.model.Issue;
import app.purchase.model.PurchaseView;

/**
 * Issue detail subscriber,
 * this class receives the issue details shown on the purchase screen.
 *
 */
class IssueDetailSubscriber extends SubscriberBase<PurchaseView> {

  final IssuePurchasePresenter presenter;

  IssueDetailSubscriber(IssuePurchasePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onError(Throwable e) {
    super.onError(e);
    presenter.purchaseView.hideLoading();
    presenter.purchaseView.onPurchaseUnexpectedError();
  }

  @Override public void onNext(PurchaseView purchaseView) {
    super.onNext(purchaseView);

    presenter.purchaseView.hideLoading();

    // This is stored before the product check, so purchaseDataView is replaced even when the
    // product turns out to be missing.
    presenter.purchaseDataView = purchaseView;
    Issue issueDetailView = purchaseView.getIssueDetailView();

    // doPurchase reads the product's id, so an issue without a product is reported as an
    // unexpected error instead of being shown.
    if (issueDetailView.getProductView() == null) {
      presenter.purchaseView.onUnexpectedError();
    } else {
      presenter.purchaseView.showIssueDescription(issueDetailView.getCoverImage(), presenter.publicationName, issueDetailView.getIssueName());
    }
  }
}
