/*
 * Hosts the geo document step and renders each PageState from GeoViewModel in one of two ways. An
 * info page shows an icon, texts and up to two action buttons. A ready state embeds a child
 * FormFragment in the form placeholder. Button taps go to the view model as intents, and the same
 * view model serves as the form controller for the embedded form. The location, permission and
 * location-settings presenters are attached at construction, and a ToggleProgressEvent becomes a
 * fragment result that carries the document up to the parent.
 */
package com.ixrevan.sns.internal.features.presentation.geo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment as DocumentFragmentBase
import com.ixrevan.sns.core.presentation.base.ViewEvent as UiEvent
import com.ixrevan.sns.internal.core.presentation.form.FormFragment
import com.ixrevan.sns.core.widget.SNSBackgroundView
import com.ixrevan.sns.core.widget.SNSDividerWithTextView
import com.ixrevan.sns.core.widget.SNSH1TextView
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSSecondaryButton
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.databinding.SnsGeoBinding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.core.common.bindText
import com.ixrevan.sns.internal.core.common.hideViews
import com.ixrevan.sns.internal.core.presentation.android.PermissionsHandler
import com.ixrevan.sns.internal.core.presentation.android.location.LocationAcquisitionPresenter
import com.ixrevan.sns.internal.core.presentation.android.location.LocationSettingsDialogPresenter
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.form.FormViewModelOwner as FormController

internal class GeoFragment : DocumentFragmentBase<SnsGeoBinding, PageState, GeoViewModel>(), FormController {

    /**
     * Used both as the log tag and as the first argument when the embedded FormFragment is
     * created.
     */
    private val logTag: String = "SumSubGeo"

    /**
     * The factory receives the fragment, service locator, app listener and arguments, and
     * viewModels keeps the instance across configuration changes.
     */
    override val viewModel: GeoViewModel by viewModels {
        GeoViewModelFactory(this, serviceLocator, appListener, arguments)
    }

    /**
     * Computed from the view model's document on every access, and also passed as the document
     * type to the embedded FormFragment.
     */
    override val screen: Screen = Screen.ProofOfAddressScreen

    override val idDocSetType: String
        get() = viewModel.document.type.value
    override fun getLogTag(): String {
        return logTag
    }

