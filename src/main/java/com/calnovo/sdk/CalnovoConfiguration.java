/*
 * Holds the reader settings a host application chooses: feature flags, optional click callbacks,
 * the default and supported read modes, and analytics trackers. Values are collected on the nested
 * Builder, whose constructor sets the defaults, and build passes the Builder to the private
 * constructor, which reads every field. That constructor checks the read-mode rules and throws
 * ConfigurationError when they fail, so no instance exists with an empty mode list or a PDF or
 * TEXT default missing from it. Getters return stored values, and the two mode checks test list
 * membership.
 */
package com.calnovo.sdk;

import android.app.Application;
import android.content.Context;

import app.tracking.Tracker;

import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation;
import com.calnovo.sdk.domain.model.external.IssueTocInformation;
import com.calnovo.sdk.presentation.reader.model.ShareArticleData;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CalnovoConfiguration {
  private final boolean isBookmarkEnable;
  private final boolean showArticlesPopUp;
  private final boolean allowMobileDataDownloads;
  private final boolean enableThumbnailsNavigation;
  private final ShareArticleListener shareArticleListener;
  private final ConversionBoxListener conversionBoxListener;
  private final PaywallConversionButtonListener paywallConversionButtonListener;
  private final ReadMode defaultReaderMode;
  /**
   * Not final, and it holds the Builder's own list object, so later enablePdfMode or
   * enableTextMode calls on the same Builder change what this instance reports.
   */
  private List<ReadMode> readerModesSupported;
  /**
   * Same list object as the Builder's, so addTracker after build also adds to this instance's
   * trackers.
   */
  private List<Tracker> analyticsTrackerList;

  /**
   * Each of the three listener interfaces is a callback a host may pass to the Builder; each stays
   * null unless set.
   */
  public interface PaywallConversionButtonListener {

    void onPaywallConversionButtonClicked(Context context, IssueTocInformation tocInformation);
  }

  public interface ShareArticleListener {

    void onShareArticleClick(Context context, ShareArticleData shareArticleData);
  }

  public interface ConversionBoxListener {

    void onConversionBoxClicked(Context context, FeaturedArticleInformation featuredArticleInformation);
  }

  private CalnovoConfiguration(Builder builder) {
    isBookmarkEnable = builder.isBookmarkEnable;
    showArticlesPopUp = builder.showArticlesPopUp;
    allowMobileDataDownloads = builder.allowMobileDataDownloads;
    enableThumbnailsNavigation = builder.enableThumbnailsNavigation;
    defaultReaderMode = builder.defaultReaderMode;
    readerModesSupported = builder.readerModeList;
    shareArticleListener = builder.shareArticleListener;
    conversionBoxListener = builder.conversionBoxListener;
    paywallConversionButtonListener = builder.paywallConversionButtonListener;
    analyticsTrackerList = builder.analyticsTrackerList;
    // Checks run in order: an empty list fails first, then a PDF or TEXT default that is missing
    // from the list. Example: enableTextMode(false) with setDefaultReaderMode(TEXT) leaves [PDF],
    // so the TEXT branch throws. A null default matches no branch and passes.
    if (readerModesSupported.size() == 0) {
      throw new CalnovoErrorType.ConfigurationError(
          "At least one ReaderMode has to be enabled. Please call " +
              "enablePdfMode(true) or enableTextMode(true) of CalnovoConfiguration.Builder instance");
    } else if (defaultReaderMode == ReadMode.PDF && !isPdfModeEnabled()) {
      throw new CalnovoErrorType.ConfigurationError("The default ReaderMode set is not enabled.");
    } else if (defaultReaderMode == ReadMode.TEXT && !isTextModeEnabled()) {
      throw new CalnovoErrorType.ConfigurationError("The default ReaderMode set is not enabled.");
    }
  }

  /**
   * The Builder defaults enable both modes and choose PDF as the default, so this build always
   * passes the validation.
   */
  public static CalnovoConfiguration createDefault(Application context) {
    return new Builder(context).build();
  }

  public boolean isBookmarkEnabled() {
    return isBookmarkEnable;
  }

  public boolean showArticlesPopUp() {
    return showArticlesPopUp;
  }

  public boolean allowMobileDataDownloads() {
    return allowMobileDataDownloads;
  }

  public boolean enableThumbnailsNavigation() {
    return enableThumbnailsNavigation;
  }

  public ShareArticleListener getShareArticleListener() {
    return shareArticleListener;
  }

  public ConversionBoxListener getConversionBoxListener() {
    return conversionBoxListener;
  }

  public PaywallConversionButtonListener getPaywallConversionButtonListener() {
    return paywallConversionButtonListener;
  }

  public ReadMode getDefaultReaderMode() {
    return defaultReaderMode;
  }

  /**
   * Membership test on the list: true under the defaults, false after enablePdfMode(false).
   */
  public boolean isPdfModeEnabled() {
    return readerModesSupported.contains(ReadMode.PDF);
  }

  public boolean isTextModeEnabled() {
    return readerModesSupported.contains(ReadMode.TEXT);
  }

  public List<Tracker> getAnalyticsTrackerList() {
    // Returns the stored list itself, so changes a caller makes affect this configuration.
    return analyticsTrackerList;
  }

  /**
   * Collects settings through chained setters that each return this. build hands the Builder to
   * the private constructor, where validation happens.
   */
  public static final class Builder {
    private final Context context;
    private boolean isBookmarkEnable;
    private boolean showArticlesPopUp;
    private boolean allowMobileDataDownloads;
    private boolean enableThumbnailsNavigation;
    private ShareArticleListener shareArticleListener;
    private ConversionBoxListener conversionBoxListener;
    private PaywallConversionButtonListener paywallConversionButtonListener;
    private ReadMode defaultReaderMode;
    private List<ReadMode> readerModeList;
    private List<Tracker> analyticsTrackerList;

    /**
     * Defaults: bookmarks, article pop-up and thumbnail navigation on; mobile-data downloads off;
     * no listeners; PDF as the default; both modes enabled; no trackers.
     */
    public Builder(Application context) {
      this.context = context;
      this.isBookmarkEnable = true;
      this.showArticlesPopUp = true;
      this.allowMobileDataDownloads = false;
      this.enableThumbnailsNavigation = true;
      this.shareArticleListener = null;
      this.conversionBoxListener = null;
      this.paywallConversionButtonListener = null;
      this.defaultReaderMode = ReadMode.PDF;
      // Wrapped in an ArrayList because the fixed-size Arrays.asList list does not support remove,
      // which enablePdfMode and enableTextMode need.
      this.readerModeList = new ArrayList<>(Arrays.asList(ReadMode.PDF, ReadMode.TEXT));
      this.analyticsTrackerList = new ArrayList<>();
    }

    public Context getContext() {
      return context;
    }

    public Builder enableBookmark(boolean isBookmarkEnable) {
      this.isBookmarkEnable = isBookmarkEnable;
      return this;
    }

    public Builder showArticlesPopUp(boolean showArticlesPopUp) {
      this.showArticlesPopUp = showArticlesPopUp;
      return this;
    }

    public Builder allowMobileDataDownloads(boolean allowMobileDataDownloads) {
      this.allowMobileDataDownloads = allowMobileDataDownloads;
      return this;
    }

    public Builder enableThumbnailsNavigation(boolean enableThumbnailsNavigation) {
      this.enableThumbnailsNavigation = enableThumbnailsNavigation;
      return this;
    }

    public Builder enableShareStoryLink(ShareArticleListener shareArticleListener) {
      this.shareArticleListener = shareArticleListener;
      return this;
    }

    public Builder enableConversionBoxAction(ConversionBoxListener conversionBoxListener) {
      this.conversionBoxListener = conversionBoxListener;
      return this;
    }

    public Builder enablePaywallConversionButtonAction(PaywallConversionButtonListener paywallConversionButtonListener) {
      this.paywallConversionButtonListener = paywallConversionButtonListener;
      return this;
    }

    public Builder setDefaultReaderMode(ReadMode readMode) {
      this.defaultReaderMode = readMode;
      return this;
    }

    public Builder enablePdfMode(boolean enable) {
      // Only removes. Passing true leaves the list unchanged, and a second false call finds
      // nothing to remove.
      if (!enable) {
        readerModeList.remove(ReadMode.PDF);
      }
      return this;
    }

    public Builder enableTextMode(boolean enable) {
      if (!enable) {
        readerModeList.remove(ReadMode.TEXT);
      }
      return this;
    }

    public Builder addTracker(Tracker tracker) {
      // Appends any tracker, including null or one already in the list.
      analyticsTrackerList.add(tracker);
      return this;
    }

    public CalnovoConfiguration build() {
      return new CalnovoConfiguration(this);
    }
  }
}
