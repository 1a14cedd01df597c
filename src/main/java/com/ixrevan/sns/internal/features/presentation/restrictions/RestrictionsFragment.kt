/*
 * Renders the restrictions screen from the view model's Normal state as a title, subtitle, icon
 * and one action button; other states change nothing. The view model comes from a factory that
 * receives this fragment, its service locator, arguments, app listener and the "Status" doc set
 * type. Button clicks go back to the view model as intents, and the view model decides whether to
 * reload or close.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.databinding.SnsFragmentRestrictionsBinding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

internal class RestrictionsFragment : BaseScreenFragment<SnsFragmentRestrictionsBinding, RestrictionsBaseState, RestrictionsViewModel>() {

    override val idDocSetType: String = "Status"

    override val screen: Screen = Screen.RestrictionsScreen

    override val viewModel: RestrictionsViewModel by viewModels { createPresenterFactory(this) }

    companion object {
        /**
         * The viewModels delegate calls this lazily, on the first access to viewModel, so the
         * locator, arguments and listener must be available by then.
         */
        private fun createPresenterFactory(owner: RestrictionsFragment): RestrictionsViewModelFactory = RestrictionsViewModelFactory(
            owner,
            owner.serviceLocator,
            owner.arguments,
            owner.appListener,
            owner.idDocSetType
        )
    }

    override fun provideViewBinding(inflater: LayoutInflater, parent: ViewGroup?): SnsFragmentRestrictionsBinding =
        SnsFragmentRestrictionsBinding.inflate(inflater, parent, false)

    override fun handleSuccessState(viewState: RestrictionsBaseState, savedInstanceState: Bundle?) {
        // Returns silently when no view is bound, for example when a state arrives after the view
        // was destroyed.
        val binding = viewBinding ?: return
        when (viewState) {
            is Normal -> {
                binding.snsErrorTitle.text = viewState.title
                binding.snsErrorSubtitle.text = viewState.subtitle
                binding.snsErrorIcon.setImageDrawable(PreferencesHolder.iconHandler.onResolveIcon(requireContext(), viewState.iconId.imageName))
                bindActionButton(binding.snsPrimaryButton, viewState.action)
            }
            else -> Unit
        }.exhaustive
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            // The icon is marked REJECTED once, when the view is created; later states only swap
            // its drawable.
            snsErrorIcon.setSnsStepState(SNSStepState.REJECTED)
        }
    }

    private fun bindActionButton(button: SNSPrimaryButton, actionSpec: ButtonSpec) {
        // Once shown, the button stays visible. Each new state replaces its text and click
        // listener, so a click sends only the latest action.
        button.visibility = View.VISIBLE
        button.text = actionSpec.text
        button.setOnClickListener {
            viewModel.intent(actionSpec.action)
        }
    }
}
