/*
 * Writes the given country and state names into the profile captured at construction and returns
 * that same instance, so each call overwrites the previous names.
 */
package app.issue.detail.presenter

import app.data.models.UserPaymentProfile
import rx.functions.Func2

internal class UserPaymentProfileMerger(userPaymentProfile: UserPaymentProfile) : Func2<String, String, UserPaymentProfile> {
  private val userPaymentProfile = userPaymentProfile

  override fun call(countryName: String, stateName: String): UserPaymentProfile {
    userPaymentProfile.setCountryName(countryName)
    userPaymentProfile.setStateName(stateName)
    return userPaymentProfile
  }
}
