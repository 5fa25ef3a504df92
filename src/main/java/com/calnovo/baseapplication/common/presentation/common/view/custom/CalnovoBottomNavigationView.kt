/*
 * Bottom navigation bar that reaches its tab item views by walking the menu view at child index 0
 * and matching each child's view id against a menu id. Tab lookup, programmatic selection and the
 * visibility check all go through this walk. They assume the first child is a
 * BottomNavigationMenuView whose children are all BottomNavigationItemView, since every step
 * casts.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

class CalnovoBottomNavigationView : BottomNavigationView {
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs,
      defStyleAttr)

  /**
   * Scans the items in order and returns the first one whose view id equals menuId, or null when
   * none matches.
   */
  private fun getMenuItem(menuId: Int): BottomNavigationItemView? {
    val menuView = getChildAt(0) as BottomNavigationMenuView
    for (i in 0..menuView.childCount - 1) {
      val currentMenuView = menuView.getChildAt(i)
      val currentItemView = (currentMenuView as BottomNavigationItemView)

      val currentItemId = currentItemView.id
      if (currentItemId == menuId) {
        return currentItemView
      }
    }
    return null
  }

  fun selectTabByMenuId(menuId: Int) {
    // Does nothing when the id matches no item. performClick runs the bar's normal selection path,
    // and isSelected then also marks the item view itself.
    getMenuItem(menuId)?.apply {
      performClick()
      isSelected = true
    }
  }

  fun getTabIds(): MutableList<Int> {
    var ids: MutableList<Int> = mutableListOf()
    val menu = getChildAt(0) as BottomNavigationMenuView
    for (i in 0..(menu.childCount - 1)) {
      val subMenu = menu.getChildAt(i)
      val view = subMenu as BottomNavigationItemView
      ids.add(view.id)
    }
    return ids
  }

  fun getCurrentTabMenuId(): Int = selectedItemId

  fun actionIsShownInBottomBar(menuId: Int): Boolean {
    val menuItem = getMenuItem(menuId)
    // An item that exists but is invisible or gone counts as not shown.
    return menuItem != null && menuItem.visibility == VISIBLE
  }


}
