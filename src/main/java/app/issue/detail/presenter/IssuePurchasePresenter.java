/*
 * Drives the issue purchase screen by loading an issue's details, running the purchase, and
 * reporting results or errors to the PurchaseResultView. The expected call order is
 * setPurchaseDetails to record ids and format flags, then getIssueOrPublication, whose subscriber
 * stores the converted issue in purchaseDataView, then doPurchase. doPurchase reads
 * purchaseDataView and chains a currency lookup, the order, an entitlement check and the download.
 * Results come back through IssueDetailSubscriber and PurchaseCompletionSubscriber, which call the
 * package-private callbacks here.
 */
package app.issue.detail.presenter;

import android.util.Log;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.PurchaseOrderService;
import app.account.interactor.CalnovoSdkFacade;
import app.catalog.dto.OrderResponse;
import app.config.settings.AppConfiguration;
import app.issues.view.PurchaseActionView;
import app.issues.view.PurchaseResultView;
import app.navigation.Navigator;
import app.preferences.UserPreferences;
import app.presenter.BasePresenter;
import app.purchase.PurchaseController;
import app.purchase.model.Issue;
import app.purchase.model.OrderResultView;
import app.purchase.model.Product;
import app.purchase.model.ProductPrice;
import app.purchase.model.PurchaseView;
import app.rx.UiUtils;

import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException;
import com.calnovo.baseapplication.common.presentation.common.model.mapping.NewsstandsConverter;
import com.calnovo.sdk.data.webservice.model.ZenithErrorResponseDto;
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto;

import java.io.IOException;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

public class IssuePurchasePresenter extends BasePresenter implements PurchaseActionView {

  private static final String TAG = "n";

  PurchaseResultView purchaseView;

  private PurchaseOrderService purchaseInteractor;
  private CalnovoSdkFacade calnovoSdkInteractor;
  private CountryCurrencyResolver countryCurrencyInteractor;
  private UserPreferences userManagerRepository;
  private AppConfiguration configurationRepository;
  private PurchaseController purchaseManager;
  private Navigator navigator;

  /**
   * Filled by IssueDetailSubscriber when the details load. doPurchase dereferences it, so a detail
   * load must succeed before a purchase starts.
   */
  PurchaseView purchaseDataView;
  String publicationName;
  private boolean hasPdf;
  private boolean hasXml;
  private boolean allowHtml;
  private boolean allowPdf;
  private boolean allowXml;
  private boolean rightToLeft;
  private int issueId;
  private int publicationId;

  public IssuePurchasePresenter(PurchaseResultView purchaseResultView,
      PurchaseOrderService purchaseOrderInteractor, CalnovoSdkFacade calnovoSdkFacade,
      CountryCurrencyResolver countryCurrencyResolver, Scheduler subscribeOnScheduler,
      Scheduler observeOnScheduler, Navigator navigator, UserPreferences userPreferences,
      AppConfiguration configRepository, PurchaseController purchaseController) {
    super(subscribeOnScheduler, observeOnScheduler);
    this.purchaseInteractor = purchaseOrderInteractor;
    this.purchaseView = purchaseResultView;
    this.userManagerRepository = userPreferences;
    this.configurationRepository = configRepository;
    this.calnovoSdkInteractor = calnovoSdkFacade;
    this.countryCurrencyInteractor = countryCurrencyResolver;
    this.purchaseManager = purchaseController;
    this.navigator = navigator;
  }

  /**
   * Turns the locale code stored in user preferences into the country code used by the detail
   * fetch, the currency lookup and the order call.
   */
  private String getCountryCode() {
    String countryCode = userManagerRepository.getCydenexLocaleCode();
    return countryCurrencyInteractor.getCountryCode(countryCode);
  }

  private String getStateCode() {
    return userManagerRepository.getPaymentProfileStateCode();
  }

  /**
   * The caller must already have checked that throwable is a RetrofitException, as onPurchaseError
   * does. A kind not listed below makes no view call.
   */
  private void handleRetrofitException(Throwable throwable) {
    RetrofitException retrofitException = (RetrofitException) throwable;
    // kind 0: unexpected, 1: network, 2: HTTP error with a response body
    switch (retrofitException.getKind()) {

      case 0:
        purchaseView.onPurchaseUnexpectedError();
        break;

      case 1:
        purchaseView.onPurchaseNetworkError();
        break;

      case 2:
        // The error body is parsed into the service's response wrapper. Only an error that carries
        // an internal code is shown with its message. Anything else, including a body that fails
        // to parse, falls back to the generic error.
        try {
          ZenithResponseDto responseDto = retrofitException.getErrorBodyAs(ZenithResponseDto.class);
          ZenithErrorResponseDto error = responseDto.getError();
          if (error != null && error.getInternalCode() != null) {
            purchaseView.showPurchaseError(throwable, error.getInternalCode(), error.getMessage());
          } else {
            purchaseView.onPurchaseUnexpectedError();
          }
        } catch (IOException e) {
          Log.e(TAG, "onError: " + e.getMessage(), e);
          purchaseView.onPurchaseUnexpectedError();
        }
        break;
    }
  }

  final void onPurchaseError(Throwable throwable) {
    // Loading is hidden first, so no branch below needs to hide it again.
    purchaseView.hideLoading();

    if  (throwable instanceof RetrofitException) {
      handleRetrofitException(throwable);
    } else if(UiUtils.isForbiddenDownloadError(throwable)) {
      purchaseView.showForbiddenDownloadError(throwable);
    } else {
      purchaseView.onPurchaseUnexpectedError();
    }
  }

