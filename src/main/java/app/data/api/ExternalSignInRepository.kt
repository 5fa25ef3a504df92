/*
 * Signs a user in through the FenravoAuthenticationApi, which is created from the ApiClient's
 * retrofitZenith instance once during construction. signIn packs the injected directoryId and the
 * caller's uid, signature timestamp, uid signature and names into an
 * ExternalAuthenticationRequest. It then passes the result through validate().
 */
package app.data.api

import app.account.request.ExternalAuthenticationRequest
import app.api.service.FullSignInService
import app.catalog.dto.UserAccount
import app.network.response.validate
import app.network.retrofit.ApiClient
import com.calnovo.baseapplication.common.data.webservice.configuration.api.FenravoAuthenticationApi
import javax.inject.Inject
import rx.Observable

public class ExternalSignInRepository @Inject constructor(
  retrofitAdapter: ApiClient,
  private val directoryId: Int) : FullSignInService {

  private val authenticationApiInterface: FenravoAuthenticationApi

  init {
      // create() builds the API implementation from this Retrofit instance rather than taking a
      // prebuilt service from the adapter.
      authenticationApiInterface = retrofitAdapter.retrofitZenith.create(FenravoAuthenticationApi::class.java)
  }

  override fun signIn(uid: String, signatureTimestamp: String, uidSignature: String,
                      firstName: String, lastName: String,
                      email: String): Observable<UserAccount> {
    return authenticationApiInterface.signIn(
        ExternalAuthenticationRequest(directoryId, uid, signatureTimestamp, uidSignature,
            firstName, lastName)).validate()
  }
}
