/*
 * On creation, the application starts crash reporting, prepares TLS 1.2 on devices older than
 * Lollipop, builds the Dagger application graph, enables vector drawables and hands startup to an
 * injected presenter. The order in onCreate matters: applicationPresenter is only set by inject
 * inside initializeInjector, so initializeApplication must run after it. The billing listener
 * callbacks have empty bodies.
 */
package com.calnovo.baseapplication.initialization.presentation.view

import android.os.Build
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate

import app.context.BaseViewModel
import app.di.component.ApplicationComponent
import app.di.component.DaggerCalnovoApplicationComponent
import app.di.factory.CalnovoAppModule
import app.application.di.CalnovoReaderModule
import app.startup3.ApplicationPresenter
import com.google.android.gms.security.ProviderInstaller

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.crashlytics.android.Crashlytics

import io.fabric.sdk.android.Fabric

import javax.inject.Inject
import javax.net.ssl.SSLContext

/**
 * Application that takes care of managing the application instance (such as initialization and so)
 */
open class CalnovoApplication : BaseViewModel(), BillingClientStateListener, PurchasesUpdatedListener {

    override lateinit var applicationComponent: ApplicationComponent

    @Inject
    lateinit var applicationPresenter: ApplicationPresenter

    /**
     * This is open so a subclass can build a different component. An override must still assign
     * applicationComponent and inject this instance before initializeApplication runs.
     */
    open fun initializeInjector() {
        applicationComponent = DaggerCalnovoApplicationComponent.builder()
                .applicationModule(CalnovoAppModule(this))
                .initializationModule(CalnovoReaderModule(this))
                .build()
        applicationComponent.inject(this)
    }

    /**
     * Enables vector drawables loaded from resources.
     */
    private fun setViews() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private fun initializeApplication() {
        applicationPresenter.initializeCalnovoApplication();
    }

    private fun checkSSLContext() {
        // This runs only below API 21. installIfNeeded updates the security provider through
        // Google Play services, and then a TLSv1.2 context is created and initialized with the
        // default key managers, trust managers and random source.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                ProviderInstaller.installIfNeeded(applicationContext);
                val sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                sslContext.createSSLEngine();
            } catch (e: Exception) {
                Log.w(ApplicationConstants.TAG, "Unexpected error while initializing SSL Context");
            }

        }
    }

    override fun onCreate() {
        // Crashlytics is started even before super.onCreate, so it is set up ahead of all the
        // startup steps that follow.
        initializeFabric()
        super.onCreate();
        checkSSLContext()
        initializeInjector();
        setViews();
        initializeApplication();
    }

    private fun initializeFabric() {
        Fabric.with(this, Crashlytics())
    }

    override fun onBillingServiceDisconnected() {}

    override fun onBillingSetupFinished(billingResponse: Int) {}

    override fun onPurchasesUpdated(billingResponse: Int, purchases: List<Purchase>?) {}
}
