/*
 * Wires an HTML featured-article reader screen. The module keeps the reader view and the
 * FeaturedArticleInformation given to its constructor, and returns the view through
 * provideHtmlReaderView. It builds an HtmlFeaturedArticleReaderPresenter from that view, an
 * interactor made from a UserRepository, and the stored article information. All three providers
 * carry the PerActivity scope annotation.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.HtmlFeaturedArticleReaderInteractor;
import com.calnovo.sdk.domain.interactor.HtmlFeaturedArticleReaderInteractorImpl;
import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.dagger.PerActivity;
import com.calnovo.sdk.presentation.reader.HtmlFeaturedArticleReaderPresenter;
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract;

public class HtmlFeaturedArticleReaderModule {

    private BaseHtmlReaderContract.View view;
    /**
     * Not offered as a binding of its own; it reaches the presenter only through the constructor
     * call below.
     */
    private FeaturedArticleInformation featuredArticleInformation;

    public HtmlFeaturedArticleReaderModule(BaseHtmlReaderContract.View view,
                                           FeaturedArticleInformation info) {
        this.view = view;
        this.featuredArticleInformation = info;
    }

    @PerActivity
    HtmlFeaturedArticleReaderInteractor provideHtmlFeaturedArticleReaderInteractor(
            UserRepository userRepository) {
        return new HtmlFeaturedArticleReaderInteractorImpl(userRepository);
    }

    @PerActivity
    BaseHtmlReaderContract.ViewActions provideHtmlFeaturedArticleReaderPresenter(
            BaseHtmlReaderContract.View view,
            HtmlFeaturedArticleReaderInteractor htmlFeaturedArticleReaderInteractor) {
        // The view used here is the injected parameter, not the field.
        return new HtmlFeaturedArticleReaderPresenter(view,
                htmlFeaturedArticleReaderInteractor,
                featuredArticleInformation);
    }

    @PerActivity
    BaseHtmlReaderContract.View provideHtmlReaderView() {
        return view;
    }
}
