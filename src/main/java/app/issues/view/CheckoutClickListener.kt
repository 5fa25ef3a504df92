/*
 * Declares four parameterless click callbacks for the checkout actions.
 */
package app.issues.view

interface CheckoutClickListener {

    fun onClickCheckOut()

    fun onClickCheckOutAndRead()

    fun onClickAycrSubscription()

    fun onClickFreeTrial()
}
