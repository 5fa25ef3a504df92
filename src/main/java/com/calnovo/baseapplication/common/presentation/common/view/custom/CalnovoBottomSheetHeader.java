/*
 * Two-line header view that inflates its own layout and shows a title and a subtitle;
 * BottomSheetManager fills them with the publication name and the issue name.
 */
package com.calnovo.baseapplication.common.presentation.common.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.audiencemedia.app483.R;

public class CalnovoBottomSheetHeader extends LinearLayout {

    private Context context;
    private TextView title;
    private TextView subTitle;

    public CalnovoBottomSheetHeader(Context context) {super(context);init(context);}

    public CalnovoBottomSheetHeader(Context context, AttributeSet attrs) {super(context, attrs);init(context);}

    public CalnovoBottomSheetHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        inflater.inflate(R.layout.bottom_sheet_header, this);
        // The two text views are looked up once here. setTitle and setSubTitle throw
        // NullPointerException if the layout lacks either id.
        title = findViewById(R.id.tv_title);
        subTitle = findViewById(R.id.tv_sub_title);
    }

    public void setTitle(String mTitle) {
        // A null title shows as empty text.
        title.setText(mTitle);
    }

    public void setSubTitle(String mSubTitle) {
        subTitle.setText(mSubTitle);
    }
}
