/*
 * Runs the sign-in fragment's auth-button setup once the options list has been laid out, then
 * unregisters itself.
 */
package app.auth.view2

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds

internal class AuthOptionsLayoutListener(
    private val recyclerView: RecyclerView,
    private val fragment: SignInFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.setupSpecificAuthButtons()
        // Removal goes through the view with this id inside recyclerView; if no such view is
        // found, the listener stays registered and runs again on the next layout.
        recyclerView.findViewById<RecyclerView>(ViewIds.fragment_signin_auth_options_rv)
            ?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(this)
    }
}
