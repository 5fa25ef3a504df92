/*
 * One option row with an icon, a title and a switch that is shown only when the XML attribute asks
 * for it. Clicks on the row and changes of the switch are passed to listener interfaces together
 * with the row's view id and the issue bound at setup, which is how callers tell the rows apart.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import app.resource.ids.Styleables;
import app.bookmarks.model.LibraryIssueView;
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils;

import com.audiencemedia.app483.R;

public class CalnovoBottomSheetElement extends LinearLayout {

    private ImageView actionIcon;
    private TextView actionTitle;
    private SwitchCompat switchCompat;

    public CalnovoBottomSheetElement(Context context) {super(context);init(context, null);}

    public CalnovoBottomSheetElement(Context context, AttributeSet attrs) {super(context, attrs);init(context, attrs);}

    public CalnovoBottomSheetElement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        if (inflater != null) {
            inflater.inflate(R.layout.bottom_sheet_element, this);
            actionIcon = findViewById(R.id.iv_icon);
            actionTitle = findViewById(R.id.tv_title);
            switchCompat = findViewById(R.id.sw_enabled);
            // Views built in code have no attributes, so the switch keeps the visibility the
            // element layout gives it.
            if (attrs != null) {
                TypedArray styles = context.getTheme().obtainStyledAttributes(
                        attrs,
                        Styleables.CalnovoBottomSheetElement,
                        0, 0);
                try {
                    // Attribute indices: 0 icon, 1 title, 2 switch shown
                    setActionTitle(styles.getString(1));
                    // A missing icon attribute yields -1, and a missing switch attribute yields
                    // false, which hides the switch.
                    setActionIcon(styles.getResourceId(0, -1));
                    boolean switchEnabled = styles.getBoolean(2, false);
                    switchCompat.setVisibility(switchEnabled ? VISIBLE : GONE);
                } finally {
                    // Recycled in finally so the TypedArray is returned even if applying an
                    // attribute throws.
                    styles.recycle();
                }
            }
        }
    }

    public void setActionTitle(String title) {
        actionTitle.setText(title);
    }

    public void setActionIcon(@DrawableRes int icon) {
        ViewUtils.tintIcon(this.getContext(), icon, R.color.action_mode_button_enabled);
        actionIcon.setImageResource(icon);
    }

    public void setChecked(boolean check) {
        // A switch that is GONE or INVISIBLE ignores the call, so isChecked keeps reporting the
        // switch's previous state.
        if (switchCompat.getVisibility() == View.VISIBLE) {
            switchCompat.setChecked(check);
        }
    }

    /**
     * Reads the switch even while it is hidden.
     */
    public boolean isChecked() {
        return switchCompat.isChecked();
    }

    public void setOnClickListener(@NonNull final OnBottomSheetElementClickListener listener,
                                   @NonNull final LibraryIssueView libraryIssueView) {
        // getId() is read at click time, not at setup. A View keeps only one click listener, so
        // this replaces any earlier one.
        this.setOnClickListener(v -> listener.onBottomSheetElementClick(getId(), libraryIssueView));
    }

    public void setOnCheckListener(@NonNull final OnElementEnabledListener listener,
                                   @NonNull final LibraryIssueView libraryIssueView) {
        // The listener fires on any change of checked state, including one made by a later
        // setChecked call, not only on user taps.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) ->
                listener.onElementEnabled(getId(), libraryIssueView, isChecked));
    }

    public interface OnBottomSheetElementClickListener {
        void onBottomSheetElementClick(final int bottomSheetItemId,
                                       @NonNull final LibraryIssueView libraryIssue);
    }

    public interface OnElementEnabledListener {
        void onElementEnabled(int elementId, LibraryIssueView libraryIssue, boolean enabled);
    }
}
