/*
 * Callable action that asks the sign-up presenter to open the publisher's terms.
 */
package app.auth.view2

class OpenPublisherTermsAction(private val fragment: SignUpFormFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.openSignUpPublisherTermsAndConditions()
    }
}
