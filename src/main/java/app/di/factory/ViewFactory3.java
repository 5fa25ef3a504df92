/*
 * Yields a CheckoutView from PaymentPresenterModule with no other inputs; get() runs
 * provideInstance and the proxy method, which calls the module's no-argument view method and
 * throws NullPointerException if it returns null. That CheckoutView type is the first input
 * PresenterFactory asks for.
 */
package app.di.factory;

import app.cydenex.contract.CheckoutView;

public final class ViewFactory3 implements dagger.internal.Factory<CheckoutView> {
	private final PaymentPresenterModule module;

	public ViewFactory3(PaymentPresenterModule module) {
		this.module = module;
	}

	public static ViewFactory3 create(PaymentPresenterModule module) {
		return new ViewFactory3(module);
	}

	public static CheckoutView provideInstance(PaymentPresenterModule module) {
		return proxyProvideView$app_release(module);
	}

	public static CheckoutView proxyProvideView$app_release(PaymentPresenterModule instance) {
		return dagger.internal.Preconditions.checkNotNull(instance.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public CheckoutView get() {
		return provideInstance(module);
	}
}
