package app.auth.view2

import android.content.Context
import androidx.fragment.app.Fragment
import app.presenter.Destroyable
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
        // as? gives null for a host that is not an AuthenticationView, instead of throwing.
        onAuthenticationFragmentInteraction = context as? AuthenticationView
    }

    /**
     * The presenter of a fragment that has one; it is destroyed with the fragment.
     */
    open fun getPresenter(): Destroyable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Subclasses override getPresenter to have their presenter destroyed here, after the
        // fragment's own teardown.
        getPresenter()?.destroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that the fragment holds no reference to the activity after it detaches.
        onAuthenticationFragmentInteraction = null
    }
}
