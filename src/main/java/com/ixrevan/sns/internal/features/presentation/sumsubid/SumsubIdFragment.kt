package com.ixrevan.sns.internal.features.presentation.sumsubid

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.internal.core.analytics.Screen

/** The reusable identity, opened from the status screen's banner; [SumsubIdDelegate] shows its pages. */
internal class SumsubIdFragment : BaseScreenFragment<ViewBinding, ConsentState, SumsubIdViewModel>() {

    override val viewModel: SumsubIdViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SumsubIdViewModel(
                serviceLocator.commonRepository.value, serviceLocator.dynamicRepository.value, serviceLocator.applicantRepository.value,
            ) as T
        }
    }

    override val screen: Screen = Screen.SumsubIdScreen

    private var delegate: SumsubIdDelegate? = null

    override fun getLayoutId(): Int = R.layout.sns_fragment_sumsub_id

    override fun handleSuccessState(state: ConsentState, savedInstanceState: Bundle?) {
        (delegate ?: SumsubIdDelegate(this).also { delegate = it }).render(state)
    }

    override fun handleEvent(viewEvent: ViewEvent) = when (viewEvent) {
        is OpenUrl -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewEvent.url)))
        CloseSumsubId -> close()
        else -> super.handleEvent(viewEvent)
    }

    override fun onDestroyView() {
        delegate = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "SumsubIdFragment"
    }
}
