package com.ixrevan.sns.internal.features.presentation.intro

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.ViewModelFragment
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.trackControl
import com.ixrevan.sns.internal.core.presentation.screen.base.BaseStepViewModel
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity
import com.ixrevan.sns.internal.features.presentation.main.SNSAppViewModel

/**
 * The instructions before a step's scene (arguments `sns_param_step`, `sns_param_scene`), shown
 * inside the step's host, or over a screen by the SDK's activity ([SNSAppViewModel.navigateTo]):
 * Continue resumes what the instructions came before and the host goes on to its first screen (or
 * the activity hands the screen's payload back); Back leaves as the system's back does.
 */
internal class IntroScreen : ViewModelFragment<ViewBinding, IntroState, IntroViewModel>() {

    private val viewModelLazy = viewModels<IntroViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val stepHost = (parentFragment as? BaseViewModel2)?.getViewModel() as? BaseStepViewModel
                val app = (requireActivity() as SNSAppActivity).viewModel
                val args = requireArguments()
                val step = args.getString("sns_param_step").orEmpty()
                return IntroViewModel(
                    step, args.getString("sns_param_scene").orEmpty(), null, step, false, stepHost ?: app, stepHost?.instructions ?: app.instructions, HashMap(),
                    serviceLocator.commonRepository.value, serviceLocator.dynamicRepository.value,
                ) as T
            }
        }
    }

    override fun getViewModel(): IntroViewModel = viewModelLazy.value

    override fun getScreen(): Screen = Screen.InstructionsScreen

    override fun getIdDocSetType(): String? = arguments?.getString("sns_param_step")

    override fun getLayoutId(): Int = R.layout.sns_fragment_intro

    override fun handleSuccessState(state: IntroState, savedInstanceState: Bundle?) {
        val content = state as? IntroState.Content ?: return
        val view = requireView()
        view.findViewById<TextView>(R.id.sns_title)!!.text = content.title
        view.findViewById<TextView>(R.id.sns_subtitle)!!.text = content.text
        view.findViewById<TextView>(R.id.sns_primary_button)!!.apply {
            text = content.continueButton
            setOnClickListener { onContinue() }
        }
        view.findViewById<TextView>(R.id.sns_secondary_button)!!.apply {
            text = content.backButton
            visibility = if (content.showBack) View.VISIBLE else View.GONE
            setOnClickListener {
                analyticsDelegate.trackControl(Control.BackButton)
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun onContinue() {
        val viewModel = getViewModel()
        analyticsDelegate.trackControl(Control.ContinueButton)
        viewModel.introParams.onInstructionsCompleted(viewModel.instructions.executeAfterInstructionsAction(true))
    }
}
