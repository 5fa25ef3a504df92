package app.application.repository

import android.app.Activity
import app.config.settings.AppConfiguration
import app.context.BaseViewModel
import app.locale.data.ResourceProvider
import app.navigation.ActivityNavigator
import app.preferences.UserPreferences
import app.purchase.model.Issue2
import app.reader.init.CalnovoReaderInitializationRepository
import app.share.listeners.ShareListenerProvider
import app.tracking.Tracker2
import com.audiencemedia.app483.R
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.CalnovoProPreferences

/**
 * Sets up the reader SDK for the application: the reader configuration built from the app's
 * configuration, the trackers handed to the reader, and the thank-you page action. The preview's
 * unlock button takes the reader to the previewed issue's profile, where it can be bought.
 */
class CalnovoReaderInitializer(private val application: BaseViewModel,
                               private val userManagerRepository: UserPreferences,
                               private val configurationRepository: AppConfiguration,
                               private val resourcesRepository: ResourceProvider,
                               private val sharingRepository: ShareListenerProvider) : CalnovoReaderInitializationRepository {

    /**
     * Kept as a Builder, not as a built configuration, so trackers can still be added; build()
     * runs only in initializeReader.
     */
    override val readerConfiguration: CalnovoConfiguration.Builder = CalnovoConfiguration.Builder(application)
            .enablePdfMode(configurationRepository.isPdfModeEnable)
            .enableTextMode(configurationRepository.isTextModeEnable)
            .enableShareStoryLink(sharingRepository.getShareArticleListener())
            .enablePaywallConversionButtonAction(CalnovoConfiguration.PaywallConversionButtonListener { context, toc ->
                ActivityNavigator(context as Activity).navigateToIssueDetail(null,
                        Issue2(toc.issueId, toc.publicationId, toc.issueName, null, toc.publicationName), null, false)
            })

    /**
     * Trackers are added to the configuration, so they must be added before the reader is
     * initialized.
     */
    override fun addAnalyticTracker(tracker: Tracker2) {
        readerConfiguration.addTracker(tracker)
    }

    override fun initializeReader() {
        // Client, project and host values come from resources; only the cydenex id comes from the
        // user preferences, read when this runs.
        val apiConfiguration = CalnovoApiConfiguration(
                resourcesRepository.getString(R.string.reader_client_id),
                resourcesRepository.getString(R.string.reader_client_secret),
                userManagerRepository.getCydenexId(),
                resourcesRepository.getInt(R.integer.zenith_application_id),
                resourcesRepository.getInt(R.integer.zenith_project_id),
                resourcesRepository.getString(R.string.zenith_host))
        // The configuration is built here, so a tracker added after this call is not in the
        // reader's configuration.
        CalnovoPro.initialize(application,
                resourcesRepository.getString(R.string.reader_pdf_key),
                resourcesRepository.getString(R.string.reader_pdf_private_key),
                apiConfiguration,
                readerConfiguration.build())
    }

    /**
     * The thank-you page gets a button that runs the given action on the issue just read.
     */
    override fun setThankYouCallbackAction(thankYouCallbackAction: (CalnovoProPreferences.IssueViewIdentifier) -> Unit) {
        // Uses CalnovoPro.sdk(), so keep this call after initializeReader, which runs
        // CalnovoPro.initialize.
        CalnovoPro.sdk().preferences.setThankYouForReadingButtonAction(
                R.string.reader_thank_you_archive_issue, true, thankYouCallbackAction)
    }
}
