/*
 * Takes a fetched project configuration and stores its countries requiring consent and each
 * country's default currency in the interactor's repository, then emits true.
 */
package app.account.interactor

import app.catalog.dto.ProjectConfigurationDto
import rx.Observable
import rx.functions.Func1

internal class CountryConsentMapper(private val interactor: InitialDataInteractor) :
    Func1<ProjectConfigurationDto, Observable<Boolean>> {
    override fun call(configuration: ProjectConfigurationDto?): Observable<Boolean> {

        // A null configuration throws here, before anything is stored. The two inserts run in
        // order inside call, so if the second fails the first is already saved.
        val countriesRequired = configuration!!.countriesRequiringConsent
        interactor.projectConfigurationRepository.insertCountriesConsentRequired(countriesRequired)

        val countriesDefaultCurrency = configuration.countriesDefaultCurrencies
        interactor.projectConfigurationRepository.insertCountriesDefaultCurrency(
            countriesDefaultCurrency
        )

        return Observable.just(true)
    }
}
