/*
 * The requested class is never checked: every call builds an OnboardingViewModel from the
 * activity's injected interactor and mapper and casts it to T.
 */
package com.calnovo.baseapplication.onboarding.presentation.view.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.calnovo.baseapplication.onboarding.presentation.view.viewmodel.OnboardingViewModel

class OnboardingViewModelFactory(private val activity: OnboardingActivity) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OnboardingViewModel(activity.interactor, activity.mapper) as T
    }
}
