/*
 * Shows the outcome of an email or phone verification step: a status icon in approved or rejected
 * state, a comment, and an optional continue button. A Status parcelable stored under
 * "result_screen" in the arguments is required, both to build the ResultViewModel through its
 * factory and to derive the id-doc-set type. The base fragment inflates through provideViewBinding
 * and renders states through handleSuccessState. Pressing continue hands the host's screen stack
 * the email or phone verification screen that matches the host's identifier type.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.ViewModelFragment
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.databinding.SnsFragmentVerificationStatus2Binding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.BundleUtils
import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.core.presentation.screen.base.ScreenStack
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Destination
import com.ixrevan.sns.internal.core.presentation.screen.navigation.EmailScreen
import com.ixrevan.sns.internal.core.presentation.screen.navigation.PhoneScreen
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Screen2
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationHostViewModel

internal class VerificationResultFragment : ViewModelFragment<SnsFragmentVerificationStatus2Binding, StatusViewState, ResultViewModel>() {

    override fun getScreen(): Screen = Screen.ConfirmationContactScreen

    /**
     * The factory runs lazily on first access to viewModel, so the arguments must already hold a
     * Status by then.
     */
    internal val viewModel: ResultViewModel by viewModels { createViewModelFactory(this) }

    override fun getViewModel() = viewModel

    companion object {
        /**
         * A null arguments bundle and a bundle without a Status entry both end in
         * IllegalArgumentException.
         */
        private fun createViewModelFactory(fragment: VerificationResultFragment): ResultViewModelFactory {
            val args = fragment.getArguments()

            val status: Destination? = if (args != null) {
                BundleUtils.getParcelable(args, "result_screen", Destination::class.java, null)
            } else {
                null
            }
            if (status != null) {
                return ResultViewModelFactory(fragment, status)
            }
            throw IllegalArgumentException("VerificationResultFragment requires Status in arguments")
        }
    }

    /**
     * Inflates without attaching to the container, then checks every required child by id. A
     * missing view throws NullPointerException naming its resource. The three guidelines and the
     * toolbar are only checked for presence. The button, comment and icon are passed on into the
     * binding.
     */
    override fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): SnsFragmentVerificationStatus2Binding {
        val view = inflater.inflate(R.layout.sns_fragment_verification_status2, container, false)

        val sns_guideline_center = R.id.sns_guideline_center
        if (ViewBindings.findChildViewById<Guideline>(view, sns_guideline_center) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(sns_guideline_center))
        }

        val sns_guideline_end = R.id.sns_guideline_end
        if (ViewBindings.findChildViewById<Guideline>(view, sns_guideline_end) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(sns_guideline_end))
        }

        val sns_guideline_start = R.id.sns_guideline_start
        if (ViewBindings.findChildViewById<Guideline>(view, sns_guideline_start) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(sns_guideline_start))
        }

        val sns_primary_button = R.id.sns_primary_button
        val sns_primary_button_obj = ViewBindings.findChildViewById<SNSPrimaryButton>(view, sns_primary_button)
        if (sns_primary_button_obj == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(sns_primary_button))
        }

        val sns_status_comment = R.id.sns_status_comment
        val sns_status_comment_obj = ViewBindings.findChildViewById<SNSSubtitle2TextView>(view, sns_status_comment)
        if (sns_status_comment_obj == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(sns_status_comment))
        }

        val sns_status_icon = R.id.sns_status_icon
        val sns_status_icon_obj = ViewBindings.findChildViewById<SNSImageView>(view, sns_status_icon)
        if (sns_status_icon_obj == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(sns_status_icon))
        }

        val sns_toolbar = R.id.sns_toolbar
        if (ViewBindings.findChildViewById<SNSToolbarView>(view, sns_toolbar) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(sns_toolbar))
        }

        // The layout's root view must be a ConstraintLayout for this cast to succeed.
        val binding = SnsFragmentVerificationStatus2Binding(
            view as ConstraintLayout,
            sns_primary_button_obj,
            sns_status_comment_obj,
            sns_status_icon_obj
        )

        return binding
    }

    /**
     * When no binding is available, the incoming state is dropped without any view update.
     */
    override fun handleSuccessState(viewState: StatusViewState, savedInstanceState: Bundle?) {
        val binding = viewBinding
        if (binding == null) {
            return
        }

        // isError true gives REJECTED and false gives APPROVED. The drawable itself comes from the
        // globally configured icon handler, resolved by viewState.iconName.
        binding.snsStatusIcon.setSnsStepState(if (viewState.isFailure) SNSStepState.REJECTED else SNSStepState.APPROVED)

        val iconHandler = PreferencesHolder.iconHandler
        val icon = iconHandler.onResolveIcon(requireContext(), viewState.icon)
        binding.snsStatusIcon.setImageDrawable(icon)

        binding.snsStatusComment.setText(viewState.title)

        val buttonText = viewState.primaryButton
        val continueBtn: View = binding.snsPrimaryButton

        // A null buttonText hides the button with GONE so it takes no layout space. Otherwise the
        // button is shown, enabled and given a fresh click listener on every state, and that
        // listener replaces any earlier one.
        if (buttonText != null) {
            continueBtn.visibility = View.VISIBLE
            binding.snsPrimaryButton.setText(viewState.primaryButton)
            binding.snsPrimaryButton.setEnabled(true)
            binding.snsPrimaryButton.setOnClickListener { onContinueClicked(it) }
        } else {
            continueBtn.visibility = View.GONE
        }
    }

    /**
     * The destination is chosen from the host's identifierType, not from the Status argument. For
     * example, EMAIL leads to EmailVerificationScreen being passed to screenStack.replace.
     */
    private fun onContinueClicked(v: View) {
        val host = viewModel.host as VerificationHostViewModel
        val screenStack: ScreenStack = host.backStack
        val validationIdentifierType: ValidationIdentifierType = host.identifierType

        // This when has no else branch, so it compiles only while ValidationIdentifierType has
        // exactly these two values. A new value would need its own branch here.
        val destination: Screen2 = when (validationIdentifierType) {
            ValidationIdentifierType.EMAIL -> EmailScreen
            ValidationIdentifierType.PHONE -> PhoneScreen
        }

        screenStack.replace(destination)
    }

    /**
     * Reads the Status from the arguments again, independently of the view model, and throws
     * IllegalArgumentException if it is absent. EMAIL maps to "EMAIL_VERIFICATION" and PHONE maps
     * to "PHONE_VERIFICATION".
     */
    override fun getIdDocSetType(): String {
        val args = getArguments()

        val status: Destination? = if (args != null) {
            BundleUtils.getParcelable(args, "result_screen", Destination::class.java, null)
        } else {
            null
        }

        if (status == null) {
            throw IllegalArgumentException("VerificationResultFragment requires Status in arguments")
        }

        val type = status.identifierType

        val result = when (type) {
            ValidationIdentifierType.EMAIL -> "EMAIL_VERIFICATION"
            ValidationIdentifierType.PHONE -> "PHONE_VERIFICATION"
        }

        return result
    }
}
