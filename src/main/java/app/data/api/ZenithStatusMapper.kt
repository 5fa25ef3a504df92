/*
 * Reduces a response envelope to its status field, so callers get that flag and not the payload.
 */
package app.data.api

import com.calnovo.sdk.data.webservice.model.ZenithResponseDto
import rx.functions.Func1

internal object ZenithStatusMapper : Func1<ZenithResponseDto<Any>, Boolean> {
  override fun call(zenithResonseDto: ZenithResponseDto<Any>) = zenithResonseDto.status
}
