/*
 * Shows the phone-entry screen of the video ident flow and sends its result back once the view
 * model asks for it. The view model publishes a state with title, subtitle and primary button, and
 * the fragment draws that state onto a binding it builds by hand. Both the button and
 * PhoneVerificationScreen send submits to the view model's onSubmit. When the view model emits
 * SetResult, the screen finishes with that result.
 */
package com.ixrevan.sns.internal.features.presentation.videoident.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout
import com.ixrevan.sns.core.widget.SNSH1TextView
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import com.ixrevan.sns.core.widget.SNSTextInputEditText
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.databinding.FragmentVideoIdentEnterPhoneBinding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.hideKeyboard
import com.ixrevan.sns.internal.core.common.bindClickListener
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneVerificationScreen

internal class EnterPhoneFragment : BaseScreenFragment<FragmentVideoIdentEnterPhoneBinding, EnterPhoneViewModel.ViewState, EnterPhoneViewModel>() {

    companion object {
        fun newInstance(): EnterPhoneFragment {
            return EnterPhoneFragment()
        }
    }

    override val idDocSetType: String get() = "VIDEO_IDENT"

    override val screen: Screen get() = Screen.ConfirmationContactScreen

    override val viewModel: EnterPhoneViewModel by viewModels { EnterPhoneViewModelFactory(this) }

    /**
     * The lambdas defer access to viewModel and its phoneNumberController until they are called,
     * since this initializer runs when the fragment is constructed, before the lazy viewModels
     * delegate can resolve.
     */
    private val phoneNumberHandler = PhoneVerificationScreen(this, { viewModel.phoneNumberController }, { viewModel.onSubmit() })

    /**
     * SetResult closes the screen through finish with the view model's result, and all other
     * events go to the base class.
     */
    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is EnterPhoneViewModel.SetResult -> {
                finish(event.result)
            }
            else -> super.handleEvent(event)
        }
    }

    /**
     * Returns without drawing when viewBinding is null. The click listener is bound again on each
     * success state.
     */
    override fun handleSuccessState(state: EnterPhoneViewModel.ViewState, savedInstanceState: Bundle?) {
        val binding = viewBinding ?: return
        binding.title.text = state.title
        binding.subtitle.text = state.subtitle
        binding.primaryButton.text = state.primaryButton?.text
        // The button is disabled when the state has no primaryButton, so a state with
        // primaryButton null gives isEnabled false.
        binding.primaryButton.isEnabled = state.primaryButton?.enabled ?: false
        bindClickListener(this::onSubmitInternal, binding.primaryButton)
    }

    private fun onSubmitInternal() {
        // Disabling first blocks repeated taps while the submit runs. The button stays off until a
        // later success state sets isEnabled from the view model again.
        viewBinding?.primaryButton?.isEnabled = false
        viewModel.onSubmit()
        // Safe calls let this run without failing if the binding is already gone.
        viewBinding?.phoneInput?.hideKeyboard()
    }

    /**
     * The layout is inflated without attaching it to the container, and its root is cast to
     * SNSBackgroundConstraintLayout when the binding is built.
     */
    override fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoIdentEnterPhoneBinding {
        val view = inflater.inflate(R.layout.sns_fragment_video_ident_enter_phone, container, false)
        // Every required child view must be present; the last looked-up id is reported if one is missing
        var id = R.id.sns_guideline_end
        // The guidelines, the flagged input layout and the toolbar are only checked for presence.
        // Only phoneInput, primaryButton, subtitle and title are kept in the binding.
        if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
            id = R.id.sns_guideline_start
            if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                id = R.id.sns_phone
                if (ViewBindings.findChildViewById<SNSFlaggedInputLayout>(view, id) != null) {
                    id = R.id.sns_phone_id
                    val phoneInput = ViewBindings.findChildViewById<SNSTextInputEditText>(view, id)
                    if (phoneInput != null) {
                        id = R.id.sns_primary_button
                        val primaryButton = ViewBindings.findChildViewById<SNSPrimaryButton>(view, id)
                        if (primaryButton != null) {
                            id = R.id.sns_subtitle
                            val subtitle = ViewBindings.findChildViewById<SNSSubtitle2TextView>(view, id)
                            if (subtitle != null) {
                                id = R.id.sns_title
                                val title = ViewBindings.findChildViewById<SNSH1TextView>(view, id)
                                if (title != null) {
                                    id = R.id.sns_toolbar
                                    if (ViewBindings.findChildViewById<SNSToolbarView>(view, id) != null) {
                                        return FragmentVideoIdentEnterPhoneBinding(
                                            view as SNSBackgroundConstraintLayout,
                                            phoneInput,
                                            primaryButton,
                                            subtitle,
                                            title
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. For example, if sns_title is missing, id still
        // holds R.id.sns_title, and its resource name appears in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
