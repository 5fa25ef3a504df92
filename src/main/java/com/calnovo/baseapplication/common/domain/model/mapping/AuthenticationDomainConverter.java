/*
 * Static entry points that hand account DTOs to the shared AuthenticationDomainMapper, so callers
 * need no mapper instance; null input gives null, because the mapper returns null for it.
 */
package com.calnovo.baseapplication.common.domain.model.mapping;

import app.catalog.dto.CydenexAccount;
import app.catalog.dto.UserAccount;

import com.calnovo.baseapplication.common.data.database.model.UserTable;
import com.calnovo.baseapplication.common.domain.model.mapper.AuthenticationDomainMapper;

public class AuthenticationDomainConverter {

    public static UserTable convert(CydenexAccount cydenexAccount) {
        return AuthenticationDomainMapper.INSTANCE.map(cydenexAccount);
    }

    public static UserTable convert(UserAccount user) {
        return AuthenticationDomainMapper.INSTANCE.map(user);
    }

}
