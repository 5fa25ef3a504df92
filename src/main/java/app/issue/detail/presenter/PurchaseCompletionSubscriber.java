/*
 * Receives the outcome of the purchase chain and hands it back to IssuePurchasePresenter, turning
 * completion into a thank-you page and a closed screen, and turning failure into an error message.
 */
package app.issue.detail.presenter;

import app.catalog.dto.OrderResponse;
import app.library.issues.SubscriberBase;
import app.purchase.model.Issue;

/**
 * Purchase completion subscriber; this class get called after purchase is finished.
 *
 */
class PurchaseCompletionSubscriber extends SubscriberBase<Object> {

  final IssuePurchasePresenter presenter;
  final OrderResponse[] orderResponses;
  final Issue issueDetailView;

  PurchaseCompletionSubscriber(IssuePurchasePresenter presenter, OrderResponse[] orderResponses, Issue issueDetailView) {
    this.presenter = presenter;
    this.orderResponses = orderResponses;
    this.issueDetailView = issueDetailView;
  }

  /**
   * The download results are ignored, because only completion or failure matters here.
   */
  @Override
  public void onNext(Object result) {

  }

  @Override
  public void onCompleted() {
    // orderResponses[0] was set by the order step of the chain before completion. The thank-you
    // navigation runs before the screen is closed.
    presenter.onPurchaseNext(orderResponses[0], issueDetailView);
    presenter.onPurchaseCompleted();
  }

  @Override
  public void onError(Throwable e) {
    presenter.onPurchaseError(e);
  }
}
