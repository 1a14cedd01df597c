/*
 * Drives the screen where the user types a one-time code sent to an email address or phone number.
 * The view model comes from a factory built from the CodeInput in the fragment arguments under the
 * key "otp_screen". Each ViewState is pushed through renderState, which fills the texts, sizes the
 * pin field, shows the error and sets up the resend button. A resend click shows progress first
 * and then runs RequestCodeCoroutine on the IO dispatcher, and that coroutine turns progress off
 * when it finishes. Both the factory and getIdDocSetType throw IllegalArgumentException when the
 * argument is missing.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings

import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.ViewModelFragment
import com.ixrevan.sns.core.widget.SNSH1TextView
import com.ixrevan.sns.core.widget.SNSLinkButton
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.core.widget.pincode.SNSPinView
import com.ixrevan.sns.databinding.VerificationCodeBinding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.bind
import com.ixrevan.sns.internal.core.common.collectIn
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.common.getText
import com.ixrevan.sns.internal.core.common.showKeyboard
import com.ixrevan.sns.internal.core.presentation.screen.navigation.CodeInput
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VerificationCodeFragment : ViewModelFragment<VerificationCodeBinding, ViewState, VerificationCodeViewModel>() {

    /**
     * The factory runs on first access to viewModel, so the arguments must already hold the
     * CodeInput by then.
     */
    private val viewModelLazy = viewModels<VerificationCodeViewModel>(factoryProducer = { createNavigator(this) })
    /**
     * This is a fragment field, not a view field, so after the view is recreated the keyboard is
     * not opened again.
     */
    private var firstBind = true

    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VerificationCodeBinding {
        val view = inflater.inflate(R.layout.sns_fragment_verify_code2, container, false)
        // id always holds the ID that was looked up last, so the exception below names the first
        // view that is missing. The guidelines and the toolbar must exist, but they are not stored
        // in the binding.
        var id = R.id.sns_guideline_end
        if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
            id = R.id.sns_guideline_start
            if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                id = R.id.sns_otp_error
                val otpError = ViewBindings.findChildViewById<SNSSubtitle2TextView>(view, id)
                if (otpError != null) {
                    id = R.id.sns_pin_code
                    val pinCode = ViewBindings.findChildViewById<SNSPinView>(view, id)
                    if (pinCode != null) {
                        id = R.id.sns_resend_verification_code
                        val resendVerificationCode = ViewBindings.findChildViewById<SNSLinkButton>(view, id)
                        if (resendVerificationCode != null) {
                            id = R.id.sns_subtitle
                            val viewSubtitle = ViewBindings.findChildViewById<SNSSubtitle2TextView>(view, id)
                            if (viewSubtitle != null) {
                                id = R.id.sns_title
                                val viewTitle = ViewBindings.findChildViewById<SNSH1TextView>(view, id)
                                if (viewTitle != null) {
                                    id = R.id.sns_toolbar
                                    if (ViewBindings.findChildViewById<SNSToolbarView>(view, id) != null) {
                                        return VerificationCodeBinding(
                                            view as ConstraintLayout,
                                            otpError,
                                            pinCode,
                                            resendVerificationCode,
                                            viewSubtitle,
                                            viewTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun getIdDocSetType(): String {
        val codeInput = arguments?.getParcelableCompat("otp_screen", CodeInput::class.java, null)
            ?: throw IllegalArgumentException("OtpInputFragment requires CodeInput in arguments")
        // The when covers both identifier types, so it needs no else branch.
        return when (codeInput.verificationType) {
            ValidationIdentifierType.EMAIL -> "EMAIL_VERIFICATION"
            ValidationIdentifierType.PHONE -> "PHONE_VERIFICATION"
        }
    }

    override fun getScreen(): Screen = Screen.ConfirmationContactScreen

    internal val viewModel: VerificationCodeViewModel
        get() = viewModelLazy.value

    override fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the binding is tied to viewLifecycleOwner, no rendering happens once the view is
        // destroyed.
        viewModel.state.bind(viewLifecycleOwner) { if (it is ViewState) renderState(it) }
        // Once a wrong code's error has been shown, the pin is cleared for the next try.
        @Suppress("UNCHECKED_CAST")
        collectIn(viewModel.messages, viewLifecycleOwner.lifecycleScope, PinSetupCollector(this, null) as suspend (CodeErrorShown) -> Unit)
    }

    override fun handleSuccessState(state: ViewState, savedInstanceState: Bundle?) {
        renderState(state)
    }

    fun renderState(state: ViewState) {
        // Skips rendering when there is no view binding, for example before the view exists or
        // after it is gone.
        val binding = viewBinding ?: return

        with(binding) {
            if (firstBind) {
                firstBind = false
                pinCode.showKeyboard()
            }

            viewTitle.text = state.title?.getText(requireContext())
            viewSubtitle.text = state.subtitle?.getText(requireContext())
            // The number of cells follows the state, so a 4-digit code length gives four cells.
            pinCode.setItemCount(state.verificationCodeLength)
            // A new listener replaces the old one on every render, so it always holds the current
            // binding.
            pinCode.setOnTextCompleteListener(PinCompleteListener(this@VerificationCodeFragment, binding))
            otpError.text = state.error
            // A null error hides the text, and the pin field's error look below uses the same
            // check.
            otpError.isVisible = state.error != null

            pinCode.setError(state.error != null)

            // The branches are checked in order, so a timer text wins even when resendEnabled is
            // true. The button then stays disabled and shows the countdown until the state drops
            // the timer.
            when {
                state.timerText != null -> {
                    resendVerificationCode.isEnabled = false
                    resendVerificationCode.text = state.timerText
                    // Clearing the listener keeps a disabled button from starting a request.
                    resendVerificationCode.setOnClickListener(null)
                }

                state.resendEnabled -> {
                    resendVerificationCode.isEnabled = true
                    resendVerificationCode.text = state.resendButtonText
                    resendVerificationCode.setOnClickListener { view ->
                        onResendClick(this@VerificationCodeFragment, view)
                    }
                }

                else -> {
                    resendVerificationCode.isEnabled = false
                    resendVerificationCode.text = state.resendButtonText
                    resendVerificationCode.setOnClickListener(null)
                }
            }

            // Focus is requested on every render, so the pin field keeps receiving input after the
            // state changes.
            pinCode.requestFocus()
        }
    }

    companion object Navigation {
        // Builds the view model factory from the code input passed in the fragment arguments.
        fun createNavigator(fragment: VerificationCodeFragment): ViewModelProvider.Factory {
            val codeInput = fragment.arguments?.getParcelableCompat("otp_screen", CodeInput::class.java, null)
                ?: throw IllegalArgumentException("OtpInputFragment requires CodeInput in arguments")

            return ViewModelFactory(fragment, codeInput)
        }

        // Requests a new code unless the identifier or its type is blank.
        private fun onResendClick(fragment: VerificationCodeFragment, view: View) {
            val viewModel = fragment.viewModel
            val identifier = viewModel.identifier
            val type = viewModel.identifierType.type
            // It returns before showing progress, so no spinner is left on screen.
            if (identifier.isBlank() || type.isBlank()) return

            // Progress must be shown before the launch because RequestCodeCoroutine hides it in
            // its finally block, even when it fails.
            viewModel.showProgress(true)
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // The same view model is passed as caller and as target, and the identifier goes
                // into the parameter named code.
                RequestCodeCoroutine(viewModel, viewModel, type, identifier).invoke()
            }
        }
    }

}
