/*
 * Supplies an ArticleContentService by asking a RepositoryModule to build one from a
 * CatalogService. The constructor stores the module and a CatalogService provider. get() passes
 * both to provideInstance, which resolves the provider and hands the value to the static proxy
 * method, where a null result is rejected.
 */
package app.di.factory;

import app.api.service.ArticleContentService;
import app.api.service.CatalogService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory producing ArticleContentService from RepositoryModule with one CatalogService
 * dependency, built anew on each get().
 */
public final class ArticlesRepositoryFactory implements Factory<ArticleContentService> {
    private final RepositoryModule module;
    /**
     * This provider is resolved only when get() or provideInstance runs, not at construction. A
     * null provider is therefore not caught here and surfaces as a NullPointerException on the
     * first get().
     */
    private final Provider<CatalogService> newsstandsApiRepositoryProvider;

    public ArticlesRepositoryFactory(RepositoryModule fulfillmentModule, Provider<CatalogService> provider) {
        this.module = fulfillmentModule;
        this.newsstandsApiRepositoryProvider = provider;
    }

    public static ArticlesRepositoryFactory create(RepositoryModule fulfillmentModule, Provider<CatalogService> provider) {
        return new ArticlesRepositoryFactory(fulfillmentModule, provider);
    }

    public static ArticleContentService proxyProvideArticlesRepository$app_release(RepositoryModule instance, CatalogService newsstandsApiRepository) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so callers never receive null.
        return Preconditions.checkNotNull(instance.provideArticlesRepository$app_release(newsstandsApiRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public ArticleContentService get() {
        return provideInstance(this.module, this.newsstandsApiRepositoryProvider);
    }

    public static ArticleContentService provideInstance(RepositoryModule instance, Provider<CatalogService> newsstandsApiRepositoryProvider) {
        return proxyProvideArticlesRepository$app_release(instance, newsstandsApiRepositoryProvider.get());
    }
}
