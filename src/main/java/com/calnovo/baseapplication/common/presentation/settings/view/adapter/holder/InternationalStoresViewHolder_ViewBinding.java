/*
 * ButterKnife binding for the store row holder: the constructor looks up each id in the source
 * view and writes the typed view into the holder, and unbind clears them once.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.audiencemedia.app483.R;

public class InternationalStoresViewHolder_ViewBinding implements Unbinder {
  private InternationalStoresViewHolder target;

  @UiThread
  public InternationalStoresViewHolder_ViewBinding(InternationalStoresViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises IllegalStateException
    // naming the quoted field.
    target.ivCountryIcon = Utils.findRequiredViewAsType(source, R.id.iv_country_icon, "field 'ivCountryIcon'", ImageView.class);
    target.tvCydenexCountryName = Utils.findRequiredViewAsType(source, R.id.tv_cydenex_country_name, "field 'tvCydenexCountryName'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternationalStoresViewHolder target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are cleared, so
    // this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCountryIcon = null;
    target.tvCydenexCountryName = null;
    target.radioButton = null;
  }
}
