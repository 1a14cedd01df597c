package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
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
import com.ixrevan.sns.internal.features.data.model.common.MrtdDocument
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity
import com.ixrevan.sns.internal.features.presentation.poa.DocumentUploadedEvent

/**
 * The document's chip screen ([MrtdReadViewModel], built by [MrtdViewModelFactory]): the intro and
 * Start, then the phone listens for the chip (NFC reader mode, while the state listens or reads and
 * the screen is resumed); the chip held to it is read with progress, its data goes to the backend
 * and the step is done; an error shows Try again (and Skip once the attempts allow). Back asks first
 * (the exit confirmation) where the chip may not be skipped.
 */
internal class MrtdPreviewFragment : BaseScreenFragment<ViewBinding, ViewState, MrtdReadViewModel>() {

    override val screen: Screen = Screen.PreviewScreen

    override val viewModel: MrtdReadViewModel by viewModels { MrtdViewModelFactory(this, serviceLocator, arguments) }

    override val idDocSetType: String get() = viewModel.idDocSetType

    override fun getLayoutId(): Int = R.layout.sns_fragment_mrtd

    private var listening = false

    private var adapter: NfcAdapter? = null

    private val readerCallback = NfcAdapter.ReaderCallback { tag ->
        IsoDep.get(tag)?.let { viewModel.eventHandler.onTagDiscovered(it) }
    }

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
        listening = state is ListeningState || state is ReadingState
        updateReaderMode()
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

    override fun onResume() {
        super.onResume()
        updateReaderMode()
    }

    override fun onPause() {
        super.onPause()
        updateReaderMode()
    }

    /** Reader mode is on while the state listens (or reads) and the screen is resumed; NFC-A and NFC-B, presence checked every 250 ms. */
    private fun updateReaderMode() {
        val wanted = if (listening && isResumed) NfcAdapter.getDefaultAdapter(requireContext()) else null
        if (wanted === adapter) return
        adapter?.disableReaderMode(requireActivity())
        wanted?.enableReaderMode(requireActivity(), readerCallback, NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B, bundleOf(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY to 250))
        adapter = wanted
    }

    companion object {
        /** The chip screen for [document], the page whose chip the backend asks to be read. */
        @JvmStatic
        fun newInstance(document: MrtdDocument): MrtdPreviewFragment =
            MrtdPreviewFragment().apply { arguments = bundleOf("ARGS_MRTD_DOCUMENT" to document) }
    }
}
