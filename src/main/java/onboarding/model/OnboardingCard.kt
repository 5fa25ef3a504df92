package onboarding.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * One onboarding card: texts, artwork and the two colours of its background gradient.
 */
data class OnboardingCard(
    val title: String,
    val subtitle: String,
    @DrawableRes val image: Int,
    @ColorRes val colorResStart: Int,
    @ColorRes val colorResEnd: Int
)
