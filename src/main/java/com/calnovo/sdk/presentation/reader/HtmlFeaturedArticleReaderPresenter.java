/*
 * Drives the HTML reader screen for one featured article: every story item, title and tracking
 * call is built from the single FeaturedArticleInformation given at construction, while reader
 * settings are read and saved through the interactor. loadStories sets the title and then hands
 * the view a one-item list, and loadViewMode pushes the stored font size, theme and brightness to
 * the view. Each font or theme change is saved first, then tracked with its old and new values,
 * then applied to the view.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.domain.interactor.HtmlFeaturedArticleReaderInteractor;
import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation;
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem;
import com.calnovo.sdk.presentation.reader.model.StoryFeaturedViewItem;
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Html reader presenter for a single featured article.
 */
public class HtmlFeaturedArticleReaderPresenter implements BaseHtmlReaderContract.ViewActions {

  /**
   * All three collaborators are fixed at construction and never replaced, so one presenter
   * instance serves only the article it was built with.
   */
  private final BaseHtmlReaderContract.View view;
  private final HtmlFeaturedArticleReaderInteractor interactor;
  private final FeaturedArticleInformation featuredArticleInformation;

  @Inject
  public HtmlFeaturedArticleReaderPresenter(final BaseHtmlReaderContract.View view,
                                            final HtmlFeaturedArticleReaderInteractor interactor,
                                            final FeaturedArticleInformation featuredArticleInformation) {
    this.view = view;
    this.interactor = interactor;
    this.featuredArticleInformation = featuredArticleInformation;
  }

  /**
   * Create the story views items with only one story item.
   *
   * @return a list with one story view item.
   */
  private ArrayList<BaseStoryViewItem> createStoryViewItems() {
    ArrayList<BaseStoryViewItem> storyViewItems = new ArrayList<>();
    // The single item copies the publication, issue and story ids plus the names, cover image and
    // article name; the issue id goes through Integer.valueOf here, while the tracking calls pass
    // it exactly as returned.
    storyViewItems.add(new StoryFeaturedViewItem(featuredArticleInformation.getPublicationId(),
        Integer.valueOf(featuredArticleInformation.getIssueId()), featuredArticleInformation.getStoryId(),
        featuredArticleInformation.getIssueName(), featuredArticleInformation.getPublicationName(),
        featuredArticleInformation.getCoverImage(), featuredArticleInformation.getArticleName()));
    return storyViewItems;
  }

  @Override
  public void loadStories() {
    view.setTitle(featuredArticleInformation.getPublicationName(),
        featuredArticleInformation.getIssueName());
    view.loadStories(createStoryViewItems());
  }

  @Override
  public void loadViewMode() {
    view.loadTextToolsPreferences(interactor.getFontSizeFromPreferences(),
        interactor.getReaderThemeFromPreferences(),
        interactor.getReaderScreenBrightnessFromPreferences());
  }

  @Override
  public void onFontSizeChanged(ReaderFontSize oldFontSize, ReaderFontSize newFontSize) {
    interactor.saveFontSizeOnPreferences(newFontSize);
    view.trackChangeFontSize(featuredArticleInformation.getPublicationId(),
        featuredArticleInformation.getIssueId(), featuredArticleInformation.getStoryId(),
        oldFontSize, newFontSize);
    view.changeFontSize(newFontSize);
  }

  @Override
  public void onReaderThemeChanged(ReaderTheme oldTheme, ReaderTheme newTheme) {
    interactor.saveReaderThemeOnPreferences(newTheme);
    view.trackChangeMode(featuredArticleInformation.getPublicationId(),
            featuredArticleInformation.getIssueId(), featuredArticleInformation.getStoryId(),
            oldTheme, newTheme);
    // Unlike the font size change, the view gets both the old and the new theme, not only the new
    // one.
    view.changeThemeMode(oldTheme, newTheme);
  }

  @Override
  public void saveScreenBrightnessValue(int screenBrightness) {
    // Brightness is only persisted; nothing is tracked or pushed to the view here.
    interactor.saveScreenBrightnessOnPreferences(screenBrightness);
  }
}
