/*
 * Dagger module that builds one AppConfig from Resources and hands that same instance to the auth
 * options and settings interactor providers. All three are scoped @Singleton, so the component
 * builds each once and caches it.
 */
package app.di.factory

import android.content.res.Resources
import app.config.AppConfig
import app.account.interactor.AuthConfiguration
import app.account.interactor.ConfigurationAuthOptions
import app.account.interactor.SettingsInteractor
import app.account.interactor.SettingsInteractorImpl
import app.config.settings.AppConfiguration
import app.data.models.SettingsItemFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ConfigurationModule {

    @Provides
    @Singleton
    internal fun providesConfigurationRepository(resources: Resources): AppConfiguration {
        return AppConfig(resources)
    }

    @Provides
    @Singleton
    internal fun provideAuthenticationConfigurationInteractor(configurationRepository: AppConfiguration): AuthConfiguration {
        return ConfigurationAuthOptions(configurationRepository)
    }

    @Provides
    @Singleton
    internal fun provideSettingsConfigurationInteractor(
        resources: Resources,
        configurationRepository: AppConfiguration
    ): SettingsInteractor {
        // SettingsItemFactory is built here rather than injected, so only one exists, owned by the
        // singleton interactor.
        val settingsItemFactory = SettingsItemFactory(resources)
        return SettingsInteractorImpl(settingsItemFactory, configurationRepository)
    }
}
