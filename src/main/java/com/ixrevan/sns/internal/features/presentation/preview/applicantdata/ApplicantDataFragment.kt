package com.ixrevan.sns.internal.features.presentation.preview.applicantdata

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.domain.serviceLocator
import com.ixrevan.sns.internal.core.presentation.form.FormScreenFragment

/**
 * The applicant data step's screen: its title and prompt, the form ([FormFragment]) of
 * [ApplicantDataViewModel], and Submit. When the backend has saved the data the step is done.
 */
class ApplicantDataFragment : FormScreenFragment() {

    override val formViewModel: ApplicantDataViewModel by lazy {
        val domain = serviceLocator
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ApplicantDataViewModel(domain.applicantRepository.value, domain.dynamicRepository.value) as T
        })[ApplicantDataViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        button.setOnClickListener { formViewModel.submit() }
        collectWithLifecycle(formViewModel.screenState, viewLifecycleOwner) { state ->
            title.text = state.title
            subtitle.text = state.error ?: state.prompt
            button.text = state.submit
            button.isEnabled = !state.loading && !state.done
            if (state.done) {
                finishStep()
            }
        }
    }
}
