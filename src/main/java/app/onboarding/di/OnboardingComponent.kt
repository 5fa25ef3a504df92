/*
 * Injector contract that supplies the onboarding activity with its dependencies.
 */
package app.onboarding.di

import com.calnovo.baseapplication.onboarding.presentation.view.activity.OnboardingActivity

interface OnboardingComponent {
    fun inject(activity: OnboardingActivity)
}
