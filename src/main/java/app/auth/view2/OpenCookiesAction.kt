/*
 * Callable action that asks the sign-up presenter to open the cookies page.
 */
package app.auth.view2

class OpenCookiesAction(private val fragment: SignUpFormFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.openSignUpCookies()
    }
}
