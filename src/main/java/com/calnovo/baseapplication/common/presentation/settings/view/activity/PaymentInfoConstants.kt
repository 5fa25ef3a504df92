/*
 * Holds the intent extra keys and other string keys shared with PaymentInfoActivity.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

/**
 * Defines constants related to PaymentInfoActivity.
 */
object PaymentInfoConstants {
    /**
     * TAG is the activity's simple class name and is internal, so only this module sees it, while
     * the const keys are public.
     */
    internal val TAG = PaymentInfoActivity::class.java?.simpleName
    const val EXTRA_PARAM_PAYMENT_PROFILE_ACTION = "EXTRA_PARAM_PAYMENT_PROFILE_ACTION"
    const val EXTRA_PARAM_PAYMENT_SOURCE_SCREEN = "EXTRA_PARAM_PAYMENT_SOURCE_SCREEN"
    const val TRACK_ANALYTICS_ADD = "TRACK_ANALYTICS_ADD"
    const val TRACK_ANALYTICS_EDIT = "TRACK_ANALYTICS_EDIT"
    const val PAYMENT_INFO_RESULT = "PAYMENT_INFO_RESULT"

}
