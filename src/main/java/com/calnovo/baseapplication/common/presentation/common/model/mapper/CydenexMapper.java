/*
 * Declares MapStruct conversions from catalog and webservice DTOs to purchase models. Many of them
 * share the name map, so Java picks the overload from the argument's static type.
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

import org.mapstruct.factory.Mappers;

import java.util.List;

public interface CydenexMapper {

  /**
   * Mappers.getMapper loads the implementing class named after the interface with an Impl suffix,
   * so CydenexMapperImpl must exist in this package.
   */
  CydenexMapper INSTANCE = Mappers.getMapper(CydenexMapper.class);

  app.purchase.model.ProductPrice.Coupon map(ProductPrice.Coupon value);

  ProductOption map(ProductOffer value);

  app.purchase.model.ProductPrice.Currency map(ProductPrice.Currency2 value);

  /**
   * Named differently from the other list overload, map(List<ProductPrice>), to keep the two list
   * conversions apart.
   */
  List<ProductOption> mapSubscriptionsToPresentation(List<ProductOffer> list);

  List<app.purchase.model.ProductPrice> map(List<ProductPrice> productPrices);

  app.purchase.model.ProductPrice map(ProductPrice productPrice);

  ProductPricing map(IssueProduct issueProduct);

  Product map(ProductDto productSubscription);

  Issue2 map(Issue spec);

  Issue2 map(IssueDto2 spec);
}
