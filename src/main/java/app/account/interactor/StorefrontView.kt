package app.account.interactor

import android.util.SparseArray
import app.issue.model.AbstractParcelable
import app.library.issues.StoryRepository
import rx.Observable

/** The name the storefront presenter uses for this interface. */
typealias StorefrontInteractor = StorefrontView

/**
 * Storefront content plus analytics for the view-all tap on a category.
 */
interface StorefrontView : StoryRepository {
	val storefront: Observable<List<AbstractParcelable>>

	/**
	 * categoryLabels maps the category id to a label used for tracking.
	 */
	fun trackOnViewAllClicked(categoryTitle: Int, categoryLabels: SparseArray<String>)
}
