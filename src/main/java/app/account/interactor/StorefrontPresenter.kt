/*
 * Loads the storefront layout and tailors its banners to the login state; it also forwards
 * story-detail requests and view-all click tracking. The storefront stream reads the local cydenex
 * record and passes it through StorefrontFetcher and StorefrontExtractor. Because retry(3) comes
 * after these steps, any error resubscribes the whole chain from the record, up to three extra
 * times. The result is then mapped by StorefrontBannerMapper and filtered by
 * filterAvailableBanners.
 */
package app.account.interactor

import android.util.SparseArray
import app.analytics3.AnalyticsTracker
import app.api.service.CatalogService
import app.data.library.LibraryIssueRepository
import app.issue.model.AbstractParcelable
import app.issue.model.BannerBase
import app.issue.model.BannerList
import app.issue.model.Catalog
import app.issue.model.DeepLinkBannerEntity
import app.issue.model.KeyedBanner
import app.library.issues.StoryRepository
import app.catalog.dto.Article
import app.catalog.dto.StorefrontDto
import app.preferences.*
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.ZenithException
import rx.Observable

class StorefrontPresenter(
        private val storyInteractor: StoryRepository,
        val newsstandsApiRepository: CatalogService,
        private val newsstandsDatabaseRepository: LibraryIssueRepository,
        private val userManagerRepository: UserPreferences,
        private val calnovoAnalyticsRepository: AnalyticsTracker
) : StorefrontView {

    /**
     * Keeps the order of layouts. For a logged-in user, each BannerList is replaced by a new one
     * holding only allowed banners. For example, a list with a KeyedBanner and one other banner
     * becomes a list with just the other banner, and a list holding only keyed banners is dropped
     * entirely.
     */
    internal fun filterAvailableBanners(layouts: List<AbstractParcelable>): List<AbstractParcelable> {
        val filterLayouts = ArrayList<AbstractParcelable>()
        if (userManagerRepository.isUserLogged) {
            layouts.forEach {
                if (it is BannerList) {
                    val banners = it.banners.filter { banner -> bannerIsAvailableForLoggedUser(banner) }
                    if (banners.isNotEmpty()) {
                        filterLayouts.add(BannerList(banners))
                    }
                } else {
                    filterLayouts.add(it)
                }
            }
        } else {
            // When logged out, the input is copied unchanged, so keyed and sign-up banners stay
            // visible.
            filterLayouts.addAll(layouts)
        }
        return filterLayouts
    }

    private fun bannerIsAvailableForLoggedUser(banner: BannerBase): Boolean {
        return banner !is KeyedBanner && !isAuthenticationDeepLinkBanner(banner)
    }

    private fun isAuthenticationDeepLinkBanner(banner: BannerBase): Boolean {
        // Matching is by substring and is case-sensitive. "/signup", "/signUp" and "/fhSignUp"
        // match, and so does a longer key such as "/signups", but "/SIGNUP" does not. Any banner
        // that is not a DeepLinkBannerEntity returns false.
        return (banner is DeepLinkBannerEntity
                && (banner.targetKey.contains(DEEPLINK_SIGNUP) || banner.targetKey.contains(DEEPLINK_SIGNUP_UPPER) || banner.targetKey.contains(DEEPLINK_SIGNUP_USER_FLOW)))
    }

    /**
     * The local cydenex record gives the id of the storefront to fetch.
     */
    override val storefront: Observable<List<AbstractParcelable>>
        get() = newsstandsDatabaseRepository
                .cydenex
                .flatMap(StorefrontFetcher(this))
                .flatMap(StorefrontExtractor(this))
                .retry(3)
                .map(StorefrontBannerMapper)
                .map { filterAvailableBanners(it) }

    override fun getStoryDetails(publicationId: Int, issueId: Int, storyId: Int): Observable<Article> {
        return storyInteractor.getStoryDetails(publicationId, issueId, storyId)
    }

    /**
     * Passes the id and params unchanged to analytics click tracking.
     */
    override fun trackOnViewAllClicked(viewAllId: Int, trackParams: SparseArray<String>) {
        calnovoAnalyticsRepository.trackClick(viewAllId, trackParams)
    }

    /**
     * A null storefront becomes an error from ZenithException.emptyDataException instead of an
     * empty stream, so subscribers get onError rather than a silent completion.
     */
    internal fun extractStorefrontData(storefront: StorefrontDto?): Observable<StorefrontDto> {
        return if (storefront != null) {
            Observable.just(storefront)
        } else {
            Observable.error(ZenithException.emptyDataException())
        }
    }

    /**
     * Sign-up path fragments searched for in deep-link banner target keys.
     */
    companion object {
        private const val DEEPLINK_SIGNUP = "/signup"
        private const val DEEPLINK_SIGNUP_UPPER = "/signUp"
        private const val DEEPLINK_SIGNUP_USER_FLOW = "/fhSignUp"
    }
}
