/*
 * Shows the phone-number entry step and hands the entered number to the host's view model. Its
 * view model factory and screen callbacks come from FragmentMemberFunction objects bound to this
 * fragment, and PhoneVerificationScreen is wired up once in init. Each successful state is drawn
 * by render, which also binds the continue button, and pressing that button disables it, submits
 * the current phone input and hides the keyboard.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.ViewModelFragment
import com.ixrevan.sns.databinding.SnsFragmentVerifyPhone2Binding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.bindClickListener
import com.ixrevan.sns.internal.core.common.hideKeyboard
import com.ixrevan.sns.internal.core.common.setFormattedText
import com.ixrevan.sns.internal.core.common.setOnLinkClick
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel

class PhoneVerificationFragment :
    ViewModelFragment<SnsFragmentVerifyPhone2Binding, PhoneViewState, PhoneVerificationViewModel>() {

    internal val viewModel: PhoneVerificationViewModel by viewModels(factoryProducer = FragmentMemberFunction(this, 0) as () -> PhoneVerificationViewModelFactory)

    init {
        // Created only for its side effects on this fragment
        PhoneVerificationScreen(this, FragmentMemberFunction(this, 1), FragmentMemberFunction(this, 2))
    }

    override fun getIdDocSetType(): String? {
        return "PHONE_VERIFICATION"
    }

    override fun getScreen(): Screen {
        return Screen.ConfirmationContactScreen
    }

    override fun getViewModel() = viewModel

    override fun handleSuccessState(
        state: PhoneViewState,
        savedInstanceState: Bundle?
    ) {
        render(state)
    }

    override fun provideViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = SnsFragmentVerifyPhone2Binding.inflate(inflater, parent, false)

    fun render(state: PhoneViewState) {
        // Does nothing once the view binding is gone.
        val binding = viewBinding ?: return
        binding.snsTitle.text = state.title
        binding.snsSubtitle.text = state.subtitle
        binding.snsFooter.apply {
            setFormattedText(state.footer)
            visibility = if (state.footer != null) View.VISIBLE else View.GONE
            setOnLinkClick { }
        }
        binding.snsPrimaryButton.apply {
            text = state.primaryButton?.text
            // A missing primary button leaves the button disabled.
            isEnabled = state.primaryButton?.enabled ?: false
        }
        // bindClickListener is called on every render with a fresh lambda.
        bindClickListener({ onContinueClicked() }, binding.snsPrimaryButton)
    }

    private fun onContinueClicked() {
        // The button stays disabled until a later render sets isEnabled from the new state.
        viewBinding?.snsPrimaryButton?.isEnabled = false
        submitPhone()
        viewBinding?.snsPhoneId?.hideKeyboard()
    }

    private fun submitPhone() {
        // A null phone input submits nothing; otherwise the number goes to the host, which must be
        // a VerificationHostViewModel for the cast to succeed.
        val input = viewModel.phoneNumber.phoneInput.value as PhoneInput?
        if (input != null) {
            (viewModel.host as VerificationHostViewModel).processPhoneNumberData(input.phone)
        }
    }

    // The members that FragmentMemberFunction, the fragment's callbacks by kind, calls.
    companion object {
        @JvmStatic
        fun createViewModelFactory(fragment: PhoneVerificationFragment) = PhoneVerificationViewModelFactory(fragment)

        @JvmStatic
        fun getPhoneNumberViewModel(fragment: PhoneVerificationFragment): PhoneNumberViewModel = fragment.viewModel.phoneNumber

        /**
         * Unlike the instance onContinueClicked, this only submits the phone and neither disables
         * the button nor hides the keyboard.
         */
        @JvmStatic
        fun onContinueClicked(fragment: PhoneVerificationFragment): Any {
            fragment.submitPhone()
            return Unit
        }

        @JvmStatic
        fun getParentViewModel(fragment: PhoneVerificationFragment) = (fragment.parentFragment as BaseViewModel2).viewModel
    }
}
