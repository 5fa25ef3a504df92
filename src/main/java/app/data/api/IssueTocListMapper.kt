/*
 * Adapts IssueTocRepository.convertToIssueTocList to Func1 for flatMap, wrapping the converted
 * list in an Observable.
 */
package app.data.api

import app.catalog.dto.IssueTocInformationDto
import app.issue.model.IssueTocList
import rx.Observable
import rx.functions.Func1

internal class IssueTocListMapper(private val repository: IssueTocRepository) :
    Func1<List<IssueTocInformationDto>, Observable<IssueTocList>> {

  override fun call(tocList: List<IssueTocInformationDto>): Observable<IssueTocList> {
    // The conversion runs synchronously when call is invoked; just() only wraps the finished
    // result.
    return Observable.just(repository.convertToIssueTocList(tocList))
  }

}
