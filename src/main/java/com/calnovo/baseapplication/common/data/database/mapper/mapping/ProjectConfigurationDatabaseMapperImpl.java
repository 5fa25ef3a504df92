/*
 * Implements the configuration mapper by copying the country code between DTOs and rows, plus the
 * currency code for default currencies. Each list method loops over its input and hands every
 * element to the matching single-object map. A null element therefore becomes a null entry rather
 * than being skipped. A null list or object always gives null.
 */
package com.calnovo.baseapplication.common.data.database.mapper.mapping;

import app.catalog.dto.ConfigurationCountryDto;
import app.catalog.dto.ConfigurationCurrencyDto;

import com.calnovo.baseapplication.common.data.database.model.CountriesConsentRequiredTable;
import com.calnovo.baseapplication.common.data.database.model.CountriesDefaultCurrenciesTable;

import java.util.ArrayList;
import java.util.List;

public class ProjectConfigurationDatabaseMapperImpl implements ProjectConfigurationDatabaseMapper {

  @Override
  public CountriesConsentRequiredTable map(ConfigurationCountryDto data) {
    if ( data == null ) {
      return null;
    }

    // Only the country code is copied onto the new row.
    CountriesConsentRequiredTable countriesConsentRequiredTable = new CountriesConsentRequiredTable();

    countriesConsentRequiredTable.setCountryCode( data.getCountryCode() );

    return countriesConsentRequiredTable;
  }

  @Override
  public List<CountriesDefaultCurrenciesTable> mapCurrencyEntities(List<ConfigurationCurrencyDto> currencies) {
    if ( currencies == null ) {
      return null;
    }

    // Preallocated to the input size; the result keeps input order and length, so three currency
    // DTOs give three rows in the same order.
    List<CountriesDefaultCurrenciesTable> list = new ArrayList<CountriesDefaultCurrenciesTable>( currencies.size() );
    for ( ConfigurationCurrencyDto configurationCurrencyDto : currencies ) {
      // The element's static type selects the map(ConfigurationCurrencyDto) overload.
      list.add( map( configurationCurrencyDto ) );
    }

    return list;
  }

  @Override
  public List<CountriesConsentRequiredTable> mapEntities(List<ConfigurationCountryDto> countries) {
    if ( countries == null ) {
      return null;
    }

    List<CountriesConsentRequiredTable> list = new ArrayList<CountriesConsentRequiredTable>( countries.size() );
    for ( ConfigurationCountryDto configurationCountryDto : countries ) {
      // The element's static type selects the map(ConfigurationCountryDto) overload.
      list.add( map( configurationCountryDto ) );
    }

    return list;
  }

  @Override
  public ConfigurationCountryDto map(CountriesConsentRequiredTable country) {
    if ( country == null ) {
      return null;
    }

    ConfigurationCountryDto configurationCountryDto = new ConfigurationCountryDto();

    configurationCountryDto.setCountryCode( country.getCountryCode() );

    return configurationCountryDto;
  }

  @Override
  public CountriesDefaultCurrenciesTable map(ConfigurationCurrencyDto data) {
    if ( data == null ) {
      return null;
    }

    CountriesDefaultCurrenciesTable countriesDefaultCurrenciesTable = new CountriesDefaultCurrenciesTable();

    countriesDefaultCurrenciesTable.setCountryCode( data.getCountryCode() );
    countriesDefaultCurrenciesTable.setCurrencyCode( data.getCurrencyCode() );

    return countriesDefaultCurrenciesTable;
  }

  /**
   * The returned DTO carries the country and currency codes read from the table.
   */
  @Override
  public ConfigurationCurrencyDto map(CountriesDefaultCurrenciesTable currency) {
    if ( currency == null ) {
      return null;
    }

    // Unlike the other directions, this DTO is built through its two-argument constructor, country
    // code first and currency code second; the arguments must stay in that order.
    ConfigurationCurrencyDto configurationCurrencyDto = new ConfigurationCurrencyDto( currency.getCountryCode(), currency.getCurrencyCode() );

    return configurationCurrencyDto;
  }
}
