/*
 * Shows a loading layout while a deep link resolves: onCreate injects the presenter, and onStart
 * passes the intent's data Uri to it for navigation.
 */
package com.calnovo.baseapplication.common.presentation.deeplink

import app.presenter.Destroyable

import android.os.Bundle
import app.di.component.DeepLinkComponentImpl
import app.navigation.injection.Initializer
import app.di.factory.DeepLinkModule
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity
import javax.inject.Inject

/**
 * Handles deep link generic navigation logic
 */
class DeepLinkActivity : BaseErrorActivity(), DeepLinkView, Initializer {

    @Inject
    lateinit var presenter: DeepLinkPresenter

    override fun getPresenter(): Destroyable = presenter

    override fun initializeInjector() {
        DeepLinkComponentImpl.builder()
                .activityModule(activityModule)
                .applicationComponent(applicationComponent)
                .deepLinkModule(DeepLinkModule(this))
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
        // This must run in onCreate, before onStart reads the lateinit presenter; otherwise that
        // read throws.
        initializeInjector()
    }

    override fun onStart() {
        super.onStart()
        val uri = intent.data
        // With no data Uri, the presenter is not called and the loading layout stays. onStart runs
        // on every restart, so the check can repeat.
        if (uri != null) {
            presenter.checkDeepLinkNavigation(uri)
        }
    }
}
