package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.core.widget.pincode.SNSPinView
import com.ixrevan.sns.internal.core.common.CompletionResultSuccess
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.domain.serviceLocator
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.AuthadaWrapper
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidAction
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidStartReadingException
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.PinAuthentication
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.PinChange
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.PinUnblock
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.StartAuthentication
import de.authada.library.api.authentication.Authentication
import de.authada.library.api.pinChanger.PinChanger
import de.authada.library.api.unblock.Unblocker
import kotlinx.coroutines.launch

/**
 * The eID card's screen ([EidMainViewModel]): shows its screens and performs the eID library's
 * requests with the activity's handles ([AuthadaWrapper]). Arguments: `eid_mobile_token`, `eid_url`,
 * `eid_certificate_pem`, `ekyc_confirmation_id` (the eKYC source's eID session).
 */
class EidMainState : Fragment() {

    @JvmField
    val viewModelLazy: Lazy<EidMainViewModel> = lazy {
        ViewModelProvider(this, EidMainViewModelFactory(this, serviceLocator, arguments))[EidMainViewModel::class.java]
    }

    private val wrapper by lazy { AuthadaWrapper(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_fragment_ekyc, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModelLazy.value
        view.requireViewById<SNSPinView>(R.id.sns_pin_code).doAfterTextChanged { text ->
            val entry = viewModel.state.value as? EnterPin
            if (entry != null && text?.length == entry.length) {
                viewModel.onPin(text.toString())
                text.clear()
            }
        }
        collectWithLifecycle(viewModel.state, viewLifecycleOwner) { render(view, it as ViewState) }
        collectWithLifecycle(viewModel.actions, viewLifecycleOwner) { perform(it) }
        collectWithLifecycle(viewModel.events, viewLifecycleOwner) { explain(it) }
        collectWithLifecycle(viewModel.completed, viewLifecycleOwner) {
            if (it) serviceLocator.completions.tryEmit(CompletionResultSuccess(SNSCompletionResult.SuccessTermination))
        }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.prepare() }
    }

    /** The eID library's request, with this activity's handles. */
    private fun perform(action: EidAction) {
        when (action) {
            is StartAuthentication -> {
                wrapper.stopAuthentication()
                wrapper.authentication = Authentication(action.mobileToken, action.url, action.certificatePem).also { it.start(action.callback) }
            }
            is PinAuthentication -> wrapper.authentication?.sendPin(action.pin, action.can, action.callback)
                ?: action.errorCallback.invoke(EidStartReadingException(action.pin.value, action.can?.value))
            is PinChange -> {
                wrapper.stopPinChanger()
                wrapper.pinChanger = PinChanger().also { it.change(action.oldPin, action.newPin, action.can, action.callback as EidMainCallback) }
            }
            is PinUnblock -> {
                wrapper.stopUnblocker()
                wrapper.unblocker = Unblocker().also { it.unblock(action.puk, action.callback) }
            }
        }
    }

    /** An info button's explanation, in a dialog. */
    private fun explain(event: Any) {
        val dialog = AlertDialog.Builder(requireContext())
        when (event) {
            is LegalInfoExplainEvent -> dialog.setTitle(event.title).setMessage(event.text).setPositiveButton(event.buttonText, null)
            is PinExplainEvent -> dialog.setMessage(event.text).setPositiveButton(event.buttonText, null)
            else -> return
        }
        dialog.show()
    }

    private fun render(view: View, state: ViewState) {
        val title = view.requireViewById<TextView>(R.id.sns_title)
        val subtitle = view.requireViewById<TextView>(R.id.sns_subtitle)
        val info = view.requireViewById<TextView>(R.id.sns_resend_verification_code)
        val button = view.requireViewById<TextView>(R.id.sns_primary_button)
        val second = view.requireViewById<TextView>(R.id.sns_skip)
        val pinView = view.requireViewById<SNSPinView>(R.id.sns_pin_code)
        val error = view.requireViewById<TextView>(R.id.sns_pin_error)
        listOf(info, button, second, pinView, error).forEach { it.isVisible = false }
        fun show(text: TextView, value: CharSequence?, click: () -> Any?) {
            text.isVisible = true
            text.text = value
            text.setOnClickListener { click() }
        }
        when (state) {
            is LegalInfo -> {
                title.text = state.title
                subtitle.text = state.subtitle
                show(info, state.infoButtonText, OwnerArgProvider(this, state, 1))
                show(button, state.buttonText, OwnerArgProvider(this, state, 0))
            }
            is PinTypeSelection -> {
                title.text = state.title
                subtitle.text = state.subtitle
                show(info, state.pinTypeText, OwnerRequestProvider(this, state, 2))
                show(button, state.sixDigitPin, OwnerRequestProvider(this, state, 0))
                show(second, state.fiveDigitPin, OwnerRequestProvider(this, state, 1))
            }
            is EnterPin -> {
                title.text = state.title
                subtitle.text = state.subtitle
                pinView.isVisible = true
                if (pinView.getItemCount() != state.length) {
                    pinView.setItemCount(state.length)
                }
                error.isVisible = state.error != null
                error.text = state.error
            }
            is Scanning -> {
                title.text = state.title
                subtitle.text = "${state.status} ${state.progress}%"
            }
            is Info -> {
                title.text = state.title
                subtitle.text = state.subtitle
                show(button, state.buttonText) { state.buttonAction?.let(viewModelLazy.value::onAction) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wrapper.stopAuthentication()
    }

    // The members that the buttons' switchboards (OwnerArgProvider, OwnerRequestProvider) call.
    companion object {
        @JvmStatic
        fun handleLegalInfoPrimary(screen: EidMainState, state: LegalInfo): Any = screen.viewModelLazy.value.onAction(state.buttonAction)

        @JvmStatic
        fun handleLegalInfoFallback(screen: EidMainState, state: LegalInfo): Any = screen.viewModelLazy.value.onAction(InfoAction)

        @JvmStatic
        fun handlePinTypePrimary(screen: EidMainState, state: PinTypeSelection): Any = screen.viewModelLazy.value.onAction(SixDigitAction)

        @JvmStatic
        fun handlePinTypeSecondary(screen: EidMainState, state: PinTypeSelection): Any = screen.viewModelLazy.value.onAction(UploadDocumentContinuation)

        @JvmStatic
        fun handlePinTypeFallback(screen: EidMainState, state: PinTypeSelection): Any = screen.viewModelLazy.value.onAction(PinTypeAction)
    }
}
