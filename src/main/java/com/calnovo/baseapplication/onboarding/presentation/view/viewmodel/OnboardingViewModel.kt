package com.calnovo.baseapplication.onboarding.presentation.view.viewmodel

import com.calnovo.baseapplication.common.presentation.common.view.state.StateViewModel
import onboarding.data.OnboardingInteractor
import onboarding.mapper.OnboardingMapper

/**
 * Loads the onboarding steps when the state is first read; starting the app records that
 * onboarding was seen and asks for the default tab.
 */
class OnboardingViewModel(
    private val interactor: OnboardingInteractor,
    private val mapper: OnboardingMapper
) : StateViewModel<OnboardingState>() {

    override fun initialize() {
        // Reads and maps the steps synchronously, on whatever thread calls initialize.
        updateState(OnboardingState.StepsLoadedState(mapper.map(interactor.getOnboardingData())))
    }

    fun onStartApp() {
        // The seen flag is saved before the state changes, so it is stored by the time navigation
        // starts.
        interactor.saveOnboardingPrefs()
        updateState(OnboardingState.NavigateToDefaultState)
    }
}
