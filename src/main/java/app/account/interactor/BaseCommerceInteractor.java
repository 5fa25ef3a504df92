/*
 * Base for payment interactors, holding the payment service, the local user repository and a
 * project id. Braintree token and payment-profile requests go to the payment service, the project
 * id is sent with each token request, and user info is read from the local repository.
 */
package app.account.interactor;

import app.api.service.PaymentService;
import app.data.library.UserRepository;
import app.data.models.UserPaymentProfile;
import app.data.models.UserPaymentProfileConverter;
import app.catalog.dto.BraintreeToken;

import com.calnovo.baseapplication.common.data.database.model.UserTable;

import java.util.List;

import rx.Observable;

public abstract class BaseCommerceInteractor implements UserPaymentInteractor {
  protected PaymentService commerceApiRepository;
  protected int projectId;
  protected UserRepository authenticationDatabaseRepository;

  public BaseCommerceInteractor(PaymentService commerceApiRepository,
      UserRepository authenticationDatabaseRepository, int projectId) {
    this.commerceApiRepository = commerceApiRepository;
    this.authenticationDatabaseRepository = authenticationDatabaseRepository;
    this.projectId = projectId;
  }

  /**
   * A null or empty list gives a new empty UserPaymentProfile rather than an error; otherwise the
   * first entry is used.
   */
  private UserPaymentProfile getUserPaymentProfileViewFrom(List<UserPaymentProfile> userPaymentProfiles) {
    if (userPaymentProfiles == null || userPaymentProfiles.isEmpty()) return new UserPaymentProfile();
    return userPaymentProfiles.get(0);
  }

  @Override public Observable<String> getBrainTreeToken(long userId, String oldToken) {
    return commerceApiRepository.getBraintreeToken(userId, projectId, oldToken)
        .map(BraintreeToken::getToken);
  }

  @Override public Observable<UserTable> getUserInfo() {
    return authenticationDatabaseRepository.getUser();
  }

  @Override public Observable<UserPaymentProfile> getUserPaymentProfile(long userId) {
    // retry(3) resubscribes to the service call up to three times after an error before the error
    // is passed on; the DTO is then converted to a list of views and reduced to one profile.
    return commerceApiRepository.getUserPaymentProfile(userId)
        .retry(3)
        .map(UserPaymentProfileConverter::convertUserPaymentProfileDtoToView)
        .map(this::getUserPaymentProfileViewFrom);
  }
}
