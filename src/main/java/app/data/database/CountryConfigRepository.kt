/*
 * Reads and writes per-country configuration in two DAO-backed tables: one lists countries that
 * require explicit consent, and the other maps a country code to its default currency code. Each
 * method wraps its result in an rx Observable. An SQLException raised inside the try block becomes
 * an error Observable instead of being thrown. The insert methods first convert the incoming DTOs
 * to table entities with the shared mapper functions, then write each entity through
 * createOrUpdate.
 */
package app.data.database

import app.data.library.CountryRepository
import app.database.DatabaseHelper2
import app.catalog.dto.ConfigurationCountryDto
import app.catalog.dto.ConfigurationCurrencyDto
import com.calnovo.baseapplication.common.data.database.mapper.convertConfigurationCountriesDtos
import com.calnovo.baseapplication.common.data.database.mapper.convertConfigurationCurrenciesDtos
import java.sql.SQLException
import rx.Observable

/*
Default currencies are stored into CountriesDefaultCurrenciesTable using CountryConfigRepository.
 */
class CountryConfigRepository(private val databaseHelper: DatabaseHelper2) : CountryRepository {

    override fun countryRequiresExplicitConsent(countryCode: String): Observable<Boolean> =
        try {
            val queryBuilder =
                databaseHelper
                    .countriesConsentRequiredDao.queryBuilder()

            // The query itself runs later, on subscription inside defer, so the try block only
            // covers building it; the lookup emits true when at least one row carries this country
            // code.
            queryBuilder.where().eq("country_code", countryCode)

            Observable.defer { Observable.just(!queryBuilder.query().isEmpty()) }
        } catch (e: SQLException) {
            Observable.error(e)
        }

    override fun getDefaultCurrencyForCountry(countryCode: String): Observable<String> =
        try {
            val queryBuilder =
                databaseHelper
                    .countriesDefaultCurrenciesDao.queryBuilder()

            queryBuilder.where().eq("country_code", countryCode)
            // Unlike the consent lookup, this query runs at call time, so its failures land in the
            // catch below.
            val defaultCurrencyTable = queryBuilder.query()

            if (defaultCurrencyTable.isNotEmpty()) Observable.defer {
                Observable.just(defaultCurrencyTable[0].currencyCode)
            } else {
                // When no row matches, the method emits an empty code rather than an error.
                Observable.just("")
            }
        } catch (e: SQLException) {
            Observable.error(e)
        }

    override fun insertCountriesConsentRequired(countriesConsentRequired: List<ConfigurationCountryDto>): Observable<Boolean> =
        try {
            val queryBuilder =
                databaseHelper.countriesConsentRequiredDao
            val countriesConsentRequiredEntities =
                convertConfigurationCountriesDtos(countriesConsentRequired)

            var success = false
            val createOrUpdateStatuses = countriesConsentRequiredEntities.map { country ->
                queryBuilder.createOrUpdate(country)
            }

            createOrUpdateStatuses.forEach {
                // Each iteration overwrites success, so the emitted value reflects only the last
                // entity's status, and an empty list emits false.
                success = it.isCreated() || it.isUpdated()
            }

            Observable.defer { Observable.just<Boolean>(success) }
        } catch (e: SQLException) {
            Observable.error(e)
        }

    override fun insertCountriesDefaultCurrency(countriesDefaultCurrency: List<ConfigurationCurrencyDto>): Observable<Boolean> =
        try {
            val countriesCurrenciesDao = databaseHelper.countriesDefaultCurrenciesDao
            val countriesCurrenciesVO = convertConfigurationCurrenciesDtos(countriesDefaultCurrency)
            var success = false

            for (table in countriesCurrenciesVO) {
                // search for existing rows in the db
                val builder = countriesCurrenciesDao.queryBuilder()
                val where = builder.where()
                where.eq("country_code", table.countryCode)

                // the currency id exists, so it would have to be used for writing the database
                val tables = builder.query()
                if (tables.isNotEmpty()) {
                    // Copying the existing row's id makes createOrUpdate update that row rather
                    // than insert a second row for the same country.
                    table.id = tables[0].id
                }

                val createOrUpdateStatus = countriesCurrenciesDao.createOrUpdate(table)
                success = createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated()
            }

            Observable.defer { Observable.just(success) }
        } catch (e: SQLException) {
            Observable.error(e)
        }
}
