package com.calnovo.baseapplication.common.presentation.common.view.activity

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.calnovo.baseapplication.common.presentation.common.view.state.ViewState
import com.calnovo.baseapplication.common.presentation.common.view.state.StateViewModel

/**
 * S is the render state; VM exposes it as observable view state.
 */
abstract class BaseViewStateActivity<S, VM : StateViewModel<S>> : BaseActivity2() {

    /**
     * View Model provided by the extended activity
     */
    lateinit var viewModel: VM
        protected set

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before provideViewModel, which may rely on injected factories.
        setupComponent()
        // Layout is set before the view model so updateUI can touch widgets on the first emission.
        setContentView(getLayout())

        viewModel = provideViewModel()

        // Observation is tied to the activity lifecycle, so updates stop after destruction.
        viewModel.state.observe(::getLifecycle, ::updateUI)

    }

    /**
     * Sets up the injection of the extended activity.
     */
    abstract fun setupComponent()

    /**
     * Pass the activity layoutId to [setContentView]
     */
    @LayoutRes
    abstract fun getLayout(): Int

    /**
     * Obtains the [viewModel] in order to use it on the Activity.
     */
    abstract fun provideViewModel(): VM

    /**
     * Manipulates the view widgets based on the [viewModel] state.
     */
    abstract fun render(renderState: S)

    /**
     * Updates the UI based on the state Type
     *
     * @param state viewState that determines de logic to execute
     */
    private fun updateUI(state: ViewState<out S>) {
        // Every state other than Content, including errors, falls through to loading().
        when (state) {

            is ViewState.Content -> render(state.renderState)

            else -> loading()
        }
    }

    /**
     * This method is called when view is in [Loading] state.
     * If there is a [Loading] indicator it must to be shown here
     */
    open fun loading() {
        // Nothing here
    }

}
