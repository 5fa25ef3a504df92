/*
 * Pairs each country code with a currency code, with one row per country because countryCode is
 * unique.
 */
package com.calnovo.baseapplication.common.data.database.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField

data class CountriesDefaultCurrenciesTable(

	@DatabaseField(columnName = FIELD_ID, generatedId = true)
	var id: Int = 0,

	@DatabaseField(columnName = FIELD_COUNTRY_CODE, unique = true, uniqueIndex = true,
		dataType = DataType.STRING)
	var countryCode: String = "",

	@DatabaseField(columnName = FIELD_CURRENCY_CODE, dataType = DataType.STRING)
	var currencyCode: String = ""
)
