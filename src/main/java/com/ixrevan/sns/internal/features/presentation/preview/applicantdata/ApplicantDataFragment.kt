package com.ixrevan.sns.internal.features.presentation.preview.applicantdata

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.domain.serviceLocator
import com.ixrevan.sns.internal.core.presentation.form.FormScreenFragment
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentType

/**
 * The applicant data step's screen: its title and prompt, the form ([FormFragment]) of
 * [ApplicantDataViewModel], and Submit. When the backend has saved the data the step is done.
 */
class ApplicantDataFragment : FormScreenFragment() {

    @Suppress("UNCHECKED_CAST")
    private val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(OwnerProvider(this)) as () -> ViewModelStoreOwner)

    /** The step's view model, from [ApplicantDataViewModelFactory], in this screen's store. */
    @Suppress("UNCHECKED_CAST")
    override val formViewModel: ApplicantDataViewModel by ViewModelLazy(ApplicantDataViewModel::class, ViewModelStoreProvider(owner) as () -> ViewModelStore,
        { ApplicantDataViewModelFactory(Document(DocumentType("APPLICANT_DATA")), this, serviceLocator, arguments) },
        CreationExtrasProvider(owner) as () -> CreationExtras)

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
