/*
 * Builds and wires the whole SDK when constructed: it installs a default EventBus, builds the
 * Dagger component that fills the injected fields, starts the PDF engine, sets up analytics and
 * the Cydenex id, then starts migration in the background. The steps run in this order because
 * analytics, preferences and migration read fields that exist only after injection. Each public
 * property returns one injected manager, and the built component is also stored in a process-wide
 * holder for other code to use.
 */
package com.calnovo.sdk

import android.app.Application
import android.content.Context
import android.util.Log
import com.pdftron.pdf.PDFNet
import app.analytics.Analytics
import com.calnovo.sdk.common.ReaderCoroutineDispatchers
import com.calnovo.sdk.common.launchTask
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.util.UIUtils
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerApplicationComponent
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule
import app.tracking.webtrends.WebtrendsTracker
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Manager for the CalnovoProSDK.
 *
 * It holds the injected managers and repositories that back the SDK's public API.
 */
class SdkManager(
        application: Application,
        pdfTronKey: String,
        pdfPrivateKey: String,
        calnovoApiConfiguration: CalnovoApiConfiguration,
        private var calnovoConfiguration: CalnovoConfiguration) : CalnovoProSDK {

    /**
     * These are set by component.inject in initializeInjector, and reading any of these lateinit
     * fields before that call throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var engineManager: CalnovoProEngine
    @Inject lateinit var readerManager: CalnovoProReader
    @Inject lateinit var contentManager: CalnovoProContent
    @Inject lateinit var preferencesManager: CalnovoProPreferences
    @Inject lateinit var authManager: CalnovoProAuth
    @Inject lateinit var migrationManager: CalnovoProMigration

    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var databaseRepository: DatabaseRepository
    @Inject lateinit var coroutineDispatchers: ReaderCoroutineDispatchers

    init {
        // EventBus builder setup
        val eventBusBuilder = EventBus.builder()
        // Events posted with no subscriber are neither logged nor re-posted as a
        // NoSubscriberEvent.
        eventBusBuilder.logNoSubscriberMessages(false)
        eventBusBuilder.sendNoSubscriberEvent(false)
        // This makes the configured bus the one returned by EventBus.getDefault, and it throws if
        // a default bus already exists.
        eventBusBuilder.installDefaultEventBus()

        // This must run first because it fills the lateinit fields that every later step reads.
        initializeInjector(application, pdfPrivateKey, calnovoApiConfiguration, calnovoConfiguration)
        initializePdfReader(application, pdfTronKey)

        // Inject the project id to user repository and analytics
        val projectId = calnovoApiConfiguration.projectId
        userRepository.projectId = projectId
        initializeAnalytics(application, calnovoApiConfiguration.applicationId, calnovoApiConfiguration.cydenexId, projectId)

        // Sets the Cydenex ID
        setCydenexId(calnovoApiConfiguration)

        // Launches migration
        launchMigration()
    }

    override val engine: CalnovoProEngine
        get() = engineManager

    override val reader: CalnovoProReader
        get() = readerManager

    override val content: CalnovoProContent
        get() = contentManager

    override val preferences: CalnovoProPreferences
        get() = preferencesManager

    override val auth: CalnovoProAuth
        get() = authManager

    override val migration: CalnovoProMigration
        get() = migrationManager

    private fun initializeAnalytics(
            application: Application,
            applicationId: Int,
            cydenexId: Int,
            projectId: Int
    ) {
        // analytics and calnovoConfiguration.analyticsTrackerList are the same list, so the
        // Webtrends tracker added next is also in the array and stays in the caller's
        // configuration.
        val analytics = calnovoConfiguration.analyticsTrackerList
        calnovoConfiguration.analyticsTrackerList.add(WebtrendsTracker(application))
        val tracker = analytics.toTypedArray()
        if (tracker.isNotEmpty()) {
            Analytics.INSTANCE.initialize(application)
            Analytics.INSTANCE.setApplicationId(applicationId)
            Analytics.INSTANCE.setCydenexId(cydenexId)
            Analytics.INSTANCE.setProjectId(projectId)
            // A registered user id takes precedence over a guest id, and when neither is positive
            // no user id is set.
            if (userRepository.userId > 0) {
                Analytics.INSTANCE.setUserId(userRepository.userId)
            } else if (userRepository.guestUserId > 0) {
                Analytics.INSTANCE.setUserId(userRepository.guestUserId)
            }
            for (item in tracker) {
                Analytics.INSTANCE.registerTracker(item)
            }
        }
    }

    /**
     * Initializes the injector by first instantiating the application component with its respective
     * modules and then injecting itself into the recently created injector
     *
     * @param application the Application object, necessary to provide the injector the context related objects
     */
    private fun initializeInjector(
            application: Application,
            pdfPrivateKey: String,
            configuration: CalnovoApiConfiguration,
            calnovoConfiguration: CalnovoConfiguration
    ) {
        // Build the application component using Dagger.
        val builder = DaggerApplicationComponent.builder()
        // applicationId falls back to 0 when configuration is null, and the device type string is
        // tablet or mobile depending on UIUtils.isTablet.
        val module = ApplicationModule(
                application,
                pdfPrivateKey,
                configuration,
                calnovoConfiguration,
                configuration?.applicationId ?: 0,
                if (UIUtils.isTablet(application)) TABLET else MOBILE)

        // Inject the Application Component's dependencies into this one
        val component = builder.applicationModule(module).build()
        // This fills this object's @Inject fields, and the same component is then published
        // through ApplicationComponentSingleton.
        component.inject(this)

        // Set the application component
        ApplicationComponentSingleton.applicationComponent = component
    }

    private fun initializePdfReader(context: Context, pdfTronKey: String) {
        // A failing initialization is only logged, so SDK construction still completes.
        try {
            PDFNet.initialize(context, R.raw.pdfnet, pdfTronKey)
        } catch (exception: Exception) {
            Log.e(TAG, "Error initializing PDF Reader", exception)
        }
    }

    private fun launchMigration() {
        // The migration runs on the injected dispatchers without blocking the constructor, and
        // LaunchMigrationCoroutine is built with this SDK and then invoked.
        launchTask(coroutineDispatchers = coroutineDispatchers,
                work = { LaunchMigrationCoroutine(this)() })
    }

    private fun setCydenexId(configuration: CalnovoApiConfiguration) {
        // This goes through the preferences property, which returns the injected manager, so it
        // relies on injection having already run.
        preferences.cydenexId = configuration.cydenexId
    }
}

/**
 * This is the device type passed to ApplicationModule when UIUtils.isTablet is false.
 */
private const val MOBILE = "mobile"

/**
 * TABLET view
 */
private const val TABLET = "tablet"

/**
 * Tag used for logging purposes.
 */
internal val TAG = SdkManager::class.java.simpleName
