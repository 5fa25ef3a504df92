package app.library.presenter

import android.app.Application
import app.account.interactor.ArchiveStateRepository
import app.account.interactor.CalnovoSdkFacade
import app.account.interactor.IssueActions
import app.account.interactor.IssueCheckout
import app.account.interactor.LibraryRepository
import app.bookmarks.model.AccessType
import app.bookmarks.model.LibraryIssueView
import app.navigation.Navigator
import com.calnovo.baseapplication.common.presentation.mylibrary.view.IssueActionsView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rx.Observable
import rx.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.Date

/**
 * A library issue opens through the checkout service when it is a checkout and through the reader
 * otherwise; an expired checkout neither opens nor downloads and only shows its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IssueActionsPresenterTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls.add(method.name + (args?.joinToString(",", "(", ")") { (it as? LibraryIssueView)?.name ?: "$it" } ?: ""))
            // Every method returning Observable succeeds with true; all others return null.
            if (method.returnType == Observable::class.java) Observable.just(true) else null
        } as T

    /**
     * The access type and the expired flag are set apart, so AccessType.Expired can be tested with
     * the flag both off and on.
     */
    private fun issue(accessType: AccessType, expired: Boolean) = LibraryIssueView(1, 7, 3, 70, "Spring", "Garden", "c.jpg",
        Date(0), Date(0), true, false, true, false, expired, accessType)

    private fun actions(open: Boolean, issue: LibraryIssueView): List<String> {
        val presenter = IssueActionsPresenterImpl(fake<IssueActionsView>(), fake<Navigator>(), Schedulers.immediate(),
            Schedulers.immediate(), fake<CalnovoSdkFacade>(), fake<IssueActions>(), fake<LibraryRepository>(),
            fake<IssueCheckout>(), fake<ArchiveStateRepository>())
        // Cleared after construction, so only calls made by the click or download are compared.
        calls.clear()
        if (open) presenter.onClickIssue(issue) else presenter.downloadIssue(issue)
        return calls.toList()
    }

    @Test
    fun issueOpensThroughItsAccessPath() {
        // With the expired flag off, AccessType.Expired opens through openAycrIssue, inside the
        // blocking loading.
        assertEquals(listOf("showBlockingLoading", "openAycrIssue(7)", "hideBlockingLoading"),
            actions(open = true, issue = issue(AccessType.Expired, expired = false)))
        assertEquals(listOf("showBlockingLoading", "openReader(7)", "hideBlockingLoading"),
            actions(open = true, issue = issue(AccessType.Limited, expired = false)))
    }

    @Test
    fun expiredCheckoutNeitherOpensNorDownloads() {
        val expired = issue(AccessType.Expired, expired = true)
        // No loading is shown, and neither an open nor a download call is made.
        assertEquals(listOf("showCheckoutExpiredMessage(Spring)"), actions(open = true, issue = expired))
        assertEquals(listOf("showCheckoutExpiredMessage(Spring)"), actions(open = false, issue = expired))
    }
}
