/*
 * Wraps the Android Resources object in four data sources, for countries, general resources,
 * third-party licences and date options, each built straight from the Resources argument.
 */
package app.di.factory

import android.content.res.Resources
import app.locale.data.CountryDataSource
import app.locale.data.DateOptionsProvider
import app.locale.data.ResourceProvider
import app.locale.data.ThirdPartyLicenseSource
import app.locale.resources.AndroidDateDataSource
import app.locale.resources.AndroidLicenseDataSource
import app.locale.resources.AndroidLocationDataSource
import app.locale.resources.AndroidResourceProvider
import javax.inject.Singleton

class ResourcesRepositoryModule {
    /**
     * Marked with the javax.inject Singleton scope, like the other three methods, so an injector
     * that honours it keeps one instance per component.
     */
    @Singleton
    internal fun providesCountriesRepository(resources: Resources): CountryDataSource {
        return AndroidLocationDataSource(resources)
    }

    @Singleton
    internal fun providesResourcesRepository(resources: Resources): ResourceProvider {
        return AndroidResourceProvider(resources)
    }

    @Singleton
    internal fun providesThirdPartyLicenseRepository(resources: Resources): ThirdPartyLicenseSource {
        return AndroidLicenseDataSource(resources)
    }

    @Singleton
    internal fun providesTimesRepository(resources: Resources): DateOptionsProvider {
        return AndroidDateDataSource(resources)
    }
}
