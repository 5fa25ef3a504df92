package app.auth.view2

import android.content.Context
import androidx.fragment.app.Fragment
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationView

/**
 * Base of the authentication fragments: keeps the hosting AuthenticationView while attached, so the
 * fragments can navigate and report results through it.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Null when the host activity is not an AuthenticationView, or once the fragment is detached.
     */
    @JvmField
    var onAuthenticationFragmentInteraction: AuthenticationView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAuthenticationFragmentInteraction = context as? AuthenticationView
    }

    override fun onDetach() {
        super.onDetach()
        onAuthenticationFragmentInteraction = null
    }
}
