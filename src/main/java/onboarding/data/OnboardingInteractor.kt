/*
 * Contract for building onboarding cards and recording that onboarding was seen.
 */
package onboarding.data

import onboarding.model.OnboardingCard

interface OnboardingInteractor {
    fun getOnboardingData(): List<OnboardingCard>
    fun saveOnboardingPrefs()
}
