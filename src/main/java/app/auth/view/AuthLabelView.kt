/*
 * Base LinearLayout for a text label that ends in a clickable action phrase. customize inflates
 * the layout resource into this view and writes "title action" into the title TextView. createLink
 * then makes the action part clickable, tracking and then notifying the listener. A subclass must
 * set the resource fields before calling customize.
 */
package app.auth.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.view.addClickableSpan
import app.resource.ids.ViewIds
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.ViewTypeProvider

abstract class AuthLabelView(
    context: Context,
    protected val paramSourceScreen: String
) : LinearLayout(context), ViewTypeProvider {

    protected var labelTitleResId = R.string.sign_up_title
    protected var labelActionResId = R.string.sign_up_button
    protected var labelLayoutResId = R.layout.view_auth_label
    private var authLabelAction: AuthLabelListener? = null

    /**
     * Uses the listener passed in rather than the stored field.
     */
    private fun createLink(authLabelAction: AuthLabelListener?) {
        val actionLabel = context.getString(labelActionResId)

        // This searches for the same action string that customize appended to the title, so it
        // must run after the text is set.
        findViewById<TextView>(ViewIds.auth_label_title)?.addClickableSpan(actionLabel) {
            authLabelAction?.trackEvent(paramSourceScreen)
            authLabelAction?.onAuthActionLabelClicked()
        }
    }

    protected open fun customize(context: Context, authLabelAction: AuthLabelListener?) {
        this.authLabelAction = authLabelAction
        val labelLayout = LayoutInflater.from(context).inflate(labelLayoutResId, this, true)
        // With attachToRoot true, inflate returns this view, so these RecyclerView params size the
        // view itself as a full-width list item.
        labelLayout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val labelTitle = context.getString(labelTitleResId)
        val labelAction = context.getString(labelActionResId)

        findViewById<TextView>(ViewIds.auth_label_title)?.text = "$labelTitle $labelAction"
        createLink(authLabelAction)
    }

    abstract fun initializeInjector()
}
