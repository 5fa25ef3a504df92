/*
 * Closed set of two screen states, empty and ready.
 */
package app.account.interactor

sealed class UiState {

    object Empty : UiState()
    object Ready : UiState()

}
