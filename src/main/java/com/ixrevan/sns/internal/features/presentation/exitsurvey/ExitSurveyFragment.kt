/*
 * Runs the exit survey screen by hosting a form child fragment in the content container, sending
 * Skip and Continue taps to the view model as intents, and redrawing on each state. A ShowingState
 * always updates whether Continue is enabled. Only when the container is still empty does it also
 * set the button texts and insert the form. A SuccessState logs the chosen reasons, removes the
 * form, hides both buttons and inflates a success view into the container. The view model is also
 * exposed as formViewModel through FormViewModelOwner.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings

import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.core.presentation.form.ExitSurveyFormFragment
import com.ixrevan.sns.core.theme.SNSMetricElement
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSLinkButton
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.databinding.SnsFragmentExitSurveyBinding
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.log
import com.ixrevan.sns.internal.core.common.ViewDelegate
import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.core.common.asHtml
import com.ixrevan.sns.internal.core.common.hideKeyboard
import com.ixrevan.sns.internal.core.common.setAlignment
import com.ixrevan.sns.internal.core.common.setAlignment
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.FormViewModelOwner
import com.ixrevan.sns.internal.core.presentation.theme.CustomizationTheme
import com.ixrevan.sns.internal.core.presentation.theme.StringMetricValue
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

/**
 * Exit survey screen.
 */
