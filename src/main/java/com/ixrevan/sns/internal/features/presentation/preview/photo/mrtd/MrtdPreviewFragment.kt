package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.CloseReasonValues
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.presentation.nfc.NfcReadPresenter
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity
import com.ixrevan.sns.internal.features.presentation.poa.DocumentUploadedEvent

/**
 * The document's chip screen ([MrtdReadViewModel], built by [MrtdViewModelFactory]): the intro and
 * Start, then the phone listens for the chip ([NfcReadPresenter]: NFC reader mode while the state
 * listens or reads; with NFC switched off its dialog asks to switch it on); the chip held to it is read with progress, its data goes to the backend
 * and the step is done; an error shows Try again (and Skip once the attempts allow). Back asks first
 * (the exit confirmation) where the chip may not be skipped.
 */
internal class MrtdPreviewFragment : BaseScreenFragment<ViewBinding, ViewState, MrtdReadViewModel>() {

    override val screen: Screen = Screen.PreviewScreen

    override val viewModel: MrtdReadViewModel by viewModels { MrtdViewModelFactory(this, serviceLocator, arguments) }

    override val idDocSetType: String get() = viewModel.idDocSetType

    override fun getLayoutId(): Int = R.layout.sns_fragment_mrtd

    /** The reader (reads the chip held to the phone); its dialog's Dismiss goes back to the intro. */
    @Suppress("unused")
    private val nfcReadPresenter = NfcReadPresenter(this, { viewModel.nfcHelper }, { viewModel.intent(StopReading) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectWithLifecycle(viewModel.locationHelper.closeRequests, viewLifecycleOwner) { if (it) confirmExit() }
    }

    override fun handleSuccessState(state: ViewState, savedInstanceState: Bundle?) {
        val view = view ?: return
        val title = view.findViewById<TextView>(R.id.sns_title)!!
        val subtitle = view.findViewById<TextView>(R.id.sns_subtitle)!!
        val button = view.findViewById<TextView>(R.id.sns_primary_button)!!
        val skip = view.findViewById<TextView>(R.id.sns_skip)!!
        val progress = view.findViewById<ProgressBar>(R.id.sns_progress)!!
        progress.isVisible = state is ReadingState
        skip.isVisible = false
        button.isVisible = true
        when (state) {
            is IntroState -> {
                show(title, subtitle, state.title, state.bodyMarkdown)
                bind(button, state.actionStart, StartReading)
                bindSkip(skip, state.actionSkip)
            }
            is ListeningState -> {
                show(title, subtitle, state.title, state.subtitle)
                bind(button, state.actionCancel, StopReading)
            }
            is ReadingState -> {
                show(title, subtitle, state.title, state.subtitle)
                progress.progress = state.progress
                bind(button, state.actionCancel, StopReading)
            }
            is CompleteState -> {
                show(title, subtitle, state.title, null)
                button.isVisible = false
                viewModel.intent(Load)
            }
            is ErrorState -> {
                show(title, subtitle, state.title, null)
                bind(button, state.actionRetry, StartReading)
                bindSkip(skip, state.actionSkip)
            }
        }
    }

    private fun show(title: TextView, subtitle: TextView, titleText: CharSequence?, text: CharSequence?) {
        title.text = titleText
        subtitle.text = text
        subtitle.isVisible = text != null
    }

    private fun bind(button: TextView, text: CharSequence?, intent: IntentAction) {
        button.text = text
        button.setOnClickListener { viewModel.intent(intent) }
    }

    private fun bindSkip(skip: TextView, text: CharSequence?) {
        skip.isVisible = text != null
        skip.text = text
        skip.setOnClickListener { viewModel.onFinishCalled(CloseReasonValues.Cancel) }
    }

    override fun handleEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is DocumentUploadedEvent -> (appListener as? SNSAppActivity)?.handleDocumentType(viewEvent.document.type)
            is MrtdClosed -> close()
            else -> super.handleEvent(viewEvent)
        }
    }

    /** The exit confirmation: leave the chip unread, or stay. */
    private fun confirmExit() {
        val strings = serviceLocator.dynamicRepository.value
        SNSAlertDialogBuilder(requireContext())
            .setMessage(strings.getString("sns_mrtd_exit_message"))
            .setPositiveButton(strings.getString("sns_mrtd_exit_action_leave")) { _, _ -> viewModel.locationHelper.confirm() }
            .setNegativeButton(strings.getString("sns_mrtd_exit_action_stay")) { _, _ -> viewModel.locationHelper.dismiss() }
            .setCancelable(false)
            .show()
    }

    companion object {
        /** The chip screen for [document], the page whose chip the backend asks to be read. */
        @JvmStatic
        fun newInstance(document: MrtdDocument): MrtdPreviewFragment =
            MrtdPreviewFragment().apply { arguments = bundleOf("ARGS_MRTD_DOCUMENT" to document) }
    }
}
