package app.auth.list

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.auth.view.Auth0AuthView
import app.auth.view.Auth0SignUpLabelView
import app.auth.view.AuthButtonView
import app.auth.view.AuthLabelView
import app.auth.view.AuthenticationListener
import app.auth.view.FHPartialSignUpView
import app.auth.view.FHSignInView
import app.auth.view.FacebookAuthView
import app.auth.view.LoadingListener
import app.auth.view.RestorePurchasesButton
import app.auth.view.RestorePurchasesListener
import app.auth.view.PartnerSignInButton
import app.auth.view.PartnerSignUpButton
import app.auth.view.ZenithAuthView
import app.auth.view.ZenithSignInButton
import app.auth.view.ZenithSignUpButton

/**
 * @property BUTTON_ZENITH view corresponding to the Zenith button
 * @property BUTTON_FACEBOOK view corresponding to the Facebook button
 * @property BUTTON_AUTH0 view corresponding to the AuthO logo and description
 * @property BUTTON_FENRAVO view corresponding to the Fenravo button
 * @property BUTTON_RESTORE_PURCHASES view corresponding to the Google one
 * @property BUTTON_AUTH0_SIGNUP view corresponding to the AuthO 'Don't have an account? Sign up' option.
 * @property BUTTON_FENRAVO_SIGNUP view corresponding to the Fenravo 'Don't have an account? Sign up' option.
 * @property BUTTON_FH_PARTIAL_SIGNUP view corresponding to the FH partial signup option.
 * @property BUTTON_ZENITH_SIGNIN view corresponding to the Zenith 'Already have an account? Sign in' option.
 * @property BUTTON_ZENITH_SIGNUP view corresponding to the Zenith 'Don't have an account? Sign up' option.
 * @property BUTTON_FH_SIGNIN view corresponding to the FH 'Already have an account? Sign in' option.
 */
const val BUTTON_ZENITH = 0
/**
 * Each value doubles as a RecyclerView view type and as the entry stored in authOptions, so the
 * values must stay distinct; any value not listed here renders as a plain AppCompatButton.
 */
const val BUTTON_FACEBOOK = 1
const val BUTTON_AUTH0 = 2
const val BUTTON_FENRAVO = 3
const val BUTTON_RESTORE_PURCHASES = 4
const val BUTTON_AUTH0_SIGNUP = 5
const val BUTTON_FENRAVO_SIGNUP = 6
const val BUTTON_FH_PARTIAL_SIGNUP = 7
const val BUTTON_ZENITH_SIGNIN = 8
const val BUTTON_ZENITH_SIGNUP = 9
const val BUTTON_FH_SIGNIN = 10

/**
 * AuthOptionsAdapter is used to bind and configure the different Auth options.
 */
class AuthOptionsAdapter constructor(
    private val context: Context,
    private val authOptions: List<Int>,
    private val authButtonActionsListener: LoadingListener,
    private val trackingParamSourceScreen: String
) : RecyclerView.Adapter<AuthOptionViewHolder>() {

    override fun getItemCount(): Int = authOptions.size

    /**
     * The view type is the option constant itself, so a list holding the same option twice reuses
     * one view type, and both rows get the same kind of view.
     */
    override fun getItemViewType(position: Int): Int = authOptions[position]

    /**
     * Returns the first index holding the type, or -1 when the option is not in the list;
     * duplicates after the first are never found.
     */
    fun getButtonPositionByType(type: Int): Int {
        for (i in authOptions.indices) {
            if (type == authOptions[i]) {
                return i
            }
        }
        return -1
    }

    override fun onBindViewHolder(holder: AuthOptionViewHolder, position: Int) {
        holder.itemView.let { view ->
            when (view) {
                is FacebookAuthView,
                is AuthLabelView -> {
                    // empty
                }
                is AuthButtonView -> {
                    // This compares the adapter position, not the view type, with BUTTON_ZENITH
                    // (0), so only the row at index 0 gets the alternate background, whatever
                    // option sits there.
                    view.changeBackgroundStyle(position == BUTTON_ZENITH)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AuthOptionViewHolder {
        // A new view is built per holder and owns its own injected presenter, so every created
        // holder runs a full injection.
        val viewToDisplay = when (viewType) {
            BUTTON_ZENITH -> ZenithAuthView(context, trackingParamSourceScreen)
            // The listener is cast unchecked: if it does not also implement
            // AuthenticationListener, this throws ClassCastException when a Facebook row is
            // created.
            BUTTON_FACEBOOK -> FacebookAuthView(
                context,
                authButtonActionsListener as AuthenticationListener,
                trackingParamSourceScreen
            )
            BUTTON_AUTH0 -> Auth0AuthView(context, trackingParamSourceScreen)
            BUTTON_FENRAVO -> PartnerSignInButton(context, trackingParamSourceScreen)
            // Same unchecked cast: the listener must implement RestorePurchasesListener whenever
            // this option is in the list.
            BUTTON_RESTORE_PURCHASES -> RestorePurchasesButton(
                context,
                authButtonActionsListener as RestorePurchasesListener,
                trackingParamSourceScreen
            )
            BUTTON_AUTH0_SIGNUP -> Auth0SignUpLabelView(context, trackingParamSourceScreen)
            BUTTON_FENRAVO_SIGNUP -> PartnerSignUpButton(context, trackingParamSourceScreen)
            BUTTON_ZENITH_SIGNIN -> ZenithSignInButton(context, trackingParamSourceScreen)
            BUTTON_ZENITH_SIGNUP -> ZenithSignUpButton(context, trackingParamSourceScreen)
            BUTTON_FH_PARTIAL_SIGNUP -> FHPartialSignUpView(context, trackingParamSourceScreen)
            BUTTON_FH_SIGNIN -> FHSignInView(context, trackingParamSourceScreen)
            else -> AppCompatButton(context)
        }
        return AuthOptionViewHolder(viewToDisplay)
    }
}
