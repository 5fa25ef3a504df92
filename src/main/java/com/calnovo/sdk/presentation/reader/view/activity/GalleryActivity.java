/*
 * Full-screen image gallery. onCreate reads the image list and starting image name from the
 * intent, inflates the layout, injects SharedPreferences, wires both close controls, fills the
 * pager and applies any saved brightness. Views are found before listeners and data use them.
 * Injection comes before setupScreenBrightness, which reads sharedPreferences. Each onResume keeps
 * the screen on and hides the status bar.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calnovo.sdk.R;
import com.calnovo.sdk.common.extension.ActivityExtensionKt;
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton;
import com.calnovo.sdk.presentation.dagger.component.DaggerGalleryComponent;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.reader.model.GalleryImage;
import com.calnovo.sdk.presentation.reader.view.adapter.GalleryFragmentStatePagerAdapter;
import com.calnovo.sdk.presentation.reader.view.custom.GalleryViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

public class GalleryActivity extends FragmentActivity
    implements View.OnClickListener {

    /**
     * Intent extra keys: one holds the name of the image to open first, the other a parcelable
     * list of GalleryImage.
     */
    public static final String EXTRA_IMAGE_NAME = "EXTRA_IMAGE_NAME";
    public static final String EXTRA_GALLERY_IMAGE_LIST = "EXTRA_GALLERY_IMAGE_LIST";

    GalleryViewPager viewPagerGallery;
    TextView tvNumPages;
    private TextView tvCloseText;
    private ImageView ivCloseButton;

    /**
     * Package-private, so GalleryActivity_MembersInjector in the same package can assign it.
     */
    @Inject
    SharedPreferences sharedPreferences;

    private String imageId;
    private ArrayList<GalleryImage> galleryImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        getViews();
        setupComponent();
        setViewsListener();
        setData();
        setupScreenBrightness();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View decorView = getWindow().getDecorView();
        // Hides the status bar
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void getExtras() {
        // Both values are read only when the intent carries extras.
        if (getIntent().getExtras() != null) {
            imageId = getIntent().getStringExtra(EXTRA_IMAGE_NAME);
            galleryImageList = getIntent().getParcelableArrayListExtra(EXTRA_GALLERY_IMAGE_LIST);
        }
    }

    private void getViews() {
        setContentView(R.layout.zsdk_activity_gallery);
        tvNumPages = (TextView) findViewById(R.id.tv_num_pages);
        tvCloseText = (TextView) findViewById(R.id.tv_close_text);
        ivCloseButton = (ImageView) findViewById(R.id.iv_close_button);
        viewPagerGallery = (GalleryViewPager) findViewById(R.id.view_pager);
    }

    private void setupComponent() {
        DaggerGalleryComponent.builder()
                .applicationComponent(ApplicationComponentSingleton.INSTANCE.getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    private void setViewsListener() {
        tvCloseText.setOnClickListener(this);
        ivCloseButton.setOnClickListener(this);
    }

    private void setData() {
        GalleryFragmentStatePagerAdapter mAdapter =
            new GalleryFragmentStatePagerAdapter(getSupportFragmentManager(), galleryImageList);
        viewPagerGallery.setAdapter(mAdapter);
        viewPagerGallery.addOnPageChangeListener(new GalleryPageSelectedListener(this));
        // The counter starts at page 1 of the adapter's count; for a list of 5 images, the format
        // gets 1 and 5.
        tvNumPages.setText(String.format(getString(R.string.photo_gallery_left),
            1, viewPagerGallery.getAdapter().getCount()));

        // An empty name keeps the first page. Otherwise the pager jumps to the position the
        // adapter reports for that image name.
        if (!imageId.isEmpty()) {
            viewPagerGallery.setCurrentItem(mAdapter.getItemPosition(imageId));
        }
    }

    private void setupScreenBrightness() {
        // getInt returns the default -1 when the key was never stored, so the window keeps its
        // current brightness.
        int screenBrightness = sharedPreferences.getInt("calnovo_reader_screen_brightness", -1);

        // if it was already previously saved
        if (screenBrightness != -1) {
            ActivityExtensionKt.setScreenBrightness(this, screenBrightness);
        }
    }

    @Override
    public void onClick(View view) {
        // The close text and the close icon both end the gallery.
        if (view.getId() == R.id.tv_close_text || view.getId() == R.id.iv_close_button) {
            finish();
        }
    }
}
