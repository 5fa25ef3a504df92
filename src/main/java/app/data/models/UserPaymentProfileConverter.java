/*
 * Turns saved payment method DTOs into UserPaymentProfile models through the shared
 * UserPaymentProfileMapper instance, for one item or a whole list.
 */
package app.data.models;

import app.catalog.dto.SavedPaymentMethod;

import com.calnovo.baseapplication.common.presentation.settings.model.mapping.UserPaymentProfileMapper;

import java.util.List;

/**
 * These methods convert from DTO objects to view models.
 */
public class UserPaymentProfileConverter {

  /**
   * Java picks this overload or the single-item one by argument type.
   */
  public static List<UserPaymentProfile> convertUserPaymentProfileDtoToView(
      List<SavedPaymentMethod> paymentProfileDtos) {
    return UserPaymentProfileMapper.INSTANCE.map(paymentProfileDtos);
  }

  public static UserPaymentProfile convertUserPaymentProfileDtoToView(
      SavedPaymentMethod paymentProfileDto) {
    return UserPaymentProfileMapper.INSTANCE.map(paymentProfileDto);
  }
}
