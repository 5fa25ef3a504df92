/*
 * Converts catalog and webservice DTOs into purchase models field by field. Every method returns
 * null for null input. The list methods convert each element through the single-item overload,
 * keeping order and turning null elements into null. Nested currency, coupon, product and price
 * objects go through their own overloads. String ids are parsed with Integer.parseInt, and some
 * numeric ids are narrowed with an int cast.
 */
package com.calnovo.baseapplication.common.presentation.common.model.mapper;

import app.catalog.dto.IssueDto2;
import app.catalog.dto.IssueProduct;
import app.catalog.dto.Issue;
import com.calnovo.sdk.data.webservice.model.ProductDto;
import app.catalog.dto.ProductOffer;
import app.catalog.dto.ProductPrice;
import app.purchase.model.Issue2;
import app.purchase.model.Product;
import app.purchase.model.ProductOption;
import app.purchase.model.ProductPricing;

import java.util.ArrayList;
import java.util.List;

public class CydenexMapperImpl implements CydenexMapper {

  @Override
  public Product map(ProductDto productSubscription) {
    if (productSubscription == null) {
      return null;
    }

    Product product = new Product();

    product.setDescription(productSubscription.getDescription());
    // The cast narrows the id to int; if the source is a long, values past 2147483647 wrap, so
    // 2147483648 becomes -2147483648.
    product.setId((int) productSubscription.getId());
    product.setCode(productSubscription.getCode());
    product.setType(productSubscription.getType());
    product.setName(productSubscription.getName());
    product.setPublicationId(productSubscription.getPublicationId());
    product.setIssueId(productSubscription.getIssueId());
    product.setStatus(productSubscription.getStatus());
    product.setAvailabilityDate(productSubscription.getAvailabilityDate());
    product.setCredits(productSubscription.getCredits());

    return product;
  }

  @Override
  public List<ProductOption> mapSubscriptionsToPresentation(List<ProductOffer> list) {
    if (list == null) {
      return null;
    }

    // A fresh ArrayList, so changes to the result never touch the input list.
    List<ProductOption> list1 = new ArrayList<>();
    for (ProductOffer productOffer : list) {
      list1.add(map(productOffer));
    }

    return list1;
  }

  @Override
  public List<app.purchase.model.ProductPrice> map(List<ProductPrice> productPrices) {
    if (productPrices == null) {
      return null;
    }

    List<app.purchase.model.ProductPrice> list =
        new ArrayList<app.purchase.model.ProductPrice>();
    for (ProductPrice productPrice : productPrices) {
      list.add(map(productPrice));
    }

    return list;
  }

  @Override
  public app.purchase.model.ProductPrice map(ProductPrice productPrice) {
    if (productPrice == null) {
      return null;
    }

    app.purchase.model.ProductPrice productPrice1 =
        new app.purchase.model.ProductPrice();

    productPrice1.setId(productPrice.getId());
    productPrice1.setPublicationId(productPrice.getPublicationId());
    productPrice1.setProductId(productPrice.getProductId());
    productPrice1.setProductType(productPrice.getProductType());
    productPrice1.setDefaultProduct(productPrice.getDefaultProduct());
    productPrice1.setDisplayPrice(productPrice.getDisplayPrice());
    productPrice1.setTaxInclusiveDisplayPrice(productPrice.getTaxInclusiveDisplayPrice());
    productPrice1.setDisplayPriceAfterCoupon(productPrice.getDisplayPriceAfterCoupon());
    productPrice1.setTaxInclusiveDisplayPriceAfterCoupon(
        productPrice.getTaxInclusiveDisplayPriceAfterCoupon());
    // The currency goes through map(Currency2), so a null display currency stays null.
    productPrice1.setDisplayCurrency(map(productPrice.getDisplayCurrency()));
    productPrice1.setDistributionPlatform(productPrice.getDistributionPlatform());
    productPrice1.setTaxRate(productPrice.getTaxRate());
    // The coupon goes through map(Coupon); a price without a coupon gets a null coupon.
    productPrice1.setCoupon(map(productPrice.getCoupon()));
    productPrice1.setSku(productPrice.getSku());

    return productPrice1;
  }

