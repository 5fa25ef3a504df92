package com.calnovo.baseapplication.common.data.database.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Row mapped by ORMLite to the "cydenex" table. cydenexId and projectId are each unique on
 * their own, not as a pair, so inserting a second row that repeats either value fails. Because
 * both default to 0, only one row can be saved with either left unset.
 */
@DatabaseTable(tableName = "cydenex")
data class CydenexTable(
  @DatabaseField(columnName = "id", generatedId = true)
  var id: Int = 0,

  @DatabaseField(columnName = "cydenex_id", dataType = DataType.INTEGER, uniqueIndex = true, unique = true)
  var cydenexId: Int = 0,

  @DatabaseField(columnName = "project_id", dataType = DataType.INTEGER, uniqueIndex = true, unique = true)
  var projectId: Int = 0,

  @DatabaseField(columnName = "type", dataType = DataType.INTEGER)
  var type: Int = 0,

  @DatabaseField(columnName = "name", dataType = DataType.STRING)
  var name: String? = null,

  @DatabaseField(columnName = "internal_name", dataType = DataType.STRING)
  var internalName: String? = null,

  @DatabaseField(columnName = "catalog_id", dataType = DataType.INTEGER)
  var catalogId: Int = 0,

  @DatabaseField(columnName = "description", dataType = DataType.STRING)
  var description: String? = null,

  @DatabaseField(columnName = "currency_code", dataType = DataType.STRING)
  var currencyCode: String? = null,

  @DatabaseField(columnName = "locale_code", dataType = DataType.STRING)
  var localeCode: String? = null,

  @DatabaseField(columnName = "language_code", dataType = DataType.STRING)
  var languageCode: String? = null,

  @DatabaseField(columnName = "country_name", dataType = DataType.STRING)
  var countryName: String? = null,

  @DatabaseField(columnName = "country_code", dataType = DataType.STRING)
  var countryCode: String? = null
) : BaseEntity()
