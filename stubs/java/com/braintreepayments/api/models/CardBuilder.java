/* Stand-in for Braintree's CardBuilder (Braintree Android SDK 2.x): the card fields to tokenize. */
package com.braintreepayments.api.models;

public class CardBuilder {

    public String number, cvv, firstName, lastName, expirationMonth, expirationYear;

    public CardBuilder cardNumber(String number) {
        this.number = number;
        return this;
    }

    public CardBuilder cvv(String cvv) {
        this.cvv = cvv;
        return this;
    }

    public CardBuilder firstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public CardBuilder lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public CardBuilder expirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
        return this;
    }

    public CardBuilder expirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
        return this;
    }
}
