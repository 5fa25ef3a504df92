/*
 * Maps one row of the ORMLite "user" table, holding a user's names, email and remote identifier.
 */
package com.calnovo.baseapplication.common.data.database.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * id uses id = true rather than generatedId, so the caller must set it before saving. email starts
 * as an empty string, while the other text fields start as null.
 */
@DatabaseTable(tableName = "user")
data class UserTable(
  @DatabaseField(columnName = "id", id = true)
  var id: Long = 0,

  @DatabaseField(columnName = "email")
  var email: String? = "",

  @DatabaseField(columnName = "first_name")
  var firstName: String? = null,

  @DatabaseField(columnName = "last_name")
  var lastName: String? = null,

  @DatabaseField(columnName = "remote_identifier")
  var remoteIdentifier: String? = null
) : BaseEntity()
