package app.init.startup

/**
 * Base interface for initializer type classes.
 */
interface Initializer {

    /**
     * Runs one startup step and returns nothing, so it signals no failure.
     */
    fun initialize()
}
