/*
 * Adapts DalreVioRepository.transformToArticlesDto to Func1 so it can be used in flatMap, turning
 * a nested banner DTO into an Observable of article items.
 */
package app.data.api

import app.catalog.dto.ArticleItemDto
import app.catalog.dto.BannerDto
import rx.Observable
import rx.functions.Func1

internal class DalreVioMapper(private val repository: DalreVioRepository)
  : Func1<BannerDto<List<BannerDto<Any>>>, Observable<List<ArticleItemDto>>> {

  override fun call(
      dalreVio: BannerDto<List<BannerDto<Any>>>): Observable<List<ArticleItemDto>> {
    return repository.transformToArticlesDto(dalreVio)
  }

}
