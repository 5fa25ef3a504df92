package app.search.presenters

import android.app.Application
import app.account.interactor.SearchInteractorImpl
import app.analytics3.AnalyticsTracker
import app.api.service.CatalogService
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.navigation.Navigator
import app.purchase.model.Issue2
import app.search.ui.ArticleSearchResultsView
import app.search.ui.SearchScreenMode
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rx.Observable
import rx.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Proxy

/**
 * The search screen shows the result pages the configuration names, and a search hands its
 * results, or the kind of its failure, to the results view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRulesTest {

    private val calls = mutableListOf<String>()

    /**
     * Each call on the proxy is logged into calls as its name plus its arguments in brackets. The
     * call answers whatever answer gives for that name, which is null unless stated.
     */
    private inline fun <reified T> recorder(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls.add(method.name + (args?.joinToString(",", "(", ")") ?: ""))
            answer(method.name)
        } as T

    private fun screensFor(vararg options: String): List<String> {
        calls.clear()
        val configuration = recorder<AppConfiguration> { if (it == "searchOptions") arrayOf(*options) else null }
        val interactor = SearchInteractorImpl(recorder<CatalogService>(), recorder<LibraryIssueRepository>(), configuration)
        // Immediate schedulers run the work on the calling thread, so every view call is logged
        // before configureScreen returns.
        SearchResultsPresenter(recorder<SearchScreenMode>(), interactor, Schedulers.immediate(), Schedulers.immediate())
            .configureScreen()
        // Only the show calls decide the pages. The configuration's own reads are logged too and
        // are dropped here.
        return calls.filter { it.startsWith("show") }
    }

    private fun search(answer: Observable<List<Issue2>>): List<String> {
        val view = recorder<ArticleSearchResultsView>()
        val presenter = SearchPresenter(view, { _: String -> answer }, recorder<Navigator>(),
            recorder<AnalyticsTracker>(), Schedulers.immediate(), Schedulers.immediate())
        // The log is cleared after construction, so only what the search itself causes is
        // returned.
        calls.clear()
        presenter.search("garden")
        return calls.toList()
    }

    @Test
    fun configuredOptionsChooseTheResultPages() {
        assertEquals(listOf("showOnlyArticles"), screensFor("articles"))
        assertEquals(listOf("showOnlyPublications"), screensFor("publications"))
        assertEquals(listOf("showAllScreens"), screensFor("publications", "articles"))
    }

    @Test
    fun searchShowsResultsOrTheKindOfFailure() {
        // The order is part of the rule: loading is hidden before results or an error reach the
        // view. An empty result list is logged as "[]".
        assertEquals(listOf("showLoading", "hideEmptyView", "hideLoading", "showSearchResults([])", "showArticles"),
            search(Observable.just(emptyList())))
        assertEquals(listOf("showLoading", "hideEmptyView", "hideLoading", "onNetworkError"),
            search(Observable.error(RetrofitException.networkError(IOException("no route")))))
        assertEquals(listOf("showLoading", "hideEmptyView", "hideLoading", "onUnexpectedError"),
            search(Observable.error(IllegalStateException("broken"))))
    }
}
