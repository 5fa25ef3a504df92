package app.authentication.presenter

import app.auth.view2.ZenithSignUpView

/**
 * Bound reference to ZenithSignUpView.onAuthenticationFailed with arity 2, so the view can serve
 * as a two-string callback.
 */
class AuthenticationFailedReference(receiver: ZenithSignUpView) :
        kotlin.jvm.internal.FunctionReference(2, receiver),
        kotlin.jvm.functions.Function2<String, String, kotlin.Unit> {
    override fun getName(): kotlin.String = "onAuthenticationFailed"

    override fun getOwner(): kotlin.reflect.KDeclarationContainer = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ZenithSignUpView::class.java)

    /**
     * The JVM descriptor has to match the target method: two Strings, returning void.
     */
    override fun getSignature(): kotlin.String = "onAuthenticationFailed(Ljava/lang/String;Ljava/lang/String;)V"

    override fun invoke(p1: kotlin.String, p2: kotlin.String) {
        (this.receiver as ZenithSignUpView).onAuthenticationFailed(p1, p2)
    }
}
