/*
 * Password field with a trailing eye icon. A tap that ends on the icon flips mShowPassword, then
 * changePasswordVisibility switches between masked and plain text, swaps the icon and moves the
 * cursor to the end.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.audiencemedia.app483.R;
import com.google.android.material.textfield.TextInputEditText;

public class PasswordTextInputEditText extends TextInputEditText {

    /**
     * Indexes into the array returned by getCompoundDrawables, which is ordered left, top, right,
     * bottom.
     */
    static final int DRAWABLE_LEFT = 0;
    static final int DRAWABLE_TOP = 1;
    static final int DRAWABLE_RIGHT = 2;
    static final int DRAWABLE_BOTTOM = 3;

    private boolean mShowPassword = false;

    /**
     * This constructor sets no icon and no masking, so touches then pass straight to the
     * superclass.
     */
    public PasswordTextInputEditText(Context context) {
        super(context);
    }

    public PasswordTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        changePasswordVisibility(context);
    }

    private void setRightDrawable(@NonNull Context context, @DrawableRes int drawable) {
        Drawable right = context.getResources().getDrawable(drawable);
        // setCompoundDrawables uses the bounds as given, so they are set to the drawable's
        // intrinsic size here.
        right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        setCompoundDrawables(null, null, right, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable right = getCompoundDrawables()[DRAWABLE_RIGHT];
            // Hit test from the view's left edge, ignoring padding. With a width of 400 and a
            // 48-pixel icon, any release at x of 352 or more toggles. Returning true stops the
            // superclass from handling that release.
            if (right != null && event.getX() >= getWidth() - right.getBounds().width()) {
                mShowPassword = !mShowPassword;
                changePasswordVisibility(getContext());
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    void changePasswordVisibility(@NonNull Context context) {
        setTransformationMethod(mShowPassword ? null : new PasswordTransformationMethod());
        setRightDrawable(context, mShowPassword ? R.drawable.ic_action_visibility_off :
            R.drawable.ic_action_visibility);
        setSelection(this.length());
    }
}
