/*
 * One-shot global layout listener: once the sign-up form has been laid out, it lets the fragment
 * bind its specific auth buttons, then unregisters itself from the extra-options list's tree
 * observer.
 */
package app.auth.view2

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app483.R

class ExtraAuthOptionsLayoutListener(private val fragment: SignUpFormFragment, private val extraAuthOptions: List<Int>)
    : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        fragment.setupSpecificAuthButtons()

        fragment.requireView().findViewById<RecyclerView>(R.id.fragment_signup_form_extra_auth_options_rv)?.apply {
            // Removing the listener after the first pass stops the button setup from rerunning on
            // every later layout.
            viewTreeObserver?.removeOnGlobalLayoutListener(this@ExtraAuthOptionsLayoutListener)
        }
    }
}
