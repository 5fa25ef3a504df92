/*
 * Stand-in for Google Play Billing Library 1.x (com.android.billingclient.api), which is not served
 * (the served 4.0 has another API). There is no store behind it: it connects and answers unpaid, that
 * is no purchase and no purchase history. It knows the products the store has set up for the app, read
 * from the product listing /billing/products.json (stubs/resources/billing), and answers their details
 * as Play does. Only a test's own call (completePurchase, addSkuDetails) may set a purchase or add a
 * product. Only the members the app calls.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    /** Response codes of the billing library. */
    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;

        private BillingResponse() {
        }
    }

    private final PurchasesUpdatedListener listener;
    private final List<Purchase> purchases = new ArrayList<>();
    private final List<SkuDetails> skuDetails = listedProducts();
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** The products of the listing, each as Play's SKU details JSON. */
    private static List<SkuDetails> listedProducts() {
        try (InputStream in = BillingClient.class.getResourceAsStream("/billing/products.json")) {
            if (in == null) {
                throw new IllegalStateException("/billing/products.json is not on the class path");
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, read);
            }
            JSONArray listed = new JSONObject(new String(text.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("products");
            List<SkuDetails> products = new ArrayList<>();
            for (int i = 0; i < listed.length(); i++) {
                products.add(new SkuDetails(listed.getJSONObject(i).toString()));
            }
            return products;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("The product listing /billing/products.json could not be read", e);
        }
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here; the library needs it to reach the Play service.
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready at once and answered before this returns; the library binds to the Play service
        // first and calls back later, and this stub never reports a disconnect.
        ready = true;
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    /** Answers the details of the requested products of that type that the listing (or a test) holds. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(BillingResponse.SERVICE_UNAVAILABLE, Collections.<SkuDetails>emptyList());
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : skuDetails) {
            if (params.getSkusList().contains(details.getSku()) && params.getSkuType().equals(details.getType())) {
                found.add(details);
            }
        }
        responseListener.onSkuDetailsResponse(BillingResponse.OK, found);
    }

    /**
     * Answers the purchases of that product type (inapp or subs, as the listing types their SKUs)
     * completed in this client; none unless a test completed one.
     */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        if (!ready) {
            responseListener.onPurchaseHistoryResponse(BillingResponse.SERVICE_UNAVAILABLE, null);
            return;
        }
        List<Purchase> history = new ArrayList<>();
        for (Purchase purchase : purchases) {
            for (SkuDetails details : skuDetails) {
                if (details.getSku().equals(purchase.getSku()) && details.getType().equals(skuType)) {
                    history.add(purchase);
                }
            }
        }
        responseListener.onPurchaseHistoryResponse(BillingResponse.OK, history);
    }

    /** No store can take a payment here: the flow always ends with billing unavailable. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        int responseCode = ready ? BillingResponse.BILLING_UNAVAILABLE : BillingResponse.SERVICE_UNAVAILABLE;
        if (listener != null) {
            listener.onPurchasesUpdated(responseCode, null);
        }
        return responseCode;
    }

    /** For tests only: a purchase made outside the app, reported as the store would report it. */
    public void completePurchase(Purchase purchase) {
        purchases.add(purchase);
        if (listener != null) {
            listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase));
        }
    }

    /** For tests only: a product the store would know. */
    public void addSkuDetails(SkuDetails details) {
        skuDetails.add(details);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null listener is accepted here; the library's build throws IllegalArgumentException
         * without one.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
