/*
 * Builds the onboarding cards and records that the user has seen onboarding. The number of cards
 * comes from configuration, and each card's text, image and gradient colours come from resources.
 * Images are chosen for a tablet or phone layout, and saving only sets a preference flag.
 */
package onboarding.data

import app.config.settings.AppConfiguration
import app.locale.data.ResourceProvider
import app.preferences.*
import com.audiencemedia.app483.R
import onboarding.model.OnboardingCard

class OnboardingInteractorImpl(private val userManagerRepository: UserPreferences,
                               private val configurationRepository: AppConfiguration,
                               private val resourcesRepository: ResourceProvider) : OnboardingInteractor {

    override fun getOnboardingData(): List<OnboardingCard> {
        val onboardingCards = ArrayList<OnboardingCard>()
        // Read from a boolean resource, this flag picks the tablet or mobile illustration for
        // every card.
        val isTablet = resourcesRepository.getBoolean(R.bool.isTablet)
        val cards = configurationRepository.numberOnboardingCards

        val firstCardImage = if (isTablet) R.drawable.onboarding_step1_ilust_tablet else R.drawable.onboarding_step1_ilust_mobile
        val secondCardImage = if (isTablet) R.drawable.onboarding_step2_ilust_tablet else R.drawable.onboarding_step2_ilust_mobile
        val thirdCardImage = if (isTablet) R.drawable.onboarding_step3_ilust_tablet else R.drawable.onboarding_step3_ilust_mobile
        val fourthCardImage = if (isTablet) R.drawable.onboarding_step4_ilust_tablet else R.drawable.onboarding_step4_ilust_mobile

        // Cards are added cumulatively: a count of 2 adds steps 1 and 2, a count of 0 or less
        // returns an empty list, and any count above 4 still gives four cards because only four
        // steps exist.
        if (cards >= 1) onboardingCards.add(OnboardingCard(resourcesRepository.getString(R.string.onboarding_step1_title), resourcesRepository.getString(R.string.onboarding_step1_subtitle), firstCardImage, R.color.onboarding_step1_bg_start, R.color.onboarding_step1_bg_end))
        if (cards >= 2) onboardingCards.add(OnboardingCard(resourcesRepository.getString(R.string.onboarding_step2_title), resourcesRepository.getString(R.string.onboarding_step2_subtitle), secondCardImage, R.color.onboarding_step2_bg_start, R.color.onboarding_step2_bg_end))
        if (cards >= 3) onboardingCards.add(OnboardingCard(resourcesRepository.getString(R.string.onboarding_step3_title), resourcesRepository.getString(R.string.onboarding_step3_subtitle), thirdCardImage, R.color.onboarding_step3_bg_start, R.color.onboarding_step3_bg_end))
        if (cards >= 4) onboardingCards.add(OnboardingCard(resourcesRepository.getString(R.string.onboarding_step4_title), resourcesRepository.getString(R.string.onboarding_step4_subtitle), fourthCardImage, R.color.onboarding_step4_bg_start, R.color.onboarding_step4_bg_end))

        return onboardingCards
    }

    override fun saveOnboardingPrefs() {
        // This only sets the seen flag; nothing here ever clears it.
        userManagerRepository.hasSeenOnboarding = true
    }
}
