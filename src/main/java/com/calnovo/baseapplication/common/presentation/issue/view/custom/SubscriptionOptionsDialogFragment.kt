/*
 * Dialog that lists subscription options and legal links. newInstance packs the options and three
 * flags into the arguments Bundle. onViewCreated reads them back, picks the info text, wires the
 * terms and policy links, preselects a default option and binds the list adapter. A tap on an
 * option arrives through onOptionSelected, which schedules OptionSelectionTask. That task and the
 * link listeners reach the host only through onSubscriptionOptionListener, which onAttach sets
 * when the activity implements SubscriptionModesDialogListener and onDetach clears.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible
import app.issue.toc.list.SubscriptionOptionAdapter
import app.issue.toc.list.SubscriptionOptionListener
import com.facebook.R

class SubscriptionOptionsDialogFragment : DialogFragment(), SubscriptionOptionListener {

    /**
     * Initialized only in onViewCreated, and only when options are present. onOptionSelected and
     * onResume rely on that having already happened.
     */
    private lateinit var subscriptionOptionsAdapter: SubscriptionOptionAdapter
    private var subscriptionOptions: List<SubscriptionOption>? = null
    private var hasPrivacyPolicy: Boolean = false
    private var isGoogleIAPSupported: Boolean = false
    private var hasFreeTrialOption: Boolean = false

    /**
     * Internal so the task and click listener classes in this package can reach the host. It is
     * null while detached or when the activity does not implement the interface.
     */
    internal var onSubscriptionOptionListener: SubscriptionModesDialogListener? = null

    /**
     * Needs the fragment's view to exist, so call it only from onViewCreated or later, because
     * view!! throws otherwise.
     */
    private fun setInfoText(infoText: String) {
        view!!.findViewById<TextView>(ViewIds.subcription_info).text = infoText
        view!!.findViewById<TextView>(ViewIds.subcription_info).setVisible()
    }

    companion object {

        val TAG = SubscriptionOptionsDialogFragment::class.java.simpleName

        /**
         * Milliseconds between a tap and the listener callback plus dismissal.
         */
        const val SELECTOR_DELAY = 200L
        private const val SELECTED_OPTION_BY_DFAULT = 0

        const val ARGS_SUBS_OPT = "SUBS_OPT"
        const val ARGS_SUBS_PRIVACY = "SUBS_PRIVACY"
        const val ARGS_IS_GOOGLE_IAP_SUPPORTED = "IS_GOOGLE_IAP_SUPPORTED"
        const val ARGS_HAS_FREE_TRIAL = "HAS_FREE_TRIAL"

        /**
         * hasPoliciesFlag decides whether the privacy policy link and separator are shown. Options
         * are stored as a Parcelable array, which is why SubscriptionOption implements Parcelable.
         */
        fun newInstance(
            subscriptionOptions: List<SubscriptionOption>,
            hasPoliciesFlag: Boolean = false,
            isGoogleIAPSupported: Boolean,
            hasFreeTrialOption: Boolean
        ): SubscriptionOptionsDialogFragment {
            return SubscriptionOptionsDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray(ARGS_SUBS_OPT, subscriptionOptions.toTypedArray())
                    putBoolean(ARGS_SUBS_PRIVACY, hasPoliciesFlag)
                    putBoolean(ARGS_IS_GOOGLE_IAP_SUPPORTED, isGoogleIAPSupported)
                    putBoolean(ARGS_HAS_FREE_TRIAL, hasFreeTrialOption)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is SubscriptionModesDialogListener)
            onSubscriptionOptionListener = activity as SubscriptionModesDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(com.audiencemedia.app483.R.layout.dialog_fragment_subscription_options, container, false)

    override fun onDetach() {
        super.onDetach()
        onSubscriptionOptionListener = null
    }

    override fun onOptionSelected(selectedSubscription: SubscriptionOption) {
        subscriptionOptionsAdapter.unselectOldOption(selectedSubscription)
        // The Handler created here runs the callback and dismissal SELECTOR_DELAY later on the
        // calling thread's Looper. If the fragment detaches in the meantime, the task finds no
        // listener and does nothing.
        Handler().postDelayed(OptionSelectionTask(this, selectedSubscription), SELECTOR_DELAY)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row on each resume so the selected flags held in the options are redrawn.
        subscriptionOptionsAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each flag is false when its key is missing, since Bundle.getBoolean returns false for
        // absent keys.
        arguments?.run {
            hasPrivacyPolicy = getBoolean(ARGS_SUBS_PRIVACY)
            isGoogleIAPSupported = getBoolean(ARGS_IS_GOOGLE_IAP_SUPPORTED)
            hasFreeTrialOption = getBoolean(ARGS_HAS_FREE_TRIAL)
            subscriptionOptions = (getParcelableArray(ARGS_SUBS_OPT))?.toList() as List<SubscriptionOption>
        }

        // Free-trial text wins over the auto-renewal disclaimer. With both flags true, the trial
        // title is shown; with neither flag set, the info view is hidden.
        if (hasFreeTrialOption) {
            setInfoText(getString(com.audiencemedia.app483.R.string.multi_subscription_info_title))
        } else if (isGoogleIAPSupported) {
            val infoText: String = getString(com.audiencemedia.app483.R.string.multisubscription_autorenewal_disclaimer)
            setInfoText(infoText)
        } else {
            view.findViewById<TextView>(ViewIds.subcription_info).setGone()
        }

        view.findViewById<TextView>(ViewIds.terms_link).setOnClickListener(TermsClickListener(this))
        // Without this flag, the separator and policy link keep their layout visibility and get no
        // click listener.
        if (hasPrivacyPolicy) {
            view.findViewById<TextView>(ViewIds.terms_separator).setVisible()
            view.findViewById<TextView>(ViewIds.privacy_policy_link).setVisible()
            view.findViewById<TextView>(ViewIds.privacy_policy_link).setOnClickListener(PolicyClickListener(this))
        }
        subscriptionOptions?.run {
            var selected: MutableCollection<SubscriptionOption> = mutableListOf()

            // Collects options already marked selected. If there are none, the first option is
            // marked selected, which requires the list to be nonempty.
            for (option in this) {
                if (option.selected)
                    selected.add(option)

            }

            // Preselect the default option when none is selected yet
            if (selected.isEmpty()) subscriptionOptions!![SELECTED_OPTION_BY_DFAULT].selected = true

            subscriptionOptionsAdapter = SubscriptionOptionAdapter(
                this@run,
                this@SubscriptionOptionsDialogFragment,
                com.calnovo.sdk.R.drawable.rounded_rectangle_selected_bg,
                com.calnovo.sdk.R.drawable.rounded_rectangle_bg
            )

            // The RecyclerView needs both a layout manager and an adapter before rows appear. The
            // adapter is given this fragment as its SubscriptionOptionListener.
            view.findViewById<RecyclerView>(ViewIds.rv_subscription_options).layoutManager = LinearLayoutManager(context)
            view.findViewById<RecyclerView>(ViewIds.rv_subscription_options).adapter = subscriptionOptionsAdapter
            subscriptionOptionsAdapter.notifyDataSetChanged()
        }
    }
}
