package com.calnovo.sdk.common

/**
 * Basic callback with a no operational behaviour.
 */
object NoOpCallback: (Any) -> Unit {
    /**
     * Ignores the argument, so it can stand in for any callback that returns nothing.
     */
    override fun invoke(it: Any) { /*empty*/ }

}
