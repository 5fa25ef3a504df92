/*
 * A one-method contract for setting up injection, leaving when and how it happens to the
 * implementer.
 */
package app.navigation.injection

interface Initializer {
    fun initializeInjector()
}
