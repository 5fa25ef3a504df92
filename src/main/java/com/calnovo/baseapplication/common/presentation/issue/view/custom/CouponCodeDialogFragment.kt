/*
 * Shows a dialog where the user enters a coupon code. The apply button's listener calls
 * sendCoupon, which reports the code to the registered listener, blocks cancelling, and replaces
 * the input and button with a loading button. The host then reports the outcome. onCouponCodeError
 * shows an error, and after the delay a runnable restores the input. dismissAfterCouponApplied
 * switches the loading button to its added look, and a delayed runnable dismisses the dialog. The
 * view fields are null until onCreateView fills them, which is why every access uses a safe call.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.custom

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.audiencemedia.app483.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible

class CouponCodeDialogFragment : DialogFragment() {
    /**
     * Delay in milliseconds that both the error-restore runnable and the dismiss runnable wait
     * before running.
     */
    private val BUTTON_HANDLER_DELAY: Long = 500
    /**
     * Set through setCouponCodeActionsListener. When it is unset, sendCoupon still shows the
     * loading state but reports the code to nobody.
     */
    private var couponCodeActionsListener: CouponCodeActionsListener? = null
    /**
     * Internal so that the click listener and the delayed runnables can reach these views.
     */
    internal var couponEditInput: TextInputEditText? = null
    internal var couponInputLayout: TextInputLayout? = null
    internal var applyButton: Button? = null
    internal var loadingButton: CouponLoadingButton? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title bar; the window feature is requested here, before any content is set.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Size and animation are applied once the dialog and its window exist.
        initializingAnimationsAndDialogSize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.dialog_fragment_coupon_code, container,
                false)

        applyButton = view.findViewById(R.id.apply_coupon)
        loadingButton = view.findViewById(R.id.loading_button)
        couponInputLayout = view.findViewById(R.id.add_coupon_input)
        couponEditInput = view.findViewById(R.id.coupon_edit_input)

        applyButton?.setOnClickListener(ApplyButtonClickListener(this))

        // Puts the views in the input state: no error, field and apply button shown, loading
        // button hidden and preset to loading mode.
        initializeViews()

        return view
    }

    internal fun sendCoupon(coupon: String) {
        couponCodeActionsListener?.onCouponCodeSubmitted(coupon)
        // The dialog cannot be cancelled while a result is pending; onCouponCodeError makes it
        // cancellable again.
        isCancelable = false
        initCouponInputError()
        applyButton?.setGone()
        couponInputLayout?.setGone()
        loadingButton?.setVisible()
    }

    /**
     * The error text stays set when the delayed runnable re-shows the field, so the user sees the
     * message beside the input.
     */
    fun onCouponCodeError() {
        isCancelable = true
        couponInputLayout?.isErrorEnabled = true
        couponInputLayout?.error = getString(R.string.wrong_coupon_error)
        Handler().postDelayed(CouponDialogErrorRunnable(this), BUTTON_HANDLER_DELAY)
    }

    fun dismissAfterCouponApplied() {
        // Clears the entered code before the delayed dismissal.
        couponEditInput?.text?.clear()
        loadingButton?.setCouponAddedMode()
        Handler().postDelayed(CouponDialogDismissRunnable(this), BUTTON_HANDLER_DELAY)
    }

    private fun initializeViews() {
        initCouponInputError()
        applyButton?.setVisible()
        couponInputLayout?.setVisible()
        loadingButton?.setGone()
        loadingButton?.setLoadingMode()
    }

    private fun initializingAnimationsAndDialogSize() {
        val window = dialog!!.window
        val windowParams: WindowManager.LayoutParams = window!!.attributes

        // Width comes from a dimension resource and height wraps the content, so the dialog grows
        // with the error text.
        windowParams.width = resources.getDimensionPixelOffset(R.dimen.base_fragment_dialog_with)
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.windowAnimations = R.style.AddCouponCodeDialog

        dialog!!.window!!.attributes = windowParams
    }

    private fun initCouponInputError() {
        // Clears the message and then disables the error area, so no leftover error shows after a
        // reset or a resubmission.
        couponInputLayout?.error = null
        couponInputLayout?.isErrorEnabled = false
    }

    fun setCouponCodeActionsListener(couponCodeActionsListener: CouponCodeActionsListener) {
        this.couponCodeActionsListener = couponCodeActionsListener
    }

    interface CouponCodeActionsListener {
        fun onCouponCodeSubmitted(coupon: String)
    }

    companion object {

        val TAG = CouponCodeDialogFragment::class.java.simpleName

        fun newInstance(): CouponCodeDialogFragment {
            return CouponCodeDialogFragment()
        }
    }
}
