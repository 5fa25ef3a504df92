package com.calnovo.baseapplication.common.presentation.common.view.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * [ViewModel] responsible for holding the state of the view.
 *
 * @param T State of the screen
 */
abstract class StateViewModel<out T> : ViewModel(), CoroutineScope {

    private val job: CompletableJob = Job()
    private lateinit var _state: MutableLiveData<ViewState<T>>

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    val state: LiveData<ViewState<@UnsafeVariance T>>
    get() {
        // Created lazily on first read, so initialize() runs once, after the Idle value is set and
        // before the caller gets the LiveData.
        if (!::_state.isInitialized) {
            _state = MutableLiveData()
            _state.value = ViewState.Idle
            initialize()
        }

        return _state
    }

    /**
     * Called the first time [state] is read.
     */
    abstract fun initialize()

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched in this scope once the ViewModel is cleared.
        job.cancel()
    }

    /**
     * Update the view state and invoke consumer
     */
    protected fun updateState(renderState: @UnsafeVariance T){
        // Throws if state was never read, because _state is still uninitialized; setting value
        // must also happen on the main thread.
        _state.value = ViewState.Content(renderState)
    }
}
