/*
 * Runs the payment method selection screen: a title, a section header, one card radio button per
 * method and a continue button, all filled from the state the view model sends to
 * handleSuccessState. Checking a button and pressing continue go to the view model as intents. The
 * view model answers with a BankCardSelectedEvent, which handleEvent turns into a navigation
 * request through the host activity. That request carries a result key, and the listener
 * registered in onViewCreated receives the payload under the same key and opens the bank card
 * upload screen for the same document. The methods field holds the list last drawn, so buttons are
 * rebuilt only when that list changes.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.ViewModelFragment as BaseFragment
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment as BaseViewModelFragment
import com.ixrevan.sns.core.presentation.base.ViewEvent as UiEvent
import com.ixrevan.sns.core.presentation.helper.applyTextAlignment
import com.ixrevan.sns.core.theme.SNSCustomizationTheme
import com.ixrevan.sns.core.theme.SNSJsonCustomization
import com.ixrevan.sns.core.theme.SNSMetricElement
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout
import com.ixrevan.sns.core.widget.SNSCardRadioButton
import com.ixrevan.sns.core.widget.SNSH1TextView
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.databinding.FragmentPaymentMethodSelectorBinding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.presentation.intro.IntroScene
import com.ixrevan.sns.internal.core.presentation.theme.AlignmentMetric
import com.ixrevan.sns.internal.core.presentation.theme.CustomizationTheme as SNSCustomizationThemeImpl
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.FlowStep
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity
import com.ixrevan.sns.internal.features.presentation.paymentmethod.upload.BankCardUploadFragment
import java.util.Collections
import androidx.transition.TransitionManager

internal class SelectorFragment : BaseViewModelFragment<FragmentPaymentMethodSelectorBinding, SelectorViewState, PaymentMethodSelectorViewModel>() {

    override val screen: Screen = Screen.PaymentMethodsSelectorScreen

    /**
     * Also part of the fragment result key built by getInstructionsRequestKey, so the navigation
     * request and its result listener use the same key.
     */
    override val idDocSetType: String = "PAYMENT_METHODS"

    /**
     * Read first when the view model factory runs, so a missing argument fails as soon as
     * viewModel is touched.
     */
    private val document: Document by lazy {
        getDocumentArgument()
    }

    /**
     * The factory runs only when the view model does not yet exist for this fragment; later reads
     * return the same instance.
     */
    override val viewModel: PaymentMethodSelectorViewModel by viewModels { createViewModelFactory() }

    /**
     * Null means nothing has been drawn yet, so the next state always rebuilds the radio buttons,
     * even for an empty list.
     */
    var methods: ArrayList<SelectableItem>? = null

    private fun createViewModelFactory(): SelectorViewModelFactory {
        return SelectorViewModelFactory(document, this, serviceLocator, arguments)
    }

    private fun getDocumentArgument(): Document {
        // A null arguments bundle and a missing "ARGS_DOCUMENT" entry both end in an
        // IllegalStateException from error.
        return arguments.takeIf { it != null }?.getParcelableCompat(
            "ARGS_DOCUMENT", Document::class.java, null) ?: error("Document argument is required")
    }

    override fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPaymentMethodSelectorBinding {
        val view = inflater.inflate(R.layout.sns_fragment_payment_method_selector, container, false)
        // each required child is looked up in turn; the last id tried is reported when one is missing
        var missingId = R.id.sns_bottom_controls
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) != null) {
            missingId = R.id.sns_continue
            val continueButton = ViewBindings.findChildViewById<SNSPrimaryButton>(view, missingId)
            if (continueButton != null) {
                missingId = R.id.sns_guideline_end
                if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
                    missingId = R.id.sns_guideline_start
                    if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
                        missingId = R.id.sns_radiogroup
                        val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, missingId)
                        if (radioGroup != null) {
                            missingId = R.id.sns_section
                            val sectionHeader = ViewBindings.findChildViewById<SNSSubtitle1TextView>(view, missingId)
                            if (sectionHeader != null) {
                                missingId = R.id.sns_title
                                val title = ViewBindings.findChildViewById<SNSH1TextView>(view, missingId)
                                if (title != null) {
                                    missingId = R.id.sns_toolbar
                                    if (ViewBindings.findChildViewById<SNSToolbarView>(view, missingId) != null) {
                                        // Only these five children are kept; the bottom controls,
                                        // both guidelines and the toolbar are only checked to be
                                        // present.
                                        return FragmentPaymentMethodSelectorBinding(
                                            view as SNSBackgroundConstraintLayout,
                                            continueButton,
                                            radioGroup,
                                            sectionHeader,
                                            title,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, no alignment or click listener is set, but the result listener below is
        // still registered.
        viewBinding?.let { binding ->
            val customization: SNSJsonCustomization? = PreferencesHolder.customization
            val theme: SNSCustomizationTheme? = customization?.theme
            // An alignment is found only when the theme is SNSCustomizationThemeImpl and its
            // metric for SECTION_HEADER_ALIGNMENT is an AlignmentMetric; otherwise the title keeps
            // its layout alignment.
            val alignment = ((theme as? SNSCustomizationThemeImpl)?.metrics
                ?.get(SNSMetricElement.SECTION_HEADER_ALIGNMENT.value) as? AlignmentMetric)?.alignment
            if (alignment != null) {
                applyTextAlignment(binding.title, alignment)
            }
            binding.continueButton.setOnClickListener(::onContinueClick)
        }
        // The listener is bound to viewLifecycleOwner, so it is removed with the view and added
        // again on each onViewCreated.
        listenForInstructionsResult()
    }

    /* Methods */

    private fun onPaymentMethodChecked(item: SelectableItem, button: CompoundButton, checked: Boolean) {
        // Unchecking, which the previously checked button reports when another is chosen, sends no
        // intent.
        if (checked) {
            viewModel.intent(MethodSelectedIntent())
        }
    }

    override fun handleSuccessState(result: SelectorViewState, savedInstanceState: Bundle?) {
        // A state that arrives while there is no view is dropped.
        val binding = viewBinding ?: return
        binding.title.text = result.title
        binding.sectionHeader.text = result.sectionHeader
        binding.continueButton.text = result.continueButtonText
        binding.continueButton.isEnabled = result.continueEnabled
        val radioGroup = binding.radioGroup
        // redraw items only when the list changed
        val oldKeys = this.methods?.map { "bankCard" to it.title.toString() }?.toList()
        // Keys come only from titles: old [A] and new [A] skip the rebuild and only update the
        // checked button; new [A, B] rebuilds the group.
        val newKeys = result.methods.map { "bankCard" to it.title.toString() }
        if (oldKeys != newKeys) {
            this.methods = result.methods
            // dynamically create radio buttons
            TransitionManager.beginDelayedTransition(radioGroup, null)
            // Removing the old buttons also drops their checked-change listeners.
            radioGroup.removeAllViews()
            for (item in result.methods) {
                radioGroup.addView(
                    createMethodButton(item),
                    RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                    ).also { it.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.sns_margin_small)) },
                )
            }
        }

        // "bankCard" when any item is marked selected; null when none is, which leaves checkedId
        // as NO_ID and clears the group.
        val checkedMethod = if (result.methods.firstOrNull { it.selected } != null) "bankCard" else null
        var checkedId = View.NO_ID
        for (i in 0 until radioGroup.childCount) {
            val child = radioGroup.getChildAt(i)
            // Only children tagged with a SelectableItem qualify; when a method is selected,
            // checkedId ends as the id of the last such child. Ids are the ones the RadioGroup
            // generates for children added without an id.
            if ((child.tag as? SelectableItem) != null && "bankCard" == checkedMethod) {
                checkedId = child.id
            }
        }
        // check changes the buttons' checked states and fires their listeners, so the guard stops
        // a repeated state from sending MethodSelectedIntent again.
        if (radioGroup.checkedRadioButtonId != checkedId) {
            radioGroup.check(checkedId)
        }
    }

    private fun onContinueClick(v: View) {
        // Continue does not navigate itself; navigation starts only if the view model replies with
        // an event.
        viewModel.intent(ContinueClickedIntent)
    }

    private fun createMethodButton(item: SelectableItem): SNSCardRadioButton {
        return SNSCardRadioButton(
            context = requireContext(),
            styleDefault = SNSMetricElement.DOCUMENT_TYPE_CARD_STYLE,
        ).also {
            it.text = item.title
            // The tag lets handleSuccessState tell method buttons apart from any other child of
            // the group.
            it.tag = item
            it.setOnCheckedChangeListener { button, checked ->
                onPaymentMethodChecked(item, button, checked)
            }
        }
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is BankCardSelectedEvent -> {
                // Start flow
                val option = BankCardPayload(event.photosAmount)
                val listener = appListener
                // With no listener the event is dropped but still consumed. A host that is not an
                // SNSAppActivity throws ClassCastException on the cast.
                if (listener != null) {
                    (listener as SNSAppActivity).viewModel.navigateTo(
                        flowStep = FlowStep(
                            document = "PAYMENT_METHODS",
                            scene = IntroScene.PAYMENT_METHOD_BANK_CARD.sceneName,
                            conditions = Collections.singletonMap("paymentMethod", "bankCard"),
                        ),
                        instructionOutput = option,
                        instructionRequestKey = getInstructionsRequestKey(),
                    )
                }
                // Handled events do not reach the base class.
                return
            }
        }
        super.handleEvent(event)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the return from screens opened by this one.
        viewModel.intent(ScreenResumedIntent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view has an empty RadioGroup, so the cache must be reset for its first state to
        // draw the buttons.
        methods = null
    }

    /* Navigation */

    private fun getInstructionsRequestKey() = "instructions_request_key_${idDocSetType}_${SelectorFragment::class.simpleName}"

    /**
     * Registered on the activity's fragment manager because the navigation request goes through
     * the activity. For example, the key is
     * "instructions_request_key_PAYMENT_METHODS_SelectorFragment". Bundles that are not marked as
     * payloads, or that carry no BankCardPayload, are ignored.
     */
    private fun listenForInstructionsResult() {
        // bankCardUpload fragment
        requireActivity().supportFragmentManager.setFragmentResultListener(
            getInstructionsRequestKey(), viewLifecycleOwner,
        ) { _, bundle ->
            bundle.takeIf { BaseFragment.isPayload(it) }?.getParcelableCompat("payload", BankCardPayload::class.java, null)?.let { output ->
                val document = document
                val photosAmount = output.photosAmount
                // The upload screen gets the same document this screen received, plus the photo
                // count from the payload.
                val nextStepFragment = BankCardUploadFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("ARGS_DOCUMENT", document)
                        putParcelable("ARGS_PHOTOS_AMOUNT", photosAmount)
                    }
                }
                navigateTo(nextStepFragment, "SNSBankCardUploadFragment")
            }
        }
    }
}
