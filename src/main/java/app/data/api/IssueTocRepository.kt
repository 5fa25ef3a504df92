package app.data.api

import app.api.service.IssueTocService
import app.catalog.dto.IssueTocInformationDto
import app.issue.model.IssueTocInformation2 as IssueTocInformation
import app.issue.model.IssueTocList
import app.network.response.validate
import com.calnovo.baseapplication.common.data.webservice.configuration.api.ApisearchMiddleware
import rx.Observable

class IssueTocRepository(retrofitAdapter: app.network.retrofit.ApiClient) : IssueTocService {

  private val apiSearchMiddlewareRepository: ApisearchMiddleware = retrofitAdapter.apisearchMiddleware

  override fun getIssueTocInformationList(cydenexId: Int): Observable<IssueTocList> {
    // validate() runs before the mapper, so conversion only sees responses that passed validation.
    return apiSearchMiddlewareRepository.getIssueTocInformationList(cydenexId).validate().flatMap(
      IssueTocListMapper(this)
    )
  }

  internal fun convertToIssueTocList(tocList: List<IssueTocInformationDto>): IssueTocList {
    val issueTocList = IssueTocList()

    val items = tocList.map {
      // An empty image list gives empty URLs; a non-empty list with no portrait image also gives
      // an empty URL.
      val portraitImageUrl = if (it.images.isNotEmpty()) {
        val imagesTemp = it.images.filter { image -> image.portrait }
        if (imagesTemp.isNotEmpty()) imagesTemp.get(0).imageUrl else ""
      } else {
        ""
      }
      // Likewise, a non-empty list holding only portrait images gives an empty URL here because no
      // landscape entry exists.
      val landscapeImageUrl = if (it.images.isNotEmpty()) {
        val imagesForLand = it.images.filter { image -> !image.portrait }
        if (imagesForLand.isNotEmpty()) imagesForLand[0].imageUrl else ""
      } else {
        ""
      }
      // A null excerpt becomes an empty string; note the model takes landscape before portrait.
      return@map IssueTocInformation(it.id, it.name, it.excerpt ?: "", landscapeImageUrl, portraitImageUrl, it.readingTime)
    }

    issueTocList.setItems(items)

    return issueTocList
  }

}
