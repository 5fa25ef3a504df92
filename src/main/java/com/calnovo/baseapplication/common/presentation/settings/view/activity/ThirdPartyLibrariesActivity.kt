/*
 * Lists open-source library licenses in a RecyclerView. In onCreate the Dagger component is built
 * from the CalnovoApplication component and injects the presenter. The layout and toolbar are then
 * set up and the presenter is asked for the licenses. The presenter answers through
 * showThirdPartyLicense, which installs a fresh ThirdPartyLibrariesAdapter with a vertical
 * LinearLayoutManager.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.injection.Initializer
import app.navigation.injection.ScreenTracker
import app.di.component.ThirdPartyLicenseComponent
import app.di.factory.ThirdPartyLicenseModule
import app.cydenex.contract.ThirdPartyLicensePresenter
import app.cydenex.contract.ThirdPartyLicensesView
import app.settings.view.adapter.ThirdPartyLibrariesAdapter
import app.data.models.OpenSourceLicense
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import kotlinx.android.synthetic.main.activity_third_party_libraries.*
import javax.inject.Inject

class ThirdPartyLibrariesActivity : BaseErrorActivity(), Initializer, ScreenTracker, ThirdPartyLicensesView {

    @Inject
    lateinit var thirdPartyLicensePresenter: ThirdPartyLicensePresenter

    override fun initializeInjector() {
        ThirdPartyLicenseComponent.builder()
                .applicationComponent((application as CalnovoApplication).applicationComponent)
                .thirdPartyLicenseModule(ThirdPartyLicenseModule(this))
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first so thirdPartyLicensePresenter is set before getThirdPartyLibrariesLicenses
        // uses it.
        initializeInjector()
        setContentView(R.layout.activity_third_party_libraries)
        setToolbar()
        getThirdPartyLibrariesLicenses()
    }

    override fun getPresenter(): ThirdPartyLicensePresenter {
        return thirdPartyLicensePresenter
    }

    /**
     * Records nothing, so this screen sends no analytics.
     */
    override fun trackScreen(vararg params: String) {

    }

    /**
     * A null list becomes an empty one, so the RecyclerView shows no rows instead of failing.
     */
    override fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<OpenSourceLicense>?) {
        setupAdapter(thirdPartyLicenseItems ?: ArrayList())
    }

    private fun getThirdPartyLibrariesLicenses() {
        thirdPartyLicensePresenter.getThirdPartyLibrariesLicense()
    }

    /**
     * Each call replaces both the adapter and the layout manager, so repeated results overwrite
     * the previous list instead of appending to it.
     */
    private fun setupAdapter(list: ArrayList<OpenSourceLicense>) {
        activity_third_party_libraries_rv.adapter = ThirdPartyLibrariesAdapter(list)
        activity_third_party_libraries_rv.layoutManager = LinearLayoutManager(this)
    }

    private fun setToolbar() {
        toolbar.initialize(this)
                .setHomeIconVisibility(true)
                .setTitleVisibility(true)
                .setTitle(getString(R.string.title_activity_third_party_libraries))
    }
}
