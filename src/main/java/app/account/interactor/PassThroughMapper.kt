/*
 * Identity Rx mapper that returns the received list object as it is, without copying it.
 */
package app.account.interactor

import app.catalog.dto.BannerDto

import rx.functions.Func1

internal object PassThroughMapper :
  Func1<BannerDto<List<BannerDto<Any>>>,
    BannerDto<List<BannerDto<Any>>>> {

  override fun call(issueList: BannerDto<List<BannerDto<Any>>>)
    : BannerDto<List<BannerDto<Any>>> = issueList

}
