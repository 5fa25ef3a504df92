package com.calnovo.baseapplication.common.data.webservice.mapper.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;

import app.purchase.model.ProductPrice;

/** Catalog prices as the service sends them become purchase-side prices, with currency and coupon converted. */
public class NewstandMapperTest {

    @Test
    public void pricesKeepAmountsAndConvertCurrencyAndCoupon() {
        // The second price has only an id and a currency code, so absent fields, the coupon among
        // them, also go through the mapper.
        String json = "[{\"id\":7,\"product_id\":3,\"display_price\":4.99,\"sku\":\"issue_7\","
                + "\"display_currency\":{\"code\":\"EUR\",\"name\":\"Euro\",\"symbol\":\"€\"},"
                + "\"coupon\":{\"id\":2,\"campaign_code\":\"SPRING\",\"amount_one\":1.5,\"currency_code\":\"EUR\"}},"
                + "{\"id\":8,\"display_currency\":{\"code\":\"USD\"}}]";
        // The anonymous TypeToken keeps the list's element type, so Gson builds price DTOs rather
        // than maps.
        List<app.catalog.dto.ProductPrice> dtos =
                new Gson().fromJson(json, new TypeToken<List<app.catalog.dto.ProductPrice>>() { }.getType());

        // mapPricesDto is a top-level Kotlin function, reached from Java through its file class.
        List<ProductPrice> prices = NewstandMapperKt.mapPricesDto(dtos);

        assertEquals(2, prices.size());
        ProductPrice price = prices.get(0);
        assertEquals(7, price.getId());
        // A delta of 0 demands exact equality. That holds here because each expected value is the
        // same literal the JSON carries.
        assertEquals(4.99, price.getDisplayPrice(), 0);
        assertEquals("issue_7", price.getSku());
        assertEquals("EUR", price.getDisplayCurrency().getCode());
        assertEquals("€", price.getDisplayCurrency().getSymbol());
        assertEquals("SPRING", price.getCoupon().getCampaignCode());
        assertEquals(1.5f, price.getCoupon().getAmountOne(), 0);
        // A price without a coupon keeps none rather than an empty one.
        assertNull(prices.get(1).getCoupon());
    }
}
