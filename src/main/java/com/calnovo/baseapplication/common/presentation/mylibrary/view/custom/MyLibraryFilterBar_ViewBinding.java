/*
 * Connects MyLibraryFilterBar's three view fields to the children with matching ids, and clears
 * them on unbind. Lookups are required and typed, so a missing or mismatched child fails at bind
 * time rather than later. The stored target doubles as a guard that allows unbind only once.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.audiencemedia.app483.R;

public class MyLibraryFilterBar_ViewBinding implements Unbinder {
  private MyLibraryFilterBar target;

  public MyLibraryFilterBar_ViewBinding(MyLibraryFilterBar target) {
    // Uses the bar itself as the root that children are searched under.
    this(target, target);
  }

  public MyLibraryFilterBar_ViewBinding(MyLibraryFilterBar target, View source) {
    this.target = target;

    // The description string only labels the error thrown when the id is absent or the view has
    // another type.
    target.textViewGroupBy = Utils.findRequiredViewAsType(source, R.id.tv_group_by, "field 'textViewGroupBy'", TextView.class);
    target.groupBySpinner = Utils.findRequiredViewAsType(source, R.id.group_by_spinner, "field 'groupBySpinner'", AppCompatSpinner.class);
    target.downloadedSpinner = Utils.findRequiredViewAsType(source, R.id.downloaded_switch, "field 'downloadedSpinner'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    MyLibraryFilterBar target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewGroupBy = null;
    target.groupBySpinner = null;
    target.downloadedSpinner = null;
  }
}
