package app.authentication.presenter

import app.auth.view2.ZenithSignUpView

/**
 * Bound, zero-argument reference to ZenithSignUpView.onUnexpectedError.
 */
class UnexpectedErrorReference(receiver: ZenithSignUpView) :
        kotlin.jvm.internal.FunctionReference(0, receiver),
        kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun getName(): kotlin.String = "onUnexpectedError"

    override fun getOwner(): kotlin.reflect.KDeclarationContainer = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ZenithSignUpView::class.java)

    /**
     * The descriptor has to match the no-argument void method.
     */
    override fun getSignature(): kotlin.String = "onUnexpectedError()V"

    override fun invoke() {
        (this.receiver as ZenithSignUpView).onUnexpectedError()
    }
}
