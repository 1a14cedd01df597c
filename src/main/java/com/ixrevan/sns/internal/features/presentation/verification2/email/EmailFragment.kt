package com.ixrevan.sns.internal.features.presentation.verification2.email

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.ViewModelFragment
import com.ixrevan.sns.databinding.SnsFragmentVerifyEmail2Binding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.hideKeyboard
import com.ixrevan.sns.internal.core.common.setFormattedText
import com.ixrevan.sns.internal.core.presentation.screen.navigation.CodeInput
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType
import com.ixrevan.sns.internal.features.presentation.verification2.host.NavigationEventSubmit
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel
import kotlinx.coroutines.launch

/**
 * The screen where the applicant types the email address to verify. Continue sends the address
 * to the code screen when it passes the address check; otherwise the check's message is shown and
 * nothing is sent.
 */
class EmailFragment : ViewModelFragment<SnsFragmentVerifyEmail2Binding, ViewState, EmailViewModel>() {

    @JvmField
    val viewModelLazy: Lazy<EmailViewModel> = viewModels { EmailViewModelFactory(this) }

    override fun getViewModel(): EmailViewModel = viewModelLazy.value

    override fun getIdDocSetType(): String = "EMAIL_VERIFICATION"

    override fun getScreen(): Screen = Screen.ConfirmationContactScreen

    override fun provideViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        SnsFragmentVerifyEmail2Binding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.snsEmailId?.addTextChangedListener(EmailInputTextWatcher(this))
        viewBinding?.snsPrimaryButton?.setOnClickListener { onContinueClicked() }
    }

    override fun handleSuccessState(state: ViewState, savedInstanceState: Bundle?) {
        val binding = viewBinding ?: return
        binding.snsTitle.setFormattedText(state.title)
        binding.snsSubtitle.setFormattedText(state.subtitle)
        binding.snsEmail.hint = state.inputState.hint
        binding.snsEmail.error = state.inputState.error
        binding.snsEmail.isEnabled = !state.inputState.inputDisabled
        // The field's text is the user's: the state's value fills it only while it is empty.
        val initial = state.inputState.initialValue
        if (binding.snsEmailId.text.isNullOrEmpty() && !initial.isNullOrEmpty()) {
            binding.snsEmailId.setText(initial)
        }
        binding.snsFooter.setFormattedText(state.footer)
        binding.snsFooter.visibility = if (state.footer != null) View.VISIBLE else View.GONE
        binding.snsPrimaryButton.text = state.primaryButton.text
        binding.snsPrimaryButton.isEnabled = state.primaryButton.enabled
    }

    /** Sends the typed address on to the code screen, or shows why it is refused. */
    fun onContinueClicked() {
        val viewModel = getViewModel()
        val email = viewModel.inputFlow.value as String?
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            viewModel.viewModelScope.launch { EmailErrorLambda(viewModel).invoke(this) }
            return
        }
        viewBinding?.snsEmailId?.hideKeyboard()
        val host = viewModel.host as VerificationHostViewModel
        host.eventDispatcher.handleNavigationEvent(NavigationEventSubmit)
        host.backStack.push(CodeInput(email, ValidationIdentifierType.EMAIL))
    }
}
