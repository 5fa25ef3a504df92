/*
 * Rx mapping step that converts a storefront, which may be null, into a mutable list of parcelable
 * models through NewsstandsConverter.
 */
package app.account.interactor

import app.catalog.dto.StorefrontDto
import app.issue.model.AbstractParcelable
import com.calnovo.baseapplication.common.presentation.common.model.mapping.NewsstandsConverter
import rx.functions.Func1

internal object StorefrontBannerMapper : Func1<StorefrontDto?, MutableList<AbstractParcelable>> {
    override fun call(storefront: StorefrontDto?) =
            NewsstandsConverter.transform(storefront)
}
