/*
 * Stores one row per country code, because the unique index rejects a second row with the same
 * code.
 */
package com.calnovo.baseapplication.common.data.database.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField

data class CountriesConsentRequiredTable(

	@DatabaseField(columnName = FIELD_ID, generatedId = true)
	var id: Int = 0,

	@DatabaseField(columnName = FIELD_COUNTRY_CODE, unique = true, uniqueIndex = true,
		dataType = DataType.STRING)
	var countryCode: String = "",
)
