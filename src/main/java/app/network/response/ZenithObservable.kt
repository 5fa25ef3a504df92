package app.network.response

import com.calnovo.baseapplication.common.domain.exception.ErrorMessageException
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto

import rx.Observable

/**
 * Extension function to map a [ZenithResponseDto] to its data, dropping the [ZenithResponseDto.status] and
 * [ZenithResponseDto.error].
 */
fun <T> Observable<ZenithResponseDto<T>>.validate() = flatMap {
    // On success the payload is unwrapped, and a null payload still fails as an error.
    if (it.status) {
        it.data?.let { data ->
            Observable.just(data)
        } ?: Observable.error(ErrorMessageException("Data Response is null"))

    } else if (it.error != null) {
        // The server error message becomes a plain Throwable, not an ErrorMessageException.
        Observable.error(Throwable(it.error!!.message))
    } else
        Observable.error(ErrorMessageException("Unexpected response error"))
}
