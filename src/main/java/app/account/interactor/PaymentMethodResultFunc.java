/*
 * Func1 used in addPaymentProfile's chain: it ignores the Boolean it receives and returns the
 * SavedPaymentMethod given to its constructor, passing both through keepSavedPaymentMethod on the
 * way.
 */
package app.account.interactor;

import app.catalog.dto.SavedPaymentMethod;

import rx.functions.Func1;

public final class PaymentMethodResultFunc implements Func1<Boolean, SavedPaymentMethod> {
    private final SavedPaymentMethod paymentMethod;
    public PaymentMethodResultFunc(SavedPaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
    @Override
    public final SavedPaymentMethod call(Boolean t1) {
       SavedPaymentMethod paymentMethod = this.paymentMethod;
       PaymentMethodInteractorImpl.keepSavedPaymentMethod(paymentMethod, t1);
       return paymentMethod;
    }
}
