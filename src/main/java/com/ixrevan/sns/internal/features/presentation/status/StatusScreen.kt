package com.ixrevan.sns.internal.features.presentation.status

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.trackControl
import com.ixrevan.sns.internal.features.presentation.sumsubid.SumsubIdFragment

/** The applicant's review status where the navigator shows it (no step left); Close ends the SDK. */
internal class StatusScreen : BaseScreenFragment<ViewBinding, StatusState, StatusViewModel>() {

    override val viewModel: StatusViewModel by viewModels { provideValue(this) }

    override val screen: Screen = Screen.StatusScreen

    override fun getLayoutId(): Int = R.layout.sns_fragment_status

    override fun handleSuccessState(state: StatusState, savedInstanceState: Bundle?) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.sns_title)!!.text = state.title
        view.findViewById<TextView>(R.id.sns_subtitle)!!.text = state.text
        val banner = state.bannerState.banner
        view.findViewById<TextView>(R.id.sns_banner)!!.apply {
            visibility = if (banner != null) View.VISIBLE else View.GONE
            text = banner?.let { listOfNotNull(it.title, it.text).joinToString("\n") }
            // The banner opens the reusable identity over this screen; its end brings the user back here.
            setOnClickListener { navigateTo(SumsubIdFragment(), SumsubIdFragment.TAG) }
        }
        view.findViewById<TextView>(R.id.sns_primary_button)!!.apply {
            text = state.closeButton
            visibility = View.VISIBLE
            setOnClickListener {
                analyticsDelegate.trackControl(Control.CloseButton)
                viewModel.close()
            }
        }
    }

    companion object {
        @JvmStatic
        fun provideValue(owner: StatusScreen): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                StatusViewModel(owner.serviceLocator.commonRepository.value, owner.serviceLocator.dynamicRepository.value) as T
        }
    }
}
