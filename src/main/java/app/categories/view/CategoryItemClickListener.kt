/*
 * When a category card is tapped, passes the view, id and name to the fragment's presenter, then
 * records an analytics click. The click name comes from this app's string resources, while the
 * attribute key comes from the com.calnovo.sdk R class imported here.
 */
package app.categories.view

import android.view.View

import app.analytics.Analytics
import app.issue.model.Category

import com.calnovo.baseapplication.common.presentation.common.view.ItemClickListener
import com.calnovo.sdk.R

internal class CategoryItemClickListener(private val fragment: CategoriesFragment) : ItemClickListener<Category> {
    override fun onItemClicked(view: View, position: Int, category: Category) {
      fragment.presenter.clickOnCategoryItem(view, category.id, category.name)

      // One entry keyed by the localized parameter name, holding the id as text, so id 7 is sent
      // as "7".
      val attributes: MutableMap<String, String> = HashMap()
      attributes[fragment.getString(R.string.an_param_category_id)] = category.id.toString()
      Analytics.INSTANCE.trackClick(fragment.getString(com.audiencemedia.app483.R.string.an_click_category_card), attributes)
    }
}
