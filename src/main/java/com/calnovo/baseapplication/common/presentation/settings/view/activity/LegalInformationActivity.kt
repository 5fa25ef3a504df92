/*
 * Lists legal entries from an injected presenter and sends the user's taps back to it. onCreate
 * injects first, then inflates the layout, toolbar and RecyclerView, because the adapter is built
 * from the presenter's legalItems. The adapter calls back through LegalInformationListener, and
 * each click becomes a presenter navigation call.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.component.LegalInformationComponentImpl
import app.di.factory.ActivityModule
import app.di.factory.LegalInformationModule
import app.navigation.injection.Initializer
import app.cydenex.contract.LegalContract
import app.settings.view.adapter.LegalInformationAdapter
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoToolbar
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import app.resource.ids.ViewIds
import javax.inject.Inject

/**
 * Acts as the adapter's listener, so row clicks arrive in the three click methods below.
 */
class LegalInformationActivity : BaseErrorActivity(), Initializer, LegalInformationAdapter.LegalInformationListener {

    /**
     * Filled only by initializeInjector(); any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var legalInformationPresenter: LegalContract

    /**
     * Gives the base class the injected presenter, so the base class must not request it before
     * injection.
     */
    override fun getPresenter() = legalInformationPresenter

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // Injection must come before setViews(), since setupAdapter() reads the presenter.
        initializeInjector()
        setViews()
    }

    override fun initializeInjector() {
        // Casting fails with ClassCastException if the application object is not a
        // CalnovoApplication.
        val applicationComponent = (application as CalnovoApplication).applicationComponent
        LegalInformationComponentImpl.builder()
                .applicationComponent(applicationComponent)
                .activityModule(ActivityModule(this))
                .legalInformationModule(LegalInformationModule())
                .build()
                .inject(this)
    }

    private fun setViews() {
        setContentView(R.layout.activity_legal_information)
        setToolbar()
        setupAdapter()
    }

    private fun setToolbar() {
        findViewById<CalnovoToolbar>(R.id.toolbar).initialize(this)
                .setHomeIconVisibility(true)
                .setTitleVisibility(true)
                .setTitle(getString(R.string.title_activity_legal_information))
    }

    private fun setupAdapter() {
        // Items are read once, so a later change in the presenter does not update the list.
        val items = legalInformationPresenter.legalItems
        val adapter = LegalInformationAdapter(items, this)
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.activity_legal_information_rv).apply {
            this.adapter = adapter
            this.layoutManager = layoutManager
        }
    }

    /**
     * Privacy policy and terms both send the same settings-screen source string for analytics.
     */
    override fun clickOnPrivacyPolicy() {
        val source = getString(R.string.an_value_payment_info_source_screen_settings)
        legalInformationPresenter.goToPrivacyPolicy(source)
    }

    override fun clickOnTermsAndConditions() {
        val source = getString(R.string.an_value_payment_info_source_screen_settings)
        legalInformationPresenter.goToTermsOfService(source)
    }

    /**
     * Unlike the other two, this navigation passes no source value.
     */
    override fun clickOnThirdPartyLibraries() {
        legalInformationPresenter.goToThirdPartyLibraries()
    }
}
