/*
 * Binds ChangePasswordActivity's view fields to views looked up by id in a source view, and unbind
 * sets them back to null. The one-argument constructor uses the window's decor view as the source,
 * so it must run after setContentView. Every lookup is required: a missing id or a wrong view type
 * throws at bind time, with the field name in the message.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.audiencemedia.app483.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Lookups run in field order, so a failure stops binding with the earlier fields already set.
    target.authenticationContainer = Utils.findRequiredViewAsType(source, R.id.authentication_container, "field 'authenticationContainer'", LinearLayout.class);
    target.oldPasswordTip = Utils.findRequiredViewAsType(source, R.id.old_password_tip, "field 'oldPasswordTip'", TextInputLayout.class);
    target.newPasswordTip = Utils.findRequiredViewAsType(source, R.id.new_password_tip, "field 'newPasswordTip'", TextInputLayout.class);
    target.confirmPasswordTip = Utils.findRequiredViewAsType(source, R.id.confirm_password_tip, "field 'confirmPasswordTip'", TextInputLayout.class);
    target.oldPasswordField = Utils.findRequiredViewAsType(source, R.id.old_password_field, "field 'oldPasswordField'", TextInputEditText.class);
    target.newPasswordField = Utils.findRequiredViewAsType(source, R.id.new_password_field, "field 'newPasswordField'", TextInputEditText.class);
    target.confirmPasswordField = Utils.findRequiredViewAsType(source, R.id.confirm_password_field, "field 'confirmPasswordField'", TextInputEditText.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields must not be used after unbind, since they are all null from here on.
    target.authenticationContainer = null;
    target.oldPasswordTip = null;
    target.newPasswordTip = null;
    target.confirmPasswordTip = null;
    target.oldPasswordField = null;
    target.newPasswordField = null;
    target.confirmPasswordField = null;
    target.cancelButton = null;
    target.confirmButton = null;
  }
}
