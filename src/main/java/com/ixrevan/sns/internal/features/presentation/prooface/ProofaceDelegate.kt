package com.ixrevan.sns.internal.features.presentation.prooface

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.domain.serviceLocator
import com.ixrevan.sns.internal.core.presentation.camera.CapturedFrame
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ScreenBrightnessController
import model.FaceModelRuntime

/**
 * The face liveness screen of a step that asks for it: the camera's frames ([onFrame]) go to the session of
 * [ProofaceViewModel]; it shows the hint for the face in the oval, the progress, "slow connection" and the
 * result. In the dark the screen goes to full brightness while it shows ([ScreenBrightnessController]).
 */
internal class ProofaceDelegate : BaseScreenFragment<ViewBinding, ProofaceViewModel.ViewState, ProofaceViewModel>() {

    override val idDocSetType: String get() = requireArguments().getString(EXTRA_DOCUMENT_TYPE).orEmpty()

    override val screen: Screen = Screen.Other

    override val viewModel: ProofaceViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ProofaceViewModel(
                idDocSetType, serviceLocator.commonRepository.value, serviceLocator.dynamicRepository.value,
                serviceLocator.network.okHttpClient, FaceModelRuntime.INSTANCE,
            ) as T
        }
    }

    private var brightness: ScreenBrightnessController? = null

    override fun getLayoutId(): Int = R.layout.sns_fragment_proofface

    /** A frame of the front camera. */
    fun onFrame(frame: CapturedFrame) = viewModel.onFrame(frame)

    override fun handleSuccessState(state: ProofaceViewModel.ViewState, savedInstanceState: Bundle?) {
        val view = view ?: return
        view.requireViewById<TextView>(R.id.sns_title).text = state.hint
        view.requireViewById<TextView>(R.id.sns_result).apply {
            text = state.result
            isVisible = state.result != null
        }
        view.requireViewById<ProgressBar>(R.id.sns_progress).progress = state.progress
        view.requireViewById<TextView>(R.id.sns_progress_text).text = "${state.progress} %"
        view.requireViewById<TextView>(R.id.sns_subtitle).apply {
            text = state.slowConnection
            isVisible = state.slowConnection != null
        }
    }

    override fun onResume() {
        super.onResume()
        brightness = ScreenBrightnessController(requireActivity()) { true }.apply {
            initSensorManager()
            registerSensor()
        }
    }

    override fun onPause() {
        brightness?.restoreBrightness()
        brightness = null
        super.onPause()
    }

    companion object {
        private const val EXTRA_DOCUMENT_TYPE = "EXTRA_DOCUMENT_TYPE"

        @JvmStatic
        fun newInstance(document: Document): ProofaceDelegate =
            ProofaceDelegate().apply { arguments = bundleOf(EXTRA_DOCUMENT_TYPE to document.type.value) }
    }
}
