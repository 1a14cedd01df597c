package com.ixrevan.sns.internal.features.presentation.sumsubid

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.ixrevan.sns.databinding.ScreenBinding
import com.ixrevan.sns.internal.features.presentation.sumsubid.ui.SumsubIdRenderer

/**
 * Creates the [screen]'s renderer over its views and hands it each page; the web page's camera
 * request is granted when the app holds the camera permission, else denied.
 */
internal class SumsubIdDelegate(@JvmField val screen: SumsubIdFragment) {
    private var shown: ConsentState? = null

    @JvmField
    val renderer: SumsubIdRenderer = SumsubIdRenderer(
        ScreenBinding.bind(screen.requireView()),
        { screen.analyticsDelegate },
        EventSink { screen.viewModel.onEvent(it) },
        { onCameraRequest() },
        { },
    )

    private fun onCameraRequest() {
        val granted = ContextCompat.checkSelfPermission(screen.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (granted) renderer.grantPermission() else renderer.denyPermission()
    }

    fun render(state: ConsentState) {
        val last = shown
        if (last == null || last.javaClass != state.javaClass || last.title != state.title) {
            SumsubIdRenderer.`trackConsent$lambda$27`(renderer, last, state)
        }
        shown = state
        when (state) {
            is FormState -> renderer.getFormBinding(state)
            is QuestionnaireState -> renderer.getQuestionnaireBinding(state)
            is ListState -> renderer.getListBinding(state)
            is WebState -> renderer.getWebBinding(state)
            is CaptureState -> renderer.getCaptureBinding(state)
        }
    }
}
