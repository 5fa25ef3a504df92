/*
 * Copies SavedPaymentMethod data into new UserPaymentProfile objects, either one item or a whole
 * list, and the list method reuses the single-item method for each element. Null input gives null
 * output at both levels, and no value is checked or changed along the way.
 */
package com.calnovo.baseapplication.common.presentation.settings.model.mapping;

import app.catalog.dto.SavedPaymentMethod;
import app.data.models.UserPaymentProfile;

import java.util.ArrayList;
import java.util.List;

public class UserPaymentProfileMapperImpl implements UserPaymentProfileMapper {

    @Override
    public UserPaymentProfile map(SavedPaymentMethod savedPaymentMethod) {
        if (savedPaymentMethod == null) {
            return null;
        }

        UserPaymentProfile userPaymentProfile = new UserPaymentProfile();

        userPaymentProfile.setId(savedPaymentMethod.getId());
        userPaymentProfile.setUserId(savedPaymentMethod.getUserId());
        userPaymentProfile.setEmail(savedPaymentMethod.getEmail());
        userPaymentProfile.setFirstname(savedPaymentMethod.getFirstname());
        userPaymentProfile.setLastname(savedPaymentMethod.getLastname());
        userPaymentProfile.setAddress(savedPaymentMethod.getAddress());
        userPaymentProfile.setCity(savedPaymentMethod.getCity());
        userPaymentProfile.setPostalCode(savedPaymentMethod.getPostalCode());
        userPaymentProfile.setCountryCode(savedPaymentMethod.getCountryCode());
        userPaymentProfile.setProvinceCode(savedPaymentMethod.getProvinceCode());
        userPaymentProfile.setPaymentHandler(savedPaymentMethod.getPaymentHandler());
        userPaymentProfile.setType(savedPaymentMethod.getType());
        userPaymentProfile.setProvider(savedPaymentMethod.getProvider());
        userPaymentProfile.setLast4(savedPaymentMethod.getLast4());
        userPaymentProfile.setProjectId(savedPaymentMethod.getProjectId());
        userPaymentProfile.setVersion(savedPaymentMethod.getVersion());
        userPaymentProfile.setCreatedAt(savedPaymentMethod.getCreatedAt());
        userPaymentProfile.setLastUsedAt(savedPaymentMethod.getLastUsedAt());
        userPaymentProfile.setCardHolderName(savedPaymentMethod.getCardHolderName());
        userPaymentProfile.setExpirationMonth(savedPaymentMethod.getExpirationMonth());
        userPaymentProfile.setExpirationYear(savedPaymentMethod.getExpirationYear());
        userPaymentProfile.setEmailPaypal(savedPaymentMethod.getEmailPaypal());

        return userPaymentProfile;
    }

    @Override
    public List<UserPaymentProfile> map(List<SavedPaymentMethod> savedPaymentMethodList) {
        // A null list returns null rather than an empty list, so callers must check for it; an
        // empty list gives a new empty list.
        if (savedPaymentMethodList == null) {
            return null;
        }

        List<UserPaymentProfile> list = new ArrayList<UserPaymentProfile>();
        // Order is kept and null elements stay as null entries, because map(null) returns null:
        // [a, null] becomes [profile of a, null].
        for (SavedPaymentMethod savedPaymentMethod : savedPaymentMethodList) {
            list.add(map(savedPaymentMethod));
        }

        return list;
    }
}
