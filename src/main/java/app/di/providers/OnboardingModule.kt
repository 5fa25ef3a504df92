/*
 * Supplies the onboarding feature's dependencies: an interactor built from the user preferences,
 * app configuration and resource provider passed in, and a mapper. Each call constructs a new
 * instance, so nothing is cached or shared between callers.
 */
package app.di.providers

import app.config.settings.AppConfiguration
import app.locale.data.ResourceProvider
import app.preferences.UserPreferences
import onboarding.data.OnboardingInteractor
import onboarding.data.OnboardingInteractorImpl
import onboarding.mapper.OnboardingMapper

class OnboardingModule {

    internal fun provideInteractor(userManagerRepository: UserPreferences,
                                   configurationRepository: AppConfiguration,
                                   resourcesRepository: ResourceProvider): OnboardingInteractor {
        return OnboardingInteractorImpl(userManagerRepository, configurationRepository, resourcesRepository)
    }

    internal fun provideMapper(): OnboardingMapper {
        return OnboardingMapper()
    }
}
