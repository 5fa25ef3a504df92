/*
 * An onboarding screen that pages through steps in a ViewPager, blends a vertical gradient
 * background between steps during swipes, and leaves for the default tab after the start button is
 * pressed. Dependencies are injected in setupComponent, and the view-model factory reads the
 * injected interactor and mapper from this activity when it creates the view model. Control runs
 * through the view model: the start button only forwards the click, and render reacts to
 * StepsLoadedState by building the pager and to NavigateToDefaultState by logging a first-start
 * event and navigating.
 */
package com.calnovo.baseapplication.onboarding.presentation.view.activity

import android.animation.ArgbEvaluator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import app.analytics.Analytics
import app.resource.ids.ViewIds
import app.navigation.Navigator
import app.onboarding.di.DaggerOnboardingComponent
import app.di.providers.OnboardingModule
import com.calnovo.baseapplication.onboarding.presentation.model.OnboardingStep
import com.calnovo.baseapplication.onboarding.presentation.view.adapter.OnboardingPagerAdapter
import com.calnovo.baseapplication.onboarding.presentation.view.viewmodel.OnboardingState
import com.calnovo.baseapplication.onboarding.presentation.view.viewmodel.OnboardingViewModel
import onboarding.data.OnboardingInteractor
import onboarding.mapper.OnboardingMapper

import com.audiencemedia.app483.R
import com.google.android.material.tabs.TabLayout
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseViewStateActivity

import javax.inject.Inject

class OnboardingActivity : BaseViewStateActivity<OnboardingState, OnboardingViewModel>(), ViewPager.OnPageChangeListener {
    @Inject
    lateinit var mapper: OnboardingMapper
    @Inject
    lateinit var interactor: OnboardingInteractor

    private val argbEvaluator = ArgbEvaluator()
    /**
     * The factory is created with the activity but is only used in provideViewModel. Its create
     * reads interactor and mapper, so they must be injected by then.
     */
    private val factory = OnboardingViewModelFactory(this)

    @Inject
    lateinit var navigator: Navigator;
    /**
     * This starts at 0 so the first step's visibility is applied once when the steps load. It is
     * then set to -1, so later loads skip that step and page changes drive visibility instead.
     */
    private var lastPage = 0

    private var adapter: OnboardingPagerAdapter? = null
    override fun getLayout() = R.layout.activity_onboarding

    private fun changeComponentsVisibilityByPosition(position: Int) {
        // On the last page the dots are hidden but keep their space (INVISIBLE) and the start
        // button appears. On every other page the button is removed from the layout (GONE).
        findViewById<TabLayout>(ViewIds.tabDots).visibility = if (isLastPosition(position)) View.INVISIBLE else View.VISIBLE
        findViewById<Button>(ViewIds.btn_start).visibility = if (isLastPosition(position)) View.VISIBLE else View.GONE
    }

    /**
     * With no adapter, position 0 counts as last. With 4 steps, only position 3 is last.
     */
    private fun isLastPosition(position: Int) = position == (adapter?.count?.minus(1) ?: 0)

    private fun loadOnboardingSteps(steps: List<OnboardingStep>) {
        adapter = OnboardingPagerAdapter(supportFragmentManager, steps)
        findViewById<ViewPager>(ViewIds.view_pager).adapter = adapter
        findViewById<ViewPager>(ViewIds.view_pager).addOnPageChangeListener(this)
        // Passing true makes the tabs refresh when the adapter's content changes, so the dots keep
        // matching the step count.
        findViewById<TabLayout>(ViewIds.tabDots).setupWithViewPager(findViewById<ViewPager>(ViewIds.view_pager), true)

        if (lastPage >= 0) {
            changeComponentsVisibilityByPosition(lastPage)
            lastPage = -1
        }
    }

    private fun navigateToDefaultTab() {
        val params = HashMap<String, String>()

        val startupParamNewInstall = getString(R.string.an_new_install)
        val startupParamName = getString(R.string.an_param_install_type)
        params[startupParamName] = startupParamNewInstall

        val eventName = getString(R.string.an_event_app_first_start)
        Analytics.INSTANCE.trackAction(eventName, params)

        // The screen navigates first and then closes itself.
        navigator.navigateToDefaultTab()
        navigator.closeScreen()
    }

    private fun setupViewListeners() {
        findViewById<Button>(ViewIds.btn_start).setOnClickListener { viewModel.onStartApp() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewListeners()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (adapter != null) {
            // On every page but the last, each end of the gradient is blended toward the next
            // step's color by positionOffset. For example, an offset of 0.25 gives colors that are
            // 75% current and 25% next. The last page has no next step, so it uses its own colors
            // unblended.
            if (position < (adapter?.count!! - 1)) {
                val currentOnboardingStep = (adapter as OnboardingPagerAdapter).getOnboardingStep(position)
                val currentColorResStart = ContextCompat.getColor(this, currentOnboardingStep.colorResStart)
                val currentColorResEnd = ContextCompat.getColor(this, currentOnboardingStep.colorResEnd)

                val nextOnboardingStep = (adapter as OnboardingPagerAdapter).getOnboardingStep(position + 1)
                val nextColorResStart = ContextCompat.getColor(this, nextOnboardingStep.colorResStart)
                val nextColorResEnd = ContextCompat.getColor(this, nextOnboardingStep.colorResEnd)

                // ArgbEvaluator interpolates each channel of the two ARGB colors separately.
                val colorStart = argbEvaluator.evaluate(positionOffset, currentColorResStart, nextColorResStart) as Int
                val colorEnd = argbEvaluator.evaluate(positionOffset, currentColorResEnd, nextColorResEnd) as Int

                val colors = intArrayOf(colorStart, colorEnd)

                // With TOP_BOTTOM, colorStart is drawn at the top and fades to colorEnd at the
                // bottom.
                val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                findViewById<ViewPager>(ViewIds.view_pager).background = gradient

            } else {
                val currentOnboardingStep = (adapter as OnboardingPagerAdapter).getOnboardingStep(position)
                val colorStart = ContextCompat.getColor(this, currentOnboardingStep.colorResStart)
                val colorEnd = ContextCompat.getColor(this, currentOnboardingStep.colorResEnd)

                val colors = intArrayOf(colorStart, colorEnd)

                val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                findViewById<ViewPager>(ViewIds.view_pager).background = gradient
            }
        }
    }

    override fun onPageSelected(position: Int) {
        changeComponentsVisibilityByPosition(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun setupComponent() {
        DaggerOnboardingComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .onboardingModule(OnboardingModule())
                .build()
                .inject(this)
    }

    override fun provideViewModel(): OnboardingViewModel {
        return ViewModelProviders.of(this, factory).get(OnboardingViewModel::class.java)
    }

    /**
     * Any state other than these two is ignored.
     */
    override fun render(state: OnboardingState) {
        if (state is OnboardingState.StepsLoadedState) {
            loadOnboardingSteps(state.steps)
        } else if (state is OnboardingState.NavigateToDefaultState) {
            navigateToDefaultTab()
        }
    }
}
