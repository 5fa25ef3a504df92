/*
 * Declares conversions between configuration DTOs and two country tables: countries that require
 * consent, and each country's default currency. Both single items and lists are covered.
 * Mappers.getMapper supplies the implementation once, held in INSTANCE, and callers share that
 * object.
 */
package com.calnovo.baseapplication.common.data.database.mapper.mapping;

import app.catalog.dto.ConfigurationCountryDto;
import app.catalog.dto.ConfigurationCurrencyDto;

import com.calnovo.baseapplication.common.data.database.model.CountriesConsentRequiredTable;
import com.calnovo.baseapplication.common.data.database.model.CountriesDefaultCurrenciesTable;

import org.mapstruct.factory.Mappers;

import java.util.List;

/**
 * Interface to map entities to {@link app.catalog.dto.ConfigurationCountryDto} or {@link app.catalog.dto.ConfigurationCurrencyDto} and vice versa.
 */
public interface ProjectConfigurationDatabaseMapper {

  ProjectConfigurationDatabaseMapper INSTANCE = Mappers.getMapper(ProjectConfigurationDatabaseMapper.class);

  /**
   * Lists convert only from DTOs to table rows; reading rows back goes item by item through the
   * single-object map methods.
   */
  List<CountriesConsentRequiredTable> mapEntities(List<ConfigurationCountryDto> countries);

  List<CountriesDefaultCurrenciesTable> mapCurrencyEntities(List<ConfigurationCurrencyDto> currencies);

  ConfigurationCountryDto map(CountriesConsentRequiredTable country);

  CountriesConsentRequiredTable map(ConfigurationCountryDto data);

  ConfigurationCurrencyDto map(CountriesDefaultCurrenciesTable currency);

  CountriesDefaultCurrenciesTable map(ConfigurationCurrencyDto data);
}
