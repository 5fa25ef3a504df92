/*
 * Toolbar that inflates its own title, image and search views into itself and offers chainable
 * setters over them and over the activity's support action bar. initialize should run first. It
 * installs this toolbar as the support action bar, keeps that ActionBar for the home-icon setters,
 * hides the title and image, and makes the navigation button act as back. Title and image share
 * one slot, so setting one hides the other, and search mode swaps both for the search view.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar

import com.calnovo.baseapplication.common.presentation.common.extensions.setGone
import com.calnovo.baseapplication.common.presentation.common.extensions.setInvisible
import com.calnovo.baseapplication.common.presentation.common.extensions.setVisible

import app.resource.ids.ViewIds

import com.audiencemedia.app483.R

class CalnovoToolbar : Toolbar {

  /**
   * Null until initialize runs; while it is null, setHomeIconVisibility and setIcon change
   * nothing.
   */
  private var actionBar: ActionBar? = null

  constructor(context: Context) : super(context) {
    initializeView(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initializeView(context)
  }

  private fun initializeView(context: Context) {
    val inflater = context.
        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Inflating with this toolbar as root places the layout's views under it, where the later
    // findViewById lookups find them.
    inflater.inflate(R.layout.calnovo_toolbar, this)
  }

  fun initialize(activity: AppCompatActivity) : CalnovoToolbar {
    activity.setSupportActionBar(this)
    actionBar = activity.supportActionBar
    setHomeIconVisibility(false)
    setTitleVisibility(false)
    setImageVisibility(false)
    setNavigationOnClickListener(BackClickListener(activity))
    return this
  }

  fun setHomeIconVisibility(visible: Boolean) : CalnovoToolbar {
    actionBar?.apply {
      setDisplayHomeAsUpEnabled(visible)
      setDisplayShowHomeEnabled(visible)
    }
    return this
  }

  fun setIcon(iconRes: Int) : CalnovoToolbar {
    actionBar?.setHomeAsUpIndicator(iconRes)
    return this
  }

  fun setImage(imageRes: Int) : CalnovoToolbar {
    // Each lookup tolerates a missing view: the safe calls skip the update instead of throwing.
    val imageView = findViewById(ViewIds.toolbar_image) as ImageView?
    imageView?.setImageDrawable(resources.getDrawable(imageRes))
    setTitleVisibility(false)
    setImageVisibility(true)
    return this
  }

  fun setTitle(title: String) : CalnovoToolbar {
    val textView = findViewById(ViewIds.toolbar_title) as TextView?
    textView?.text = title
    setTitleVisibility(true)
    setImageVisibility(false)
    return this
  }

  fun setTitleVisibility(visible: Boolean) : CalnovoToolbar {
    val textView = findViewById(ViewIds.toolbar_title) as TextView?
    if (visible) {
      textView?.setVisible()
    } else {
      textView?.setInvisible()
    }
    return this
  }

  fun setImageVisibility(visible: Boolean) : CalnovoToolbar {
    val imageView = findViewById(ViewIds.toolbar_image) as ImageView?
    if (visible) {
      imageView?.setVisible()
    } else {
      imageView?.setInvisible()
    }
    return this
  }

  /**
   * Leaving search mode makes both the title and the image visible, whichever one setTitle or
   * setImage had last chosen.
   */
  fun setSearchMode(searchMode: Boolean) {
    if (searchMode) {
      val searchView = findViewById(ViewIds.top_searchview) as SearchView?
      searchView?.setVisible()
      val textView = findViewById(ViewIds.toolbar_title) as TextView?
      textView?.setGone()
      val imageView = findViewById(ViewIds.toolbar_image) as ImageView?
      imageView?.setGone()
    } else {
      val searchView = findViewById(ViewIds.top_searchview) as SearchView?
      searchView?.setGone()
      val textView = findViewById(ViewIds.toolbar_title) as TextView?
      textView?.setVisible()
      val imageView = findViewById(ViewIds.toolbar_image) as ImageView?
      imageView?.setVisible()
    }
  }
}