class ExitSurveyFragment :
    BaseScreenFragment<SnsFragmentExitSurveyBinding, ExitSurveyState, ExitSurveyViewModel>(),
    FormViewModelOwner {

    /**
     * Returns the same ExitSurveyViewModel instance, so the form contract and this screen act on
     * one view model.
     */
    override val formViewModel: FormViewModel
        get() = viewModel

    override fun getLogTag() = "SNSExitSurveyFragment"

    override val screen = Screen.ExitSurveyScreen

    /**
     * The viewModels delegate creates this lazily on first access, from a factory that receives
     * this fragment, the service locator and the fragment's arguments.
     */
    override val viewModel: ExitSurveyViewModel by viewModels {
        ExitSurveyViewModelFactory(this, serviceLocator, arguments)
    }

    /**
     * Each of these views is resolved through ViewDelegate from the given ID and is used through
     * safe calls below, so a step whose view is absent does nothing.
     */
    val poweredByText: TextView? by ViewDelegate<TextView>(R.id.sns_powered)
    private val toolBar by ViewDelegate<SNSToolbarView>(R.id.sns_toolbar)
    private val content by ViewDelegate<ViewGroup>(R.id.sns_content)
    private val btnContinue by ViewDelegate<TextView>(R.id.sns_continue)
    private val btnSkip by ViewDelegate<TextView>(R.id.sns_skip)

    /**
     * A constant value that is passed to every analytics log call and to the form fragment's
     * create call.
     */
    override val idDocSetType: String
        get() = "TYPE_UNKNOWN"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolBar?.setCloseButtonVisible(false)
        btnSkip?.setOnClickListener {
            // The skip event is logged before SkipIntent is sent.
            analyticsDelegate.log(screen, idDocSetType, Control.SkipButton)
            viewModel.intent(SkipIntent)
        }
        // Continue stays disabled until a ShowingState supplies its enabled flag.
        btnContinue?.isEnabled = false
        // Continue sends its intent without logging here; the Continue analytics event is logged
        // later, when a SuccessState arrives.
        btnContinue?.setOnClickListener { viewModel.intent(ContinueIntent) }

        // Apply alignment from theme metrics
        (PreferencesHolder.customization?.theme as? CustomizationTheme)?.apply {
            // The metric holds text, and a value that is not numeric is skipped. The one value sets
            // both alignment arguments.
            val topMetric = metrics?.get(SNSMetricElement.SECTION_HEADER_ALIGNMENT.value)
            (topMetric as? StringMetricValue)?.value?.let { align ->
                val alignInt = align.toIntOrNull() ?: return@let
                // For example, a metric of "2" gives setAlignment(2, 2, null, btnContinue,
                // btnSkip), while a metric of "center" fails toIntOrNull and nothing is applied.
                setAlignment(alignInt, alignInt, null, btnContinue, btnSkip)
            }
        }
    }

    override fun handleSuccessState(state: ExitSurveyState, savedInstanceState: Bundle?) {
        // States other than ShowingState and SuccessState are ignored.
        when (state) {
            is ShowingState -> {
                // The enabled flag is set before the early return, so it follows every
                // ShowingState, not just the first.
                btnContinue?.isEnabled = state.buttonEnabled
                val continueText = state.continueText
                val skipText = state.skipText

                // Once the container holds a fragment, later ShowingStates return here. The form
                // is then not replaced, its input is kept, and the button texts stay as first set.
                if (content == null || childFragmentManager.findFragmentById(content!!.id) != null) return

                btnContinue?.text = continueText
                btnSkip?.text = skipText

                // The form is created with the string "ExitSurvey" and idDocSetType, and it
                // replaces whatever fragment sits in the content container through a child
                // fragment transaction.
                content?.let { c ->
                    childFragmentManager
                        .beginTransaction()
                        .replace(
                            c.id,
                            ExitSurveyFormFragment.create("ExitSurvey", idDocSetType),
                        )
                        .commit()
                }
            }

            is SuccessState -> {
                // Logs Continue with the selected options copied into a list under the "reasons"
                // key, and does so once for each SuccessState delivered.
                analyticsDelegate.log(
                    screen, idDocSetType,
                    Control.ContinueButton,
                    mapOf("reasons" to state.selectedOptions.toList()),
                )

                val title = state.successText

                // Remove the form fragment
                content?.let { c ->
                    childFragmentManager.findFragmentById(c.id)?.let {
                        // The form is removed through the fragment manager rather than only by
                        // dropping its view, so it does not stay registered against the container.
                        childFragmentManager.beginTransaction().remove(it).commit()
                    }
                }
                // Both buttons stay hidden from here on; a later ShowingState would still set
                // Continue's enabled flag but would not make it visible again.
                btnContinue?.visibility = View.GONE
                btnSkip?.visibility = View.GONE

                // Show success view programmatically
                content?.let { c ->
                    c.hideKeyboard()
                    // Clears any remaining views before the success layout is inflated with
                    // attachToRoot true, so inflate returns the container itself and the lookups
                    // below search inside it.
                    c.removeAllViews()
                    val ctx = requireContext()
                    val successView = LayoutInflater.from(ctx)
                        .inflate(R.layout.sns_exit_survey_success, c, true)
                    // The icon comes from the shared icon handler for the SUCCESS result icon name
                    // and is then put in the PROCESSING step state.
                    successView.findViewById<SNSImageView>(R.id.sns_success_icon)?.apply {
                        setImageDrawable(
                            PreferencesHolder.iconHandler.onResolveIcon(ctx, SNSIconHandler.SNSResultIcons.SUCCESS.imageName),
                        )
                        setSnsStepState(SNSStepState.PROCESSING)
                    }
                    // The success text is rendered as HTML into the title view, if that view is
                    // found.
                    successView.findViewById<TextView>(R.id.sns_success_title)?.asHtml(title)
                }
            }

            else -> {}
        }
    }

    /**
     * Inflates without attaching to the parent, then checks six required children in a fixed
     * order; missingId always holds the ID under check, so the exception names the first child
     * that was not found.
     */
    override fun provideViewBinding(inflater: LayoutInflater, parent: ViewGroup?): SnsFragmentExitSurveyBinding {
        val view = inflater.inflate(R.layout.sns_fragment_exit_survey, parent, false)
        // Every required child view must be present; the first missing one is reported
        var missingId = R.id.sns_content
        if ((ViewBindings.findChildViewById<View>(view, missingId) as FrameLayout?) != null) {
            missingId = R.id.sns_continue
            if ((ViewBindings.findChildViewById<View>(view, missingId) as SNSPrimaryButton?) != null) {
                missingId = R.id.sns_guideline_end
                if ((ViewBindings.findChildViewById<View>(view, missingId) as Guideline?) != null) {
                    missingId = R.id.sns_guideline_start
                    if ((ViewBindings.findChildViewById<View>(view, missingId) as Guideline?) != null) {
                        missingId = R.id.sns_skip
                        if ((ViewBindings.findChildViewById<View>(view, missingId) as SNSLinkButton?) != null) {
                            missingId = R.id.sns_toolbar
                            if ((ViewBindings.findChildViewById<View>(view, missingId) as SNSToolbarView?) != null) {
                                // The root view is cast to ConstraintLayout, so any other root
                                // type fails with a cast exception here.
                                return SnsFragmentExitSurveyBinding(view as ConstraintLayout)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if sns_skip is absent, the
        // message names sns_skip, because the four checks before it passed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object
}
