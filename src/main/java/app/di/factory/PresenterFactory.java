/*
 * Builds a FreePurchasePresenter through PaymentPresenterModule from a CheckoutView, a
 * PaymentInformationDeleter, a PaymentInfoStorage, a SubscriptionStatusInteractor and a Navigator.
 * get() hands the stored providers to provideInstance, which resolves each once in that order, and
 * the proxy method calls the module and throws NullPointerException if it returns null. The
 * CheckoutView slot takes any Provider<CheckoutView>, and ViewFactory3 yields that type from the
 * same module type.
 */
package app.di.factory;

import app.account.interactor.PaymentInfoStorage;
import app.account.interactor.PaymentInformationDeleter;
import app.account.interactor.SubscriptionStatusInteractor;
import app.navigation.Navigator;
import app.cydenex.contract.CheckoutView;
import app.cydenex.contract.FreePurchasePresenter;

import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory<FreePurchasePresenter> {
	private final PaymentPresenterModule module;

	/**
	 * Queried first in each get(); the view it returns goes in as the module's first argument.
	 */
	private final Provider<CheckoutView> viewProvider;

	private final Provider<PaymentInformationDeleter> interactorProvider;

	private final Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider;

	/**
	 * Typed SubscriptionStatusInteractor; it becomes the module's fourth argument, between the
	 * payment storage and the navigator.
	 */
	private final Provider<SubscriptionStatusInteractor> issueValidationStateInteractorProvider;

	private final Provider<Navigator> navigatorProvider;

	/**
	 * Stores the six references without resolving any provider.
	 */
	public PresenterFactory(PaymentPresenterModule module, Provider<CheckoutView> viewProvider,
	                        Provider<PaymentInformationDeleter> interactorProvider,
	                        Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider,
	                        Provider<SubscriptionStatusInteractor> issueValidationStateInteractorProvider,
	                        Provider<Navigator> navigatorProvider) {
		this.module = module;
		this.viewProvider = viewProvider;
		this.interactorProvider = interactorProvider;
		this.paymentInfoStorageInteractorProvider = paymentInfoStorageInteractorProvider;
		this.issueValidationStateInteractorProvider = issueValidationStateInteractorProvider;
		this.navigatorProvider = navigatorProvider;
	}

	public static PresenterFactory create(PaymentPresenterModule module,
	                                      Provider<CheckoutView> viewProvider,
	                                      Provider<PaymentInformationDeleter> interactorProvider,
	                                      Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider,
	                                      Provider<SubscriptionStatusInteractor> issueValidationStateInteractorProvider,
	                                      Provider<Navigator> navigatorProvider) {
		return new PresenterFactory(module, viewProvider, interactorProvider, paymentInfoStorageInteractorProvider, issueValidationStateInteractorProvider, navigatorProvider);
	}

	public static FreePurchasePresenter provideInstance(PaymentPresenterModule module,
	                                                    Provider<CheckoutView> viewProvider,
	                                                    Provider<PaymentInformationDeleter> interactorProvider,
	                                                    Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider,
	                                                    Provider<SubscriptionStatusInteractor> issueValidationStateInteractorProvider,
	                                                    Provider<Navigator> navigatorProvider) {
		// Each provider's get() is called once per presenter, so two calls to get() ask for a view
		// twice; whether those views are the same object depends on the view provider.
		return proxyProvidePresenter$app_release(module, viewProvider.get(), interactorProvider.get(), paymentInfoStorageInteractorProvider.get(), issueValidationStateInteractorProvider.get(), navigatorProvider.get());
	}

	public static FreePurchasePresenter proxyProvidePresenter$app_release(
			PaymentPresenterModule instance, CheckoutView view,
			PaymentInformationDeleter interactor, PaymentInfoStorage paymentInfoStorageInteractor,
			SubscriptionStatusInteractor issueValidationStateInteractor, Navigator navigator) {
		// A null presenter from the module is turned into a NullPointerException with this message
		// rather than being returned.
		return dagger.internal.Preconditions.checkNotNull(instance.providePresenter$app_release(view, interactor, paymentInfoStorageInteractor, issueValidationStateInteractor, navigator), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public FreePurchasePresenter get() {
		return provideInstance(module, viewProvider, interactorProvider, paymentInfoStorageInteractorProvider, issueValidationStateInteractorProvider, navigatorProvider);
	}
}