  final void onPurchaseCompleted() {
    purchaseView.hideLoading();
    navigator.closeScreen();
  }

  @Override public void doPurchase() {
    // This reads purchaseDataView, so it fails unless a detail load has already succeeded. The
    // price id comes from the price view for the current distribution platform.
    final Issue productIssueView = purchaseDataView.getIssueDetailView();
    final long userId = userManagerRepository.getUserId();
    final String countryCode = getCountryCode();
    final String stateCode = getStateCode();
    final Product productView = productIssueView.getProductView();
    boolean b = true;
    final ProductPrice priceView = purchaseDataView.getPriceView(b, configurationRepository.getCurrentDistributionPlatform());

    // The ids and name recorded by setPurchaseDetails are copied onto the issue so that
    // onPurchaseNext can report them.
    productIssueView.setPublicationId(publicationId);
    productIssueView.setPublicationName(publicationName);

    // A lambda can capture only effectively final variables, so the order response from the order
    // step is kept in this one-element holder for the completion subscriber.
    final OrderResponse[] result = new OrderResponse[1];

    Subscription doPurchase = purchaseInteractor.getDefaultCurrencyForCountry(countryCode)
        .flatMap(currencyCode -> purchaseManager.makePurchase(userId, countryCode, stateCode, currencyCode, productView.getId(), priceView.getId(), null))
        .flatMap(orderResponse -> {
          result[0] = orderResponse;
          // A failed entitlement check is turned into true, so the download still runs and the
          // purchase is not reported as failed.
          return purchaseInteractor.verifyEntitlement(productIssueView.getIssueId(), false).onErrorResumeNext(throwable -> Observable.just(true));
        })
        .flatMap(unused -> calnovoSdkInteractor.downloadIssue(productIssueView.getIssueId()))
        .observeOn(getObserveOnScheduler())
        .subscribeOn(getSubscribeOnScheduler())
        .subscribe(new PurchaseCompletionSubscriber(this, result, productIssueView));

    addSubscription(doPurchase);
  }

  /**
   * Runs from the completion subscriber before onPurchaseCompleted. It re-enables rotation,
   * reports the purchase, and opens the thank-you page with the order total and currency code.
   */
  final void onPurchaseNext(OrderResponse orderResponse, Issue productIssueView) {
    purchaseView.allowRotationUI();

    purchaseView.notifyPurchaseDone(productIssueView.getPublicationId(), productIssueView.getIssueId(), true);

    boolean isForScreenFlow = true;

    OrderResultView orderResult = new OrderResultView(isForScreenFlow,
        productIssueView.getPublicationId(),
        productIssueView.getIssueId(),
        productIssueView.getIssueLegacyId(),
        publicationName,
        productIssueView.getIssueName(),
        productIssueView.getCoverImage(),
        1,
        orderResponse.getTotal(),
        orderResponse.getCurrency().getCode());

    navigator.navigateToThankYouPage(orderResult);
  }

  @Override public void getIssueOrPublication() {
    purchaseView.showLoading();
    // Inside this method, this local data model shadows the purchaseView screen field. The lambdas
    // below fill it, and the screen field is used only by the showLoading call above.
    final PurchaseView purchaseView = new PurchaseView();
    addSubscription(purchaseInteractor.getIssueOrPublication(issueId, publicationId, getCountryCode(), true)
        .map(response -> {
          // Flags from the response override those set by setPurchaseDetails only when issue
          // details are present.
          if (response.getIssuesDetails() != null) {
            hasPdf = response.getIssuesDetails().getHasPdf();
            hasXml = response.getIssuesDetails().getHasXml();
          }
          return response;
        })
        .map(issuesDto -> NewsstandsConverter.transform(issuesDto, issueId))
        .map(issueDetailView -> {
          issueDetailView.setAllowHtml(allowHtml);
          issueDetailView.setAllowPdf(allowPdf);
          issueDetailView.setAllowXml(allowXml);
          issueDetailView.setHasPdf(hasPdf);
          issueDetailView.setHasXml(hasXml);
          purchaseView.setIssueDetailView(issueDetailView);
          return purchaseView;
        })
        .observeOn(getObserveOnScheduler())
        .subscribeOn(getSubscribeOnScheduler())
        .subscribe(new IssueDetailSubscriber(this)));
  }

  /**
   * Records the ids, name and format flags that getIssueOrPublication and doPurchase rely on, so
   * it must be called before either of them.
   */
  @Override public void setPurchaseDetails(final Issue issueDetailView) {
    issueId = issueDetailView.getIssueId();
    publicationId = issueDetailView.getPublicationId();
    publicationName = issueDetailView.getPublicationName();
    allowHtml = issueDetailView.isAllowHtml();
    allowPdf = issueDetailView.isAllowPdf();
    hasPdf = issueDetailView.isHasPdf();
    hasXml = issueDetailView.isHasXml();
    allowXml = issueDetailView.isAllowXml();
    rightToLeft = issueDetailView.isRightToLeft();

    setPurchaseInfo(purchaseDataView);
  }

  private void setPurchaseInfo(final PurchaseView purchaseView) {
    this.purchaseDataView = purchaseView;
  }
}
