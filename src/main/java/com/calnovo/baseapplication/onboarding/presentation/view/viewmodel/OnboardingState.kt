package com.calnovo.baseapplication.onboarding.presentation.view.viewmodel

import com.calnovo.baseapplication.onboarding.presentation.model.OnboardingStep

/**
 * What the onboarding screen renders: the steps to page through, or the move to the default tab.
 */
sealed class OnboardingState {

    class StepsLoadedState(val steps: List<OnboardingStep>) : OnboardingState()

    /**
     * Carries no data, so one shared instance serves every navigation.
     */
    object NavigateToDefaultState : OnboardingState()
}
