/*
 * Stand-in for Braintree's Card (Braintree Android SDK 2.x): tokenizes a card locally instead of
 * at Braintree's gateway. The card is checked the way the gateway checks it (number by the Luhn
 * sum, CVV of 3 or 4 digits, expiry not past); a valid card gives a one-time nonce, an invalid one
 * an ErrorWithResponse with the gateway's legacy code. The nonce names the card's brand and last
 * four digits (what the gateway tells the app's backend about a nonce); nothing else leaves it.
 */
package com.braintreepayments.api;

import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.CardNonce;

import java.util.Calendar;
import java.util.UUID;

public class Card {

    private Card() {
    }

    /**
     * Listeners are called before this returns, on the caller's thread; the SDK calls them later,
     * once the gateway answers. Nothing reaches the network here.
     */
    public static void tokenize(BraintreeFragment fragment, CardBuilder cardBuilder) {
        String number = digits(cardBuilder.number);
        String cvv = digits(cardBuilder.cvv);
        String error = null;
        int code = 0;
        if (number.length() < 12 || number.length() > 19 || !luhn(number)) {
            error = "Credit card number is invalid";
            code = 81715;
        } else if (cvv.length() < 3 || cvv.length() > 4) {
            error = "CVV must be 4 digits for American Express and 3 digits for other card types";
            code = 81707;
        } else if (expired(cardBuilder.expirationMonth, cardBuilder.expirationYear)) {
            error = "Expiration date is invalid";
            code = 81710;
        }
        if (error != null) {
            BraintreeErrorListener listener = fragment.listener(BraintreeErrorListener.class);
            if (listener != null) {
                listener.onError(new ErrorWithResponse("{\"errors\":[{\"message\":\"" + error
                        + "\",\"extensions\":{\"legacyCode\":" + code + "}}]}", error));
            }
            return;
        }
        PaymentMethodNonceCreatedListener listener = fragment.listener(PaymentMethodNonceCreatedListener.class);
        if (listener != null) {
            listener.onPaymentMethodNonceCreated(
                    new CardNonce("tokencc_" + cardType(number) + "_" + number.substring(number.length() - 4)
                            + "_" + UUID.randomUUID().toString().replace("-", "")));
        }
    }

    /** The card brand by its number's leading digits. */
    private static String cardType(String number) {
        if (number.startsWith("4")) {
            return "Visa";
        } else if (number.matches("(5[1-5]|2[2-7]).*")) {
            return "MasterCard";
        } else if (number.matches("3[47].*")) {
            return "AMEX";
        } else if (number.matches("(6011|65).*")) {
            return "Discover";
        }
        return "Unknown";
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static boolean expired(String month, String year) {
        try {
            int y = Integer.parseInt(year.trim());
            int m = Integer.parseInt(month.trim());
            Calendar now = Calendar.getInstance();
            int thisYear = now.get(Calendar.YEAR);
            return m < 1 || m > 12 || y < thisYear || (y == thisYear && m < now.get(Calendar.MONTH) + 1);
        } catch (RuntimeException e) {
            return true;
        }
    }
}
