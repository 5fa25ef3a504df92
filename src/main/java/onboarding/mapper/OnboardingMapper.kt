package onboarding.mapper

import com.calnovo.baseapplication.onboarding.presentation.model.OnboardingStep
import onboarding.model.OnboardingCard

/**
 * Turns the interactor's cards into pager steps, keeping their order.
 */
class OnboardingMapper {

    fun map(card: OnboardingCard): OnboardingStep =
        OnboardingStep(card.title, card.subtitle, card.image, card.colorResStart, card.colorResEnd)

    /**
     * Gives one step per card in the same order. An empty list gives an empty list.
     */
    fun map(cards: List<OnboardingCard>): List<OnboardingStep> = cards.map { map(it) }
}
