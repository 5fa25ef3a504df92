/*
 * Base LinearLayout for an auth button. A subclass sets the text and layout resource fields and
 * then calls customize. customize inflates that layout into this view, sets the button text and
 * wires the click to the listener. The fields must be set before customize, because it reads them
 * only then.
 */
package app.auth.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.resource.ids.ViewIds
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.ViewTypeProvider
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.CalnovoConversionButton

abstract class AuthButtonView(
    context: Context,
    protected val paramSourceScreen: String
) : LinearLayout(context), ViewTypeProvider {

    protected var buttonTextResId = R.string.sign_in_button
    protected var buttonLayoutResId = R.layout.view_auth_button
    private var authButtonAction: AuthButtonListener? = null

    /**
     * Before customize has inflated the layout, findViewById returns null and this does nothing.
     */
    fun changeBackgroundStyle(isPrimary: Boolean) {
        if (isPrimary) findViewById<CalnovoConversionButton>(ViewIds.view_auth_button_b)?.setButtonAsPrimary(context)
        else findViewById<CalnovoConversionButton>(ViewIds.view_auth_button_b)?.setButtonAsSecondary(context)
    }

    protected open fun customize(context: Context, authButtonAction: AuthButtonListener?) {
        this.authButtonAction = authButtonAction
        LayoutInflater.from(context).inflate(buttonLayoutResId, this, true)
        findViewById<CalnovoConversionButton>(ViewIds.view_auth_button_b)?.text = context.getString(buttonTextResId)
        findViewById<CalnovoConversionButton>(ViewIds.view_auth_button_b)?.setOnClickListener {
            // The click reads the stored field, so a null listener turns the click into a no-op.
            this.authButtonAction?.let {
                it.trackEvent(paramSourceScreen)
                it.onAuthLoginClicked()
            }
        }
    }

    abstract fun initializeInjector()
}
