/*
 * Decides category visibility by passing the question straight to the app configuration; it keeps
 * no state.
 */
package app.account.interactor

import app.config.settings.AppConfiguration

class CategoriesVisibilityImpl(
        private val configurationRepository: AppConfiguration
) : CategoryVisibility {

    override fun shouldShowCategories(): Boolean {
        return configurationRepository.shouldShowCategories()
    }
}
