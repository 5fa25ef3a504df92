/*
 * Wraps libraryInteractor.increasePage as a function value, so each invoke advances the page and
 * returns the result.
 */
package app.account.interactor

internal class IncreasePageReference(private val libraryInteractor: LibraryInteractor) : () -> Int {
    override fun invoke(): Int {
        return libraryInteractor.increasePage()
    }
}
