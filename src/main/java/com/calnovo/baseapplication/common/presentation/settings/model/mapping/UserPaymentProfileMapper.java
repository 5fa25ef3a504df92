/*
 * Declares the conversion from SavedPaymentMethod objects to UserPaymentProfile models; INSTANCE
 * comes from MapStruct's Mappers.getMapper, which loads the class named
 * UserPaymentProfileMapperImpl.
 */
package com.calnovo.baseapplication.common.presentation.settings.model.mapping;

import app.catalog.dto.SavedPaymentMethod;
import app.data.models.UserPaymentProfile;

import org.mapstruct.factory.Mappers;

import java.util.List;

public interface UserPaymentProfileMapper {

    UserPaymentProfileMapper INSTANCE = Mappers.getMapper(UserPaymentProfileMapper.class);

    UserPaymentProfile map(SavedPaymentMethod savedPaymentMethod);

    List<UserPaymentProfile> map(List<SavedPaymentMethod> savedPaymentMethodList);
}
