package com.ixrevan.sns.internal.features.presentation.questionnaire

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.domain.serviceLocator
import com.ixrevan.sns.internal.core.presentation.form.FormScreenFragment
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import kotlinx.coroutines.flow.combine

/**
 * The questionnaire step's screen: the page on show of its questionnaire (title, description, the
 * form) and Continue; when the backend has the answers the step is done.
 */
class SNSQuestionnaireFragment : FormScreenFragment() {

    internal val viewModel: SNSQuestionnaireViewModel by lazy {
        val domain = serviceLocator
        val id = requireArguments().getString(ARG_QUESTIONNAIRE_ID).orEmpty()
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SNSQuestionnaireViewModel(id, domain.applicantRepository.value, domain.dynamicRepository.value) as T
        })[SNSQuestionnaireViewModel::class.java]
    }

    override val formViewModel: FormViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        button.setOnClickListener { viewModel.onContinue() }
        collectWithLifecycle(combine(viewModel.formState, viewModel.error) { state, error -> state to error }, viewLifecycleOwner) { (state, error) ->
            title.text = state?.page?.title
            subtitle.text = error ?: state?.page?.subtitle
            button.text = serviceLocator.dynamicRepository.value.getString("sns_questionnaire_action_continue")
            button.isEnabled = state != null
        }
        collectWithLifecycle(viewModel.done, viewLifecycleOwner) { done ->
            if (done) {
                finishStep()
            }
        }
    }

    companion object {
        private const val ARG_QUESTIONNAIRE_ID = "questionnaire_id"

        @JvmStatic
        fun newInstance(questionnaireId: String?): SNSQuestionnaireFragment = SNSQuestionnaireFragment().apply {
            arguments = Bundle().apply { putString(ARG_QUESTIONNAIRE_ID, questionnaireId) }
        }
    }
}