  @Override
  public app.purchase.model.ProductPrice.Currency map(ProductPrice.Currency2 currency2) {
    if (currency2 == null) {
      return null;
    }

    app.purchase.model.ProductPrice.Currency currency21 =
        new app.purchase.model.ProductPrice.Currency();

    currency21.setSymbol(currency2.getSymbol());
    currency21.setName(currency2.getName());
    currency21.setCode(currency2.getCode());

    return currency21;
  }

  @Override
  public app.purchase.model.ProductPrice.Coupon map(ProductPrice.Coupon coupon) {
    if (coupon == null) {
      return null;
    }

    app.purchase.model.ProductPrice.Coupon coupon1 =
        new app.purchase.model.ProductPrice.Coupon();

    coupon1.setId(coupon.getId());
    coupon1.setName(coupon.getName());
    coupon1.setType(coupon.getType());
    coupon1.setAmountOne(coupon.getAmountOne());
    coupon1.setAmountTwo(coupon.getAmountTwo());
    coupon1.setPriceCurrency(coupon.getPriceCurrency());
    coupon1.setCampaignId(coupon.getCampaignId());
    coupon1.setCampaignCode(coupon.getCampaignCode());

    return coupon1;
  }

  @Override
  public ProductOption map(ProductOffer productOffer) {
    if (productOffer == null) {
      return null;
    }

    ProductOption productOption = new ProductOption();

    // The same int narrowing as in map(ProductDto) applies to the offer's product id.
    productOption.setProductId((int) productOffer.getProductId());
    productOption.setDefaultProduct(productOffer.isDefaultProduct());
    productOption.setProduct(map(productOffer.getProduct()));

    List<app.purchase.model.ProductPrice> list = map(productOffer.getPrices());
    // map returns null only for a null price list; in that case setPrices is skipped and the
    // option keeps whatever prices it held on construction.
    if (list != null) {
      productOption.setPrices(list);
    }

    productOption.setAllowFreeTrial(productOffer.isAllowFreeTrial());

    return productOption;
  }

  @Override
  public ProductPricing map(IssueProduct issueProduct) {
    if (issueProduct == null) {
      return null;
    }

    ProductPricing productPricing = new ProductPricing();

    // Only currency, price and type are copied; any other IssueProduct fields are dropped.
    productPricing.setBaseCurrency(issueProduct.getBaseCurrency());
    productPricing.setBasePrice(issueProduct.getBasePrice());
    productPricing.setProductType(issueProduct.getProductType());

    return productPricing;
  }

  @Override
  public Issue2 map(Issue spec) {
    if (spec == null) {
      return null;
    }

    Issue2 spec2 = new Issue2();

    // The id is copied as is here, while the IssueDto2 overload parses it from a string.
    spec2.setId(spec.getId());
    // A null publication id leaves the default untouched. "12" becomes 12, but a non-numeric value
    // such as "abc" throws NumberFormatException.
    if (spec.getPublicationId() != null) {
      spec2.setPublicationId(Integer.parseInt(spec.getPublicationId()));
    }
    spec2.setName(spec.getName());
    spec2.setCoverImage(spec.getCoverImage());

    return spec2;
  }

  @Override
  public Issue2 map(IssueDto2 spec) {
    if (spec == null) {
      return null;
    }

    Issue2 spec2 = new Issue2();

    // The id is a string in this DTO and is parsed like the publication id, so "7" becomes 7 and a
    // non-numeric id throws.
    if (spec.getId() != null) {
      spec2.setId(Integer.parseInt(spec.getId()));
    }
    if (spec.getPublicationId() != null) {
      spec2.setPublicationId(Integer.parseInt(spec.getPublicationId()));
    }
    spec2.setName(spec.getName());
    spec2.setCoverImage(spec.getCoverImage());
    // Only this overload copies the publication name; Issue2 objects built from Issue leave it
    // unset.
    spec2.setPublicationName(spec.getPublicationName());

    return spec2;
  }
}
