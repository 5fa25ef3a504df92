/*
 * Abstract screen shared by the HTML readers: a view pager framed by a toolbar and a bottom bar.
 * It links text-tool changes (font size, theme, brightness) between the bars, the subclass's
 * presenter and the default EventBus. Subclasses provide the presenter through setupComponent and
 * getMainPresenter. onCreate injects first and then inflates views, and each onResume asks the
 * presenter to load the view mode again. The barsShown flag records whether the bars are slid into
 * view: a tap toggles them, while scrolling or an outside touch hides them. The tracking methods
 * send analytics maps whose keys come from string resources.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.analytics.Analytics;

import com.calnovo.sdk.R;
import com.calnovo.sdk.common.extension.ActivityExtensionKt;
import com.calnovo.sdk.presentation.reader.event.ChangeFontEvent;
import com.calnovo.sdk.presentation.reader.event.ChangeThemeModeEvent;
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.custom.AdvertisementBadge;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseHtmlReaderActivity extends BaseReaderActivity
    implements BaseHtmlReaderContract.View, HtmlReaderActivityInterface, TextToolsListener.TextModeActions {

  protected ReaderBottomBar bottomBar;
  protected Toolbar toolbar;
  protected CoordinatorLayout coordinatorLayout;
  protected ViewPager viewPager;
  protected AdvertisementBadge advertBadge;
  protected ReaderFontSize readerFontSize;
  protected TextView toolbarTitle;
  protected int currentBrightness;

  /**
   * Starts false, so the showBars call in onCreate actually runs and reveals the bars.
   */
  private boolean barsShown;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The component is set up first so the presenter exists before anything uses it. showBars
    // follows getViews because it animates the toolbar and bottom bar fields.
    setupComponent();
    getViews();
    showBars();
    setupToolbar();
  }


  /**
   * Subclasses inject their dependencies here. getMainPresenter must return a non-null presenter
   * by the time onResume calls it.
   */
  protected abstract void setupComponent();

  @Override
  protected void onResume() {
    super.onResume();
    getMainPresenter().loadViewMode();
  }

  protected abstract BaseHtmlReaderContract.ViewActions getMainPresenter();

  /**
   * Any override must still assign toolbar, bottomBar, viewPager and toolbarTitle, because
   * showBars, setupToolbar and the theme handlers use them without null checks.
   */
  protected void getViews() {
    setContentView(R.layout.zsdk_activity_html_reader);
    coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
    viewPager = (ViewPager) findViewById(R.id.viewpager);
    advertBadge = (AdvertisementBadge) findViewById(R.id.advert_badge);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
    bottomBar = (ReaderBottomBar) findViewById(R.id.bottom_bar);
  }

  protected void setupToolbar() {
    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    // getSupportActionBar can return null, so the close button and display flags are set only when
    // an action bar exists.
    if (actionBar != null) {
      setupToolbarCloseButton(actionBar);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
    }
  }

  /**
   * SRC_ATOP keeps the icon's shape but paints it with the reader gray colour.
   */
  protected void setupToolbarCloseButton(ActionBar actionBar) {
    Drawable closeIcon = getResources().getDrawable(R.drawable.zsdk_ic_action_close);
    closeIcon.setColorFilter(
        getResources().getColor(R.color.zsdk_reader_gray),
        PorterDuff.Mode.SRC_ATOP
    );
    actionBar.setHomeAsUpIndicator(closeIcon);
  }

  @Override
  protected void lockOrientationOnPhone() {
    // Orientation is left unlocked here.
  }

  @Override
  public void onSepiaThemeSelected() {
    // Each theme handler resets the pager background to white, then passes the bars and title to
    // the parent class to recolour.
    viewPager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
    super.onSepiaThemeSelected(bottomBar, toolbar, toolbarTitle);
  }

  @Override
  public void onDarkThemeSelected() {
    viewPager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
    super.onDarkThemeSelected(bottomBar, toolbar, toolbarTitle);
  }

  @Override
  public void onLightThemeSelected() {
    viewPager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
    super.onLightThemeSelected(bottomBar, toolbar, toolbarTitle);
  }

  @Override
  public void onGreyThemeSelected() {
    viewPager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
    super.onGreyThemeSelected(bottomBar, toolbar, toolbarTitle);
  }

  @Override
  public void setTitle(String title, String subtitle) {
    if (toolbarTitle != null) {
      toolbarTitle.setText(title);
    }
  }

  @Override
  public void loadTextToolsPreferences(ReaderFontSize readerFontSize, ReaderTheme readerTheme,
                                       int screenBrightness) {
    this.readerFontSize = readerFontSize;
    setReaderTheme(readerTheme);

    // -1 means no brightness was stored. The window's present brightness is read and kept, and
    // nothing is applied. Any other value is kept and applied to the window.
    if (screenBrightness == -1) {
      this.currentBrightness = ActivityExtensionKt.getScreenBrightness(this);
    } else {
      this.currentBrightness = screenBrightness;
      ActivityExtensionKt.setScreenBrightness(this, currentBrightness);
    }
    // Uses bottomBar, so this must run after getViews.
    bottomBar.loadBottomBarPreferences(readerFontSize, readerTheme);
  }

  private void trackActionChangeScreenBrightness() {
    Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_action_change_screen_brightness));
  }

  @Override
  public void changeFontSize(ReaderFontSize fontSize) {
    // Only broadcasts the new size to EventBus subscribers. readerFontSize is updated in
    // onFontSizeChanged instead.
    EventBus.getDefault().post(new ChangeFontEvent(fontSize));
  }

  @Override
  public void changeThemeMode(ReaderTheme currentTheme, ReaderTheme selectedTheme) {
    // The theme is stored before posting, so a subscriber that calls getCurrentReaderTheme during
    // the event already sees the new theme.
    setReaderTheme(selectedTheme);
    EventBus.getDefault().post(new ChangeThemeModeEvent(currentTheme, selectedTheme));
  }

  @Override
  public void onFontSizeChanged(ReaderFontSize oldSize, ReaderFontSize newSize) {
    // The presenter is told first, while readerFontSize still holds the old size. The field and
    // the bottom bar are updated afterwards.
    getMainPresenter().onFontSizeChanged(oldSize, newSize);
    readerFontSize = newSize;
    bottomBar.setCurrentFontSize(readerFontSize);
  }

  @Override
  public void onBrightnessChanged(int value) {
    // Previews a brightness on the window only. Nothing is stored until onBrightnessSaved.
    ActivityExtensionKt.setScreenBrightness(this, value);
  }

  @Override
  public void onBrightnessSaved(int value) {
    currentBrightness = value;
    // Records the value locally and lets the presenter persist it.
    getMainPresenter().saveScreenBrightnessValue(value);
  }

  @Override
  public void onBackPressed() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // setTransitionName exists only from API 21 (Lollipop), hence the version check. The empty
      // name stops the pager from being matched as a shared element when the screen closes.
      viewPager.setTransitionName("");
    }
    super.onBackPressed();
  }

  @Override
  public void onThemeModeChanged(ReaderTheme oldTheme, ReaderTheme newTheme) {
    getMainPresenter().onReaderThemeChanged(oldTheme, newTheme);
    setReaderTheme(newTheme);
    bottomBar.setCurrentTheme(newTheme);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // A touch reported outside the window hides the bars, but the event is still dispatched
    // normally.
    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
      hideBars();
    }
    return super.dispatchTouchEvent(event);
  }

  @Override
  public void onActionUp() {
    if (barsShown) {
      hideBars();
    } else {
      showBars();
    }
  }

  @Override
  public void onReaderScrolled() {
    hideBars();
  }

  @Override
  public void showBars() {
    // The guard makes repeated calls harmless. Both bars are made visible and slid back to
    // translation 0.
    if (!barsShown) {
      barsShown = true;
      toolbar.setVisibility(View.VISIBLE);
      bottomBar.setVisibility(View.VISIBLE);
      toolbar.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
      bottomBar.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
    }
  }

  @Override
  public void hideBars() {
    if (barsShown) {
      barsShown = false;
      // The bars stay VISIBLE and are only moved off screen. This is why showBars can bring them
      // back by animating translation to 0.
      toolbar.setVisibility(View.VISIBLE);
      bottomBar.setVisibility(View.VISIBLE);
      // The toolbar moves up by its own bottom edge: a toolbar ending at 56 px moves by -56 and
      // ends fully above the window.
      toolbar.animate()
          .translationY(-toolbar.getBottom())
          .setInterpolator(new AccelerateInterpolator(2))
          .start();
      // The bottom bar moves down by its top coordinate: a bar starting at y = 1800 moves by 1800,
      // which places it well below the window.
      bottomBar.animate()
          .translationY(bottomBar.getTop())
          .setInterpolator(new AccelerateInterpolator(2))
          .start();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // A visible text-tools dialog is dismissed whenever the screen pauses, so it is not left open
    // across a pause.
    TextToolsDialogFragment textToolsDialog = getTextToolsDialog();

    if (textToolsDialog != null && textToolsDialog.isVisible()) {
      textToolsDialog.dismiss();
    }
  }

  @Override
  public void trackChangeFontSize(int publicationId, int issueId, int storyId,
                                  ReaderFontSize currentFontSize, ReaderFontSize fontSize) {
    // Records the old and new size values, plus the publication, issue and article ids, under one
    // font-size action.
    Map<String, String> data = new HashMap<>();
    data.put(getString(R.string.zsdk_an_param_font_size_origin),
        String.valueOf(currentFontSize.getValue()));
    data.put(getString(R.string.zsdk_an_param_font_size_dest),
        String.valueOf(fontSize.getValue()));
    data.put(getString(R.string.zsdk_an_param_publication_id), String.valueOf(publicationId));
    data.put(getString(R.string.zsdk_an_param_issue_id), String.valueOf(issueId));
    data.put(getString(R.string.zsdk_an_param_article_id), String.valueOf(storyId));
    Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_action_change_font_size), data);
  }

  @Override
  public void trackChangeMode(int publicationId, int issueId, int storyId,
                              ReaderTheme currentTheme, ReaderTheme theme) {
    Map<String, String> data = new HashMap<>();
    data.put(getString(R.string.zsdk_an_param_contrast_mode_origin),
        getContrastModeString(currentTheme));
    data.put(getString(R.string.zsdk_an_param_contrast_mode_dest), getContrastModeString(theme));
    data.put(getString(R.string.zsdk_an_param_publication_id), String.valueOf(publicationId));
    data.put(getString(R.string.zsdk_an_param_issue_id), String.valueOf(issueId));
    data.put(getString(R.string.zsdk_an_param_article_id), String.valueOf(storyId));
    Analytics.INSTANCE.trackAction(getString(R.string.zsdk_an_action_change_contrast_mode), data);
  }

  /**
   * Only LIGHT counts as day mode; any other theme is reported as night mode.
   */
  protected String getContrastModeString(ReaderTheme theme) {
    return theme == ReaderTheme.LIGHT ? getString(R.string.zsdk_an_value_day_mode) :
        getString(R.string.zsdk_an_value_night_mode);
  }

  @Override
  public void trackChangesScreenBrightness() {
    trackActionChangeScreenBrightness();
  }

  @Override
  public ReaderTheme getCurrentReaderTheme() {
    return this.getReaderTheme();
  }
}
