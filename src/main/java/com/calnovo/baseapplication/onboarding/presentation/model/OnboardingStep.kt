package com.calnovo.baseapplication.onboarding.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * A page of the onboarding pager; the background runs from [colorResStart] at the top to
 * [colorResEnd] at the bottom.
 */
data class OnboardingStep(
    val title: String,
    val subtitle: String,
    @DrawableRes val image: Int,
    @ColorRes val colorResStart: Int,
    @ColorRes val colorResEnd: Int
)
