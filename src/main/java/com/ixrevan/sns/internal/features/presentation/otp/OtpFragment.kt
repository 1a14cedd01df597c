/*
 * Shows the one-time-code entry screen and redraws it from each OtpInputViewState that
 * OtpViewModel emits: title, subtitle, the resend link, the pin view and the error line. The
 * arguments bundle supplies the client tag for logging, the analytics screen name and the document
 * whose type is reported. User actions leave the screen only through viewModel.finishWithResult:
 * result 11 from the resend link and result 10 from OtpPinCompleteListener once the code is
 * complete.
 */
package com.ixrevan.sns.internal.features.presentation.otp

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.core.presentation.base.ViewModelFragment
import com.ixrevan.sns.core.widget.pincode.SNSPinView
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.trackClick
import com.ixrevan.sns.internal.core.common.ViewDelegate
import com.ixrevan.sns.internal.core.common.asHtml
import com.ixrevan.sns.internal.core.common.asI18nText
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.common.showKeyboard
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.util.testMode

internal class OtpFragment : ViewModelFragment<ViewBinding, OtpInputViewState, OtpViewModel>() {

    override fun getLayoutId() = R.layout.sns_fragment_otp_input

    override fun getLogTag(): String = "SNSOtpInputFragment.${arguments?.getString("arg_client_tag")}"

    /**
     * Internal so that OtpPinCompleteListener can reach finishWithResult and resendTimerEndAtMs
     * through the fragment.
     */
    internal val viewModel: OtpViewModel by viewModels { OtpViewModelFactory(this, arguments, serviceLocator) }

    override fun getViewModel() = viewModel

    private val tvTitle: TextView? by ViewDelegate(R.id.sns_title)
    private val tvSubtitle: TextView? by ViewDelegate(R.id.sns_subtitle)
    /**
     * Not private, because OtpPinCompleteListener reads it to hide the keyboard.
     */
    val pinCode: SNSPinView? by ViewDelegate(R.id.sns_pin_code)
    private val tvResendCode: TextView? by ViewDelegate(R.id.sns_resend_verification_code)
    private val tvPidError: TextView? by ViewDelegate(R.id.sns_pin_error)

    override fun getScreen(): Screen {
        val screenName = arguments?.getString("arg_screen_name")
        // The screen name is matched against each Screen's text, and a missing or unmatched name
        // falls back to OtpConfirmationScreen.
        return screenName?.let { name -> Screen.values().firstOrNull { it.text == name } }
            ?: Screen.OtpConfirmationScreen
    }

    override fun getIdDocSetType() =
        arguments?.getParcelableCompat("arg_doc", Document::class.java, null)?.type?.value ?: "TYPE_UNKNOWN"

    override fun handleState(state: OtpInputViewState, savedInstanceState: Bundle?) {
        LogHolder.logger.v(getLogTag(), "handleState: $state")

        tvTitle?.asHtml(state.title?.asI18nText(requireContext()))
        tvSubtitle?.asHtml(state.subTitle?.asI18nText(requireContext()))

        // In test mode the countdown text is replaced with a fixed placeholder
        val resendText = state.resendButton?.let { resendButton ->
            if (testMode.value && resendButton.startsWith("Resend code in")) {
                "Resend code in TEST_PLACEHOLDER"
            } else resendButton
        }

        tvResendCode?.asHtml(resendText)
        tvResendCode?.isEnabled = state.isResendEnabled
        // The listener is set again on every state and replaces the one before, so only one click
        // handler is active.
        tvResendCode?.setOnClickListener {
            // This click is always tracked under ConfirmationCodeScreen, whatever getScreen()
            // returns.
            trackClick(analyticsDelegate, Screen.ConfirmationCodeScreen, getIdDocSetType(), Control.RetryButton, null, 24)
            viewModel.run {
                LogHolder.logger.v(logTag, "onResentCodeClick")
                finishWithResult(11)
            }
        }

        // The pin view is set up only when it goes from hidden to visible, so a later state does
        // not reset the keyboard, focus, listener or item count; a pinLength change after that
        // point is not applied.
        val viewWasHidden = pinCode?.visibility != View.VISIBLE
        pinCode?.visibility = View.VISIBLE
        if (viewWasHidden) {
            pinCode?.let { it.showKeyboard() }
            pinCode?.setItemCount(state.pinLength)
            pinCode?.setOnTextCompleteListener(OtpPinCompleteListener(this))
            pinCode?.requestFocus()
        }
        // A null error clears both the message text and the pin view's error look.
        tvPidError?.text = state.error
        pinCode?.setError(state.error != null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogHolder.logger.v(getLogTag(), "onCreate")
    }

}
