/*
 * Copies fields from account DTOs into new UserTable objects, returning null for null input
 * instead of throwing; the two sources fill different amounts of the row.
 */
package com.calnovo.baseapplication.common.domain.model.mapper;

import app.catalog.dto.CydenexAccount;
import app.catalog.dto.UserAccount;

import com.calnovo.baseapplication.common.data.database.model.UserTable;

public class AuthenticationDomainMapperImpl implements AuthenticationDomainMapper {

    public AuthenticationDomainMapperImpl() {
    }

    /**
     * Only id (taken from userId) and email are set; first name, last name and remote identifier
     * keep UserTable's defaults.
     */
    public UserTable map(CydenexAccount account) {
        if (account == null) {
            return null;
        } else {
            UserTable userTable = new UserTable();
            userTable.setId(account.getUserId());
            userTable.setEmail(account.getEmail());
            return userTable;
        }
    }

    /**
     * Copies id, email, both names and remote identifier; each call builds a new UserTable, so
     * results never share a row instance.
     */
    public UserTable map(UserAccount account) {
        if (account == null) {
            return null;
        } else {
            UserTable userTable = new UserTable();
            userTable.setId(account.getId());
            userTable.setEmail(account.getEmail());
            userTable.setFirstName(account.getFirstName());
            userTable.setLastName(account.getLastName());
            userTable.setRemoteIdentifier(account.getRemoteIdentifier());
            return userTable;
        }
    }
}
