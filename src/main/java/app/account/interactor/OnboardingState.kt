/*
 * Describes onboarding status checks and an asynchronous initial data check.
 */
package app.account.interactor

import rx.Observable

interface OnboardingState {
  fun hasSeenOnboarding(): Boolean

  fun checkInitialData(): Observable<Boolean>

  fun hasOnboardingCards(): Boolean
}
