package com.ixrevan.sns.internal.features.presentation.preview.applicantdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.internal.core.common.CompletionResultSuccess
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.domain.serviceLocator
import com.ixrevan.sns.internal.core.presentation.form.FormFragment
import com.ixrevan.sns.internal.core.presentation.form.FormViewModelOwner
import com.ixrevan.sns.internal.core.presentation.form.formScreenView

/**
 * The applicant data step's screen: its title and prompt, the form ([FormFragment]) of
 * [ApplicantDataViewModel], and Submit. When the backend has saved the data the step is done.
 */
class ApplicantDataFragment : Fragment(), FormViewModelOwner {

    override val formViewModel: ApplicantDataViewModel by lazy {
        val domain = serviceLocator
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ApplicantDataViewModel(domain.applicantRepository.value, domain.dynamicRepository.value) as T
        })[ApplicantDataViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        formScreenView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.sns_container, FormFragment()).commitNow()
        }
        val title = view.findViewById<TextView>(R.id.sns_title)!!
        val subtitle = view.findViewById<TextView>(R.id.sns_subtitle)!!
        val submit = view.findViewById<Button>(R.id.sns_primary_button)!!
        submit.setOnClickListener { formViewModel.submit() }
        collectWithLifecycle(formViewModel.screenState, viewLifecycleOwner) { state ->
            title.text = state.title
            subtitle.text = state.error ?: state.prompt
            submit.text = state.submit
            submit.isEnabled = !state.loading && !state.done
            if (state.done) {
                serviceLocator.completions.tryEmit(CompletionResultSuccess(SNSCompletionResult.SuccessTermination))
            }
        }
    }
}
