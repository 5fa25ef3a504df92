package com.calnovo.baseapplication.onboarding.presentation.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calnovo.baseapplication.onboarding.presentation.model.OnboardingStep
import com.calnovo.baseapplication.onboarding.presentation.view.fragment.OnboardingStepFragment

/**
 * One page per onboarding step, in the steps' order.
 */
class OnboardingPagerAdapter(
    fragmentManager: FragmentManager,
    private val steps: List<OnboardingStep>
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * An index outside the list throws. getCount keeps the pager within it.
     */
    override fun getItem(position: Int): Fragment = OnboardingStepFragment.newInstance(steps[position])

    override fun getCount(): Int = steps.size

    /**
     * Uses the same indexes as the pages, so a position gives the step shown there.
     */
    fun getOnboardingStep(position: Int): OnboardingStep = steps[position]
}
