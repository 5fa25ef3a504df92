/*
 * Declares conversions from two account DTO types into the UserTable database row; callers reach
 * them through the shared INSTANCE.
 */
package com.calnovo.baseapplication.common.domain.model.mapper;

import app.catalog.dto.CydenexAccount;
import app.catalog.dto.UserAccount;

import com.calnovo.baseapplication.common.data.database.model.UserTable;

import org.mapstruct.factory.Mappers;

public interface AuthenticationDomainMapper {

    /**
     * Mappers.getMapper loads the class named after this interface plus Impl, so renaming either
     * one breaks the lookup when this interface initializes.
     */
    AuthenticationDomainMapper INSTANCE = Mappers.getMapper(AuthenticationDomainMapper.class);

    UserTable map(CydenexAccount account);
    UserTable map(UserAccount account);
}