    /**
     * Both branches end by binding the two buttons from the state's optional buttons panel, and
     * nothing is drawn while viewBinding is null.
     */
    fun renderState(status: PageState) {
        GeoLogger.log("handleSuccessState: ${status::class.simpleName}")
        when (status) {
            is InfoPage -> viewBinding?.let { viewBinding ->
                hideViews(viewBinding.snsFormPlaceholder)
                // The info page hides the form placeholder, then shows the icon (resolved by name
                // through the shared icon handler), the title and both subtitles.
                with(status.infoPanel) {
                    viewBinding.snsIcon.apply {
                        visibility = View.VISIBLE
                        setImageDrawable(
                            PreferencesHolder.iconHandler.onResolveIcon(
                                this@GeoFragment.requireContext(),
                                icon.imageName
                            )
                        )
                    }
                    bindText(viewBinding.snsTitle, title)
                    bindText(viewBinding.snsSubtitle, subtitle1)
                    viewBinding.snsSubtitleDivider.apply {
                        // The divider is hidden when it has no text, so a null dividerText leaves
                        // no empty separator on screen.
                        this.visibility = if (dividerText == null) View.GONE else View.VISIBLE
                        this.text = dividerText
                    }
                    bindText(viewBinding.snsSubtitle2, subtitle2)
                }
                // A null panel hides both buttons, because bindButton receives null for each spec.
                val buttonsPanel = status.buttonsPanel
                viewBinding.apply {
                    bindButton(snsPrimaryButton, buttonsPanel?.primaryButton)
                    bindButton(snsSecondaryButton, buttonsPanel?.secondaryButton)
                }
            }

            is ConfirmAddressForm -> viewBinding?.let { viewBinding ->
                hideViews(
                    viewBinding.snsIcon,
                    viewBinding.snsTitle,
                    viewBinding.snsSubtitle,
                    viewBinding.snsSubtitleDivider,
                    viewBinding.snsSubtitle2
                )
                // The ready state hides all info views and shows the placeholder that hosts the
                // form.
                viewBinding.snsFormPlaceholder.visibility = View.VISIBLE
                val existingFragment: FormFragment? = childFragmentManager.findFragmentById(R.id.sns_form_placeholder) as? FormFragment
                // The form fragment is added only when the placeholder holds none. Re-rendering a
                // ready state, or restoring after recreation, therefore keeps the existing form
                // and its input instead of replacing it.
                if (existingFragment == null) {
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.sns_form_placeholder,
                            FormFragment(),
                            null
                        )
                        .commit()
                }
                // The buttons are bound after the form is set up, just as on the info page.
                val buttonsPanel = status.buttonsPanel
                viewBinding.apply {
                    bindButton(snsPrimaryButton, buttonsPanel?.primaryButton)
                    bindButton(snsSecondaryButton, buttonsPanel?.secondaryButton)
                }
            }
        }
    }

    /**
     * A null spec hides the button. Otherwise the button shows the spec's text, is enabled only
     * when hasIntent is true, and a click sends the spec's intent, if any, to the view model.
     */
    fun bindButton(button: Button, buttonSpec: ButtonSpec?) {
        button.apply {
            visibility = if (buttonSpec == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            buttonSpec?.let {
                text = buttonSpec.text
                isEnabled = buttonSpec.hasIntent
                // When intent is null the click does nothing; a spec with hasIntent false still
                // shows its text but stays disabled.
                setOnClickListener {
                    buttonSpec.intent?.let(viewModel::intent)
                }
            }
        }
    }

    /**
     * The base class handles the event first, and only then are geo-specific events checked.
     */
    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)
        when (event) {
            is UploadDocumentEvent -> {
                // The current document is sent to the parent fragment manager under the
                // geo_request_fallback key, so a listener registered for that key receives it as
                // geo_fallback_document.
                val bundle = Bundle()
                bundle.putParcelable("geo_fallback_document", viewModel.document)
                parentFragmentManager.setFragmentResult("geo_request_fallback", bundle)
            }
        }
    }

    /**
     * Every success state is cast to PageState, so any other UiState type would throw
     * ClassCastException here.
     */
    override fun handleSuccessState(state: PageState, args: Bundle?) {
        renderState(state as PageState)
    }

    /**
     * Builds the binding by hand: each expected view is looked up by ID under the inflated root,
     * and the first one missing is reported by its resource name in a NullPointerException.
     */
    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SnsGeoBinding? {
        val root = inflater.inflate(R.layout.sns_fragment_geo, container, false)
        val formContainer: FrameLayout? =
            ViewBindings.findChildViewById<FrameLayout>(root, R.id.sns_form_placeholder)
        val fragmentContent: ConstraintLayout? =
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.sns_fragment_content)
        val icon: SNSImageView? = ViewBindings.findChildViewById<SNSImageView>(root, R.id.sns_icon)
        val snsPrimaryButton: SNSPrimaryButton? =
            ViewBindings.findChildViewById<SNSPrimaryButton>(root, R.id.sns_primary_button)
        val snsSecondaryButton: SNSSecondaryButton? =
            ViewBindings.findChildViewById<SNSSecondaryButton>(root, R.id.sns_secondary_button)
        val subtitle: SNSSubtitle2TextView? =
            ViewBindings.findChildViewById<SNSSubtitle2TextView>(root, R.id.sns_subtitle)
        val subtitle2: SNSSubtitle2TextView? =
            ViewBindings.findChildViewById<SNSSubtitle2TextView>(root, R.id.sns_subtitle2)
        val subtitleDivider: SNSDividerWithTextView? =
            ViewBindings.findChildViewById<SNSDividerWithTextView>(root, R.id.sns_subtitle_divider)
        val title: SNSH1TextView? = ViewBindings.findChildViewById<SNSH1TextView>(root, R.id.sns_title)
        val toolbar: SNSToolbarView? = ViewBindings.findChildViewById<SNSToolbarView>(root, R.id.sns_toolbar)
        if (formContainer == null || fragmentContent == null || icon == null || snsPrimaryButton == null || snsSecondaryButton == null || subtitle == null || subtitle2 == null || subtitleDivider == null || title == null || toolbar == null) {
            // Report the first view that is missing
            val missingId = when {
                formContainer == null -> R.id.sns_form_placeholder
                fragmentContent == null -> R.id.sns_fragment_content
                icon == null -> R.id.sns_icon
                snsPrimaryButton == null -> R.id.sns_primary_button
                snsSecondaryButton == null -> R.id.sns_secondary_button
                subtitle == null -> R.id.sns_subtitle
                subtitle2 == null -> R.id.sns_subtitle2
                subtitleDivider == null -> R.id.sns_subtitle_divider
                title == null -> R.id.sns_title
                else -> R.id.sns_toolbar
            }
            throw NullPointerException(
                "Missing required view with ID: " +
                        root.getResources()
                            .getResourceName(missingId)
            )
        }
        // The root is cast to SNSBackgroundView, so the layout's root element must be of that type
        // or the cast throws.
        return SnsGeoBinding(
            root as SNSBackgroundView,
            formContainer,
            icon,
            snsPrimaryButton,
            snsSecondaryButton,
            subtitle,
            subtitle2,
            subtitleDivider,
            title
        )
    }

    fun trackOpen() {
    }

    /**
     * Satisfies FormController by exposing the GeoViewModel itself as the FormViewModel.
     */
    override val formViewModel: FormViewModel
        get() = viewModel

    /**
     * The presenters are created during construction, before any lifecycle callback. Each receives
     * a lambda, so the view model's handlers are only looked up when a presenter invokes it.
     */
    init {
        LocationAcquisitionPresenter(this) { viewModel.locationHandler }
        PermissionsHandler(this) { viewModel.permissionsHandler }
        LocationSettingsDialogPresenter(this) { viewModel.locationSettingsHandler }
    }
}
