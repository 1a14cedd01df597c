package com.ixrevan.sns.core.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.CompletionResult
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.domain.DomainComponent
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding

/**
 * A screen of the SDK: it makes its view (from [provideViewBinding], or the layout [getLayoutId]),
 * shows each state of its view model ([handleState]), acts on the view model's events
 * ([handleEvent]) and results, and passes its own result to whoever opened it.
 */
abstract class ViewModelFragment<TViewBinding : ViewBinding, TViewState : Any, TViewModel : BaseViewModel> :
    BaseViewModel2() {

    var viewBinding: TViewBinding? = null
        private set

    abstract override fun getViewModel(): TViewModel

    abstract override fun getScreen(): Screen

    override fun getIdDocSetType(): String? = null

    override fun getLogTag(): String = javaClass.simpleName

    /** The layout to inflate when [provideViewBinding] makes no binding. */
    open fun getLayoutId(): Int = 0

    open fun provideViewBinding(inflater: LayoutInflater, parent: ViewGroup?): TViewBinding? = null

    /** The SDK's service locator that the view models' factories take their parts from. */
    val serviceLocator: DomainComponent
        get() = checkNotNull(ServiceLocator.component) { "The SDK is not running" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = provideViewBinding(inflater, container)
        viewBinding = binding
        return binding?.root ?: getLayoutId().takeIf { it != 0 }?.let { inflater.inflate(it, container, false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        if (viewModel is BaseScreenViewModel) {
            viewModel.attach()
            collectWithLifecycle(viewModel.events, viewLifecycleOwner) { handleEvent(it) }
        }
        collectWithLifecycle(viewModel.results, viewLifecycleOwner) { setResult(it.resultCode, it.data) }
        collectWithLifecycle(viewModel.state, viewLifecycleOwner) { state ->
            @Suppress("UNCHECKED_CAST")
            if (state != null) handleState(state as TViewState, savedInstanceState)
        }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.prepare() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onFinishCalled(closeReason: com.ixrevan.sns.internal.core.common.CloseReason): Boolean {
        val viewModel = getViewModel()
        return viewModel !is BaseScreenViewModel || viewModel.onFinishCalled(closeReason)
    }

    /** Shows [state]; a [UiState] other than [EmptyScreenState] goes to [handleSuccessState]. */
    open fun handleState(state: TViewState, savedInstanceState: Bundle?) {
        if (state is UiState && state !== EmptyScreenState) handleSuccessState(state, savedInstanceState)
    }

    open fun handleSuccessState(state: TViewState, savedInstanceState: Bundle?) {}

    /** The step's end and errors go to whoever hosts this screen; other events are ignored. */
    open fun handleEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is BaseScreenViewModel.Finish -> finish(viewEvent.result)
            is BaseScreenViewModel.ErrorEvent -> finish(CompletionResult.Error(viewEvent.error, viewEvent.idDocSetType))
        }
    }

    /** True when the screen was opened for a result (its arguments name a request key). */
    fun isForResult(): Boolean = arguments?.getString(ARG_REQUEST_KEY) != null

    /** Passes [resultCode] (and [data]) to whoever opened this screen for a result. */
    @JvmOverloads
    fun setResult(resultCode: Int, data: Bundle? = null) {
        val key = arguments?.getString(ARG_REQUEST_KEY) ?: return
        parentFragmentManager.setFragmentResult(key, Bundle().apply {
            putInt(RESULT_CODE, resultCode)
            data?.let { putAll(it) }
        })
    }

    /** Ends the step with [result]: the parent screen finishes it, or the SDK's host does. */
    open fun finish(result: CompletionResult) {
        val parent = parentFragment
        if (parent is ViewModelFragment<*, *, *>) {
            parent.finish(result)
        } else {
            serviceLocator.completions.tryEmit(result)
        }
    }

    companion object {
        const val ARG_REQUEST_KEY = "sns_request_key"
        const val RESULT_CODE = "fragment_result_key"
        const val IS_PAYLOAD = "is_payload"

        /** Whether [bundle] is a result that hands back a step's payload (under "payload"). */
        fun isPayload(bundle: Bundle): Boolean = bundle.getBoolean(IS_PAYLOAD)
    }
}

