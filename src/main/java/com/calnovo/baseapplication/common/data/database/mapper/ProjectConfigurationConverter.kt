/*
 * Top-level helpers that pass lists of country and currency configuration DTOs to the shared
 * ProjectConfigurationDatabaseMapper instance. They return its results as consent-required and
 * default-currency table rows.
 */
package com.calnovo.baseapplication.common.data.database.mapper

import app.catalog.dto.ConfigurationCountryDto
import app.catalog.dto.ConfigurationCurrencyDto
import com.calnovo.baseapplication.common.data.database.mapper.mapping.ProjectConfigurationDatabaseMapper
import com.calnovo.baseapplication.common.data.database.model.CountriesConsentRequiredTable
import com.calnovo.baseapplication.common.data.database.model.CountriesDefaultCurrenciesTable

/**
 * Hands over the whole list in one call, so the result holds whatever mapEntities returns for it.
 */
fun convertConfigurationCountriesDtos(
    configurationCountriesDtos: List<ConfigurationCountryDto>
): List<CountriesConsentRequiredTable> =
    ProjectConfigurationDatabaseMapper.INSTANCE.mapEntities(configurationCountriesDtos)

fun convertConfigurationCurrenciesDtos(
    configurationCurrenciesDtos: List<ConfigurationCurrencyDto>
): List<CountriesDefaultCurrenciesTable> =
    ProjectConfigurationDatabaseMapper.INSTANCE.mapCurrencyEntities(configurationCurrenciesDtos)
