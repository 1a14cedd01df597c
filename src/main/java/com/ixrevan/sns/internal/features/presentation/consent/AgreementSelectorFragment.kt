package com.ixrevan.sns.internal.features.presentation.consent

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.databinding.SnsFragmentAgreementSelectorBinding
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.toSpanned

/**
 * The agreement screen ([AgreementSelectorViewModel]): the countries as radio buttons where there
 * are several, the agreement's text whose links the view model resolves, and Continue, which
 * accepts the chosen country's agreement.
 */
internal class AgreementSelectorFragment : BaseScreenFragment<SnsFragmentAgreementSelectorBinding, ViewState, AgreementSelectorViewModel>() {

    override val screen: Screen = Screen.AgreementSelectorScreen

    override val viewModel: AgreementSelectorViewModel by viewModels { createViewModelFactory(this) }

    override fun provideViewBinding(inflater: LayoutInflater, parent: ViewGroup?): SnsFragmentAgreementSelectorBinding =
        SnsFragmentAgreementSelectorBinding.inflate(inflater, parent, false)

    override fun handleSuccessState(state: ViewState, savedInstanceState: Bundle?) {
        val binding = viewBinding ?: return
        binding.snsTitle.text = state.titleText
        binding.snsSubtitle.text = state.subtitleText
        binding.snsCountries.visibility = if (state.countries.size > 1) View.VISIBLE else View.GONE
        if (binding.snsCountries.childCount != state.countries.size) {
            binding.snsCountries.removeAllViews()
            for (item in state.countries.filterIsInstance<CountryWrapperItem>()) {
                binding.snsCountries.addView(RadioButton(requireContext()).apply {
                    id = View.generateViewId()
                    tag = item.id
                    text = item.country.name
                    setOnClickListener { viewModel.intent(OnCountrySelected(item.id)) }
                })
            }
        }
        for (index in 0 until binding.snsCountries.childCount) {
            val button = binding.snsCountries.getChildAt(index) as RadioButton
            button.isChecked = button.tag == state.selectedAgreementId
        }
        binding.snsAgreementText.text = withLinksToViewModel(state.footerText)
        binding.snsAgreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.snsAgreementText.gravity = if (state.alignStart) Gravity.START else Gravity.CENTER_HORIZONTAL
        binding.snsPrimaryButton.text = state.acceptText
        binding.snsPrimaryButton.isEnabled = state.selectedAgreementId != null
        binding.snsPrimaryButton.setOnClickListener { viewModel.intent(OnAcceptClicked) }
    }

    /** [text] with each link, when tapped, handed to the view model ([OnTermsLinksClicked]) instead of the system. */
    private fun withLinksToViewModel(text: SpannableStringBuilder): CharSequence = SpannableStringBuilder(text).apply {
        for (link in getSpans(0, length, URLSpan::class.java)) {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = viewModel.intent(OnTermsLinksClicked(link.url))
            }, getSpanStart(link), getSpanEnd(link), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            removeSpan(link)
        }
    }

    override fun handleEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ShowAgreementEvent -> AlertDialog.Builder(requireContext())
                .setMessage(toSpanned(viewEvent.text, context))
                .setPositiveButton(android.R.string.ok, null)
                .show()
            is AgreementSelectorViewModel.OpenLinkEvent -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewEvent.url)))
            is AgreeAnalyticsEvent -> analyticsDelegate.track(Control.ContinueButton, mapOf("country" to viewEvent.country, "titleKey" to viewEvent.titleKey))
            else -> super.handleEvent(viewEvent)
        }
    }

    companion object {
        @JvmStatic
        fun createViewModelFactory(fragment: AgreementSelectorFragment): ViewModelFactory =
            ViewModelFactory(fragment, fragment.serviceLocator, fragment.arguments)
    }
}
