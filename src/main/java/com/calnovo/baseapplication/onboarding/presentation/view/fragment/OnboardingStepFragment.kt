package com.calnovo.baseapplication.onboarding.presentation.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.onboarding.presentation.model.OnboardingStep

/**
 * Shows one onboarding step: artwork, title and subtitle, centred over the pager's gradient.
 */
class OnboardingStepFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // All content comes from the arguments, so a fragment created without newInstance throws
        // here.
        val arguments = requireArguments()
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ImageView(context).apply { setImageResource(arguments.getInt(ARG_IMAGE)) })
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                text = arguments.getString(ARG_TITLE)
            })
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                text = arguments.getString(ARG_SUBTITLE)
            })
        }
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_SUBTITLE = "ARG_SUBTITLE"
        private const val ARG_IMAGE = "ARG_IMAGE"

        /**
         * Only title, subtitle and image are passed. The step's colours are not, and this view
         * draws no background of its own.
         */
        fun newInstance(step: OnboardingStep) = OnboardingStepFragment().apply {
            // Arguments are restored when the system recreates the fragment; constructor
            // parameters would be lost.
            arguments = Bundle().apply {
                putString(ARG_TITLE, step.title)
                putString(ARG_SUBTITLE, step.subtitle)
                putInt(ARG_IMAGE, step.image)
            }
        }
    }
}
