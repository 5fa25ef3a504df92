/*
 * A banner view that inflates the conversion box layout into itself, fills it from a
 * StoryFeaturedViewItem, and reports clicks on its close and navigate buttons to one
 * OnConversionBoxListener. Each constructor first reads the SDK preferences to set
 * isConversionBoxEnabled, then inflates the layout and wires the buttons; the navigate button is
 * only visible when a conversion box action listener is configured. show and hide play an
 * animation and switch visibility, and hide also tells the listener the box closed.
 * setOnConversionBoxListener has to be called before any button click or hide, since those paths
 * call the listener directly.
 */
package com.calnovo.sdk.presentation.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.calnovo.sdk.R;
import com.calnovo.sdk.CalnovoPro;
import com.calnovo.sdk.presentation.reader.model.StoryFeaturedViewItem;

public class ConversionBoxView extends RelativeLayout {

    public interface OnConversionBoxListener {
        void onNavigateClicked();

        void onCloseClicked();

        void onConversionBoxClosed();
    }

    /**
     * Read once per instance in the constructor, so a preference change made after the view is
     * built does not affect this view.
     */
    private boolean isConversionBoxEnabled;

    private ImageView coverImage;
    private TextView publicationName;
    private TextView issueName;
    private ImageView buttonClose;
    private Button buttonNavigate;

    private OnConversionBoxListener listener;

    public ConversionBoxView(Context context) {
        super(context);
        // Has to be set before initializeView, because setViewsListener reads it to choose the
        // navigate button's visibility.
        isConversionBoxEnabled = CalnovoPro.INSTANCE.sdk().getPreferences().getConversionBoxActionListener() != null;
        initializeView(context, null);
    }

    public ConversionBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isConversionBoxEnabled = CalnovoPro.INSTANCE.sdk().getPreferences().getConversionBoxActionListener() != null;
        initializeView(context, attrs);
    }

    public ConversionBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isConversionBoxEnabled = CalnovoPro.INSTANCE.sdk().getPreferences().getConversionBoxActionListener() != null;
        initializeView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ConversionBoxView(Context context, AttributeSet attrs,
                             int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        isConversionBoxEnabled = CalnovoPro.INSTANCE.sdk().getPreferences().getConversionBoxActionListener() != null;
        initializeView(context, attrs);
    }

    private void initializeView(Context context, AttributeSet attrs) {
        getViews(context);
        setViewsListener();
    }

    private void getViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root attaches the layout's children here, which is why
        // the findViewById lookups below find them.
        inflater.inflate(R.layout.zsdk_conversion_box, this);

        coverImage = (ImageView) findViewById(R.id.iv_cover_image);
        publicationName = (TextView) findViewById(R.id.tv_publication_name);
        issueName = (TextView) findViewById(R.id.tv_issue_name);
        buttonClose = (ImageView) findViewById(R.id.bt_close);
        buttonNavigate= (Button) findViewById(R.id.bt_navigate);
    }

    private void setViewsListener() {
        buttonClose.setOnClickListener(this::handleCloseClick);
        if(isConversionBoxEnabled) {
            buttonNavigate.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the button from layout; the click listener below is still
            // attached, but a hidden view gets no taps.
            buttonNavigate.setVisibility(View.GONE);
        }
        buttonNavigate.setOnClickListener(this::handleNavigateClick);
    }

    private void handleNavigateClick(View view) {
        listener.onNavigateClicked();
    }

    private void handleCloseClick(View view) {
        listener.onCloseClicked();
    }

    public void setData(StoryFeaturedViewItem storyFeaturedViewItem) {
        // Glide is bound to this view's context, so the image load follows that context's
        // lifecycle.
        Glide.with(getContext())
                .load(storyFeaturedViewItem.getCoverImage())
                .into(coverImage);
        publicationName.setText(storyFeaturedViewItem.getPublicationName());
        issueName.setText(storyFeaturedViewItem.getIssueName());
    }

    public void setOnConversionBoxListener(OnConversionBoxListener listener) {
        this.listener = listener;
    }

    public void show() {
        Animation showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.conversion_box_show);
        // The animation starts before the visibility change; for hide the view is set GONE
        // immediately after its animation starts.
        startAnimation(showAnimation);
        setVisibility(VISIBLE);
    }

    public void hide() {
        // The listener is told about the close before the hide animation runs, on every hide call,
        // whether or not the close button was used.
        listener.onConversionBoxClosed();

        Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.conversion_box_hide);
        startAnimation(hideAnimation);
        setVisibility(GONE);
    }

}
