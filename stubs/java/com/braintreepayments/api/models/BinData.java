/*
 * Stand-in for Braintree's BinData (Braintree Android SDK 2.x). The issuing bank's data comes from
 * the gateway; without it the country of issuance is "Unknown", the SDK's own value for that case.
 */
package com.braintreepayments.api.models;

public class BinData {

    public String getCountryOfIssuance() {
        return "Unknown";
    }
}
