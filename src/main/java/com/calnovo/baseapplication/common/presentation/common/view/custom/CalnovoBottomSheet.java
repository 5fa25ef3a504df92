/*
 * Container view that inflates the bottom sheet layout into itself and exposes a header, one slot
 * for an options view and a size row for BottomSheetManager to fill. Row lookups by id search only
 * the options slot, so they work only after setOptions.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.audiencemedia.app483.R;

public class CalnovoBottomSheet extends LinearLayout {

    private CalnovoBottomSheetHeader header;
    private LinearLayout elementsContainer;
    private LinearLayout sizeContainer;
    private TextView sizeValue;

    public CalnovoBottomSheet(Context context) {super(context);initView(context);}

    public CalnovoBottomSheet(Context context, AttributeSet attrs) {super(context, attrs);initView(context);}

    public CalnovoBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * If the inflater is null, every child field stays null and the later methods throw
     * NullPointerException.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        if (inflater != null) {
            inflater.inflate(R.layout.bottom_sheet, this);
            header = findViewById(R.id.zbsh_header);
            elementsContainer = findViewById(R.id.ll_bottom_sheet_elements);
            sizeContainer = findViewById(R.id.bs_size_container);
            sizeValue = findViewById(R.id.bs_size_value);
        }
    }

    public void setOptions(@NonNull View element) {
        // Clearing first keeps at most one options view in the slot, which setVisible and
        // checkElement rely on.
        elementsContainer.removeAllViews();
        elementsContainer.addView(element);
    }

    /**
     * The id must belong to a CalnovoBottomSheetElement inside the current options. The call has no
     * effect while that element's switch is hidden.
     */
    public void checkElement(@IdRes int id, boolean enabled) {
        CalnovoBottomSheetElement element = elementsContainer.findViewById(id);
        element.setChecked(enabled);
    }

    public CalnovoBottomSheetHeader getBottomSheetHeader() {
        return header;
    }

    public void setVisible(@IdRes int id, boolean visible) {
        // findViewById returns null when the id is not in the current options, and the next line
        // then throws NullPointerException. GONE is used rather than INVISIBLE, so hidden rows
        // take no space.
        View view = elementsContainer.findViewById(id);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showSizeText() {
        sizeContainer.setVisibility(VISIBLE);
    }

    public void hideSizeText() {
        sizeContainer.setVisibility(GONE);
    }

    public void setSizeValue(long size) {
        // The raw size is passed as the format argument of the string resource; no unit conversion
        // is done here.
        sizeValue.setText(getContext().getString(R.string.my_library_issue_size, size));
    }
}
