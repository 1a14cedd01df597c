/*
 * Shows the bank card upload screen and passes user actions to its view model. The Document and
 * PhotosAmount arguments are read lazily and, together with the full arguments bundle, go to
 * UploadViewModelFactory, which creates the PaymentMethodUploadViewModel exposed as viewModel.
 * Each BankCardUploadState is bound into the views: title texts, an HTML disclaimer, one required
 * and one optional file item through fileItemBinder, and a primary button. The button's action
 * either asks the view model to upload documents or opens the image source picker anchored at the
 * button. Upload actions open the document in the hosting activity, and a finish request while the
 * bottom sheet is open only hides the sheet.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import com.ixrevan.sns.R
import com.ixrevan.sns.databinding.BankCardUploadBinding
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.core.widget.SNSBackgroundView
import com.ixrevan.sns.core.widget.SNSCaptionTextView
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView
import com.ixrevan.sns.core.widget.SNSFileItemView
import com.ixrevan.sns.core.widget.SNSH1TextView
import com.ixrevan.sns.core.widget.SNSPrimaryButton
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.CloseReason
import com.ixrevan.sns.internal.core.analytics.trackControl as trackClick
import com.ixrevan.sns.internal.core.common.bindClickListener as bindClick
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.common.asHtml as setHtmlText
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount
import com.ixrevan.sns.internal.features.presentation.common.BaseDocumentFragment
import com.ixrevan.sns.internal.features.presentation.common.ImageDocumentsAwareViewModel
import com.ixrevan.sns.internal.features.presentation.common.ShowImageSourcePicker as ShowSelectorIntent
import com.ixrevan.sns.internal.features.presentation.common.RetakeIntent as UploadDocumentsIntent
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity
import com.ixrevan.sns.internal.features.presentation.utils.Texts

internal class BankCardUploadFragment : BaseDocumentFragment<BankCardUploadBinding, BankCardUploadViewState, PaymentMethodUploadViewModel>() {

    /**
     * Read on first use, and error throws when the "ARGS_DOCUMENT" argument is absent.
     */
    private val documentArg: Document by lazy { readDocumentArg() }
    /**
     * Falls back to PhotosAmount.SOME when the argument is absent.
     */
    private val photosAmountArg: PhotosAmount by lazy { readPhotosAmount() }
    override val idDocSetType: String = "PAYMENT_METHODS"

    /**
     * Created through the custom factory on first access and scoped to this fragment.
     */
    private val uploadViewModel: PaymentMethodUploadViewModel by viewModels {
        createViewModel()
    }

    override val screen: Screen = Screen.PaymentMethodsBankCardUploadScreen

    override fun getBottomSheet(): SNSCommonBottomSheetView? =
        viewBinding?.bottomSheet

    override fun handleEvent(event: ViewEvent) {
        // With no appListener the action is dropped; otherwise the listener is cast to
        // SNSAppActivity to open the document by its type.
        when (event) {
            is PaymentMethodUploadAction -> appListener?.let { (it as SNSAppActivity).showDocument(event.document.type) }
            else -> super.handleEvent(event)
        }
    }
    /**
     * Only BankCardUploadState is bound, so any other success state leaves the views as they are.
     */
    override fun handleSuccessState(viewState: BankCardUploadViewState, payload: Bundle?) {
        when (viewState) {
            is BankCardUploadState -> bindState(viewState)
        }
    }

    private fun bindState(state: BankCardUploadState) {
        // Nothing is bound when the view binding is null.
        viewBinding?.apply {
            title.isVisible = true
            subtitle.isVisible = true
            scroller.isVisible = true

            title.text = state.title
            subtitle.text = state.subtitle
            body.text = state.body
            disclaimer.setHtmlText(state.disclaimer)
            primaryButton.text = state.button.text
            // The button is disabled when no action is set, and handleActionClick ignores a null
            // action as well.
            primaryButton.isEnabled = state.button.action != null
            // The listener is rebound on every state, so a click acts on the latest state's
            // action.
            bindClick({ handleActionClick(state, this) }, primaryButton)

            val sectionState = state.section
            formatsText.text = sectionState.text

            // One shared set of labels is used by both file items.
            val common = sectionState.texts.let {
                Texts(
                    it.addFileLabel,
                    it.addOptionalFileLabel,
                    it.documentLabel,
                    it.optionalDocumentLabel,
                    it.uploading,
                    it.processing,
                    it.optionalSuffix,
                )
            }
            // The required file item is always shown and enabled.
            file1.apply {
                fileItemBinder.bind(
                    this,
                    sectionState.file.title,
                    sectionState.file.state,
                    sectionState.file.hint,
                    common,
                )
                isVisible = true
                isEnabled = true
            }
            file2.apply {
                // The optional file item is hidden when the section has no optional file;
                // otherwise it is bound like file1.
                if (sectionState.optionalFile == null) {
                    isVisible = false
                } else {
                    fileItemBinder.bind(
                        this,
                        sectionState.optionalFile.title,
                        sectionState.optionalFile.state,
                        sectionState.optionalFile.hint,
                        common,
                    )
                    isVisible = true
                    isEnabled = true
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with (viewBinding) {
            // The two file views are handed to fileItemBinder after super.onViewCreated; a null
            // binding passes nulls.
            fileItemBinder.bind(
                this?.file1,
                this?.file2,
            )
        }
    }

    override fun onDocumentDeleted(id: Int) {
        // The deleted document's id is forwarded to the view model as a remove intent.
        uploadViewModel.intent(PaymentMethodRemoveIntent(id))
    }

    private fun readDocumentArg(): Document {
        return arguments?.getParcelableCompat("ARGS_DOCUMENT", Document::class.java, null)
            ?: error("Document argument is required")
    }

    private fun readPhotosAmount(): PhotosAmount {
        return arguments?.getParcelableCompat("ARGS_PHOTOS_AMOUNT", PhotosAmount::class.java, null)
            ?: PhotosAmount.SOME
    }

    private fun createViewModel(): ViewModelProvider.Factory {
        // The factory also receives this fragment, the service locator and the whole arguments
        // bundle.
        return UploadViewModelFactory(
            documentArg,
            photosAmountArg,
            this,
            serviceLocator,
            arguments,
        )
    }

    override fun provideViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): BankCardUploadBinding? {
        val view = inflater.inflate(R.layout.sns_fragment_bank_card_upload, container, false)
        // Holds the id of the view being looked up, so a missing one can be reported.
        var id = R.id.sns_bank_card_bottom_sheet
        // Each lookup first stores its id, so a failed lookup leaves id at the missing view. For
        // example, if sns_file2 is absent, the exception names sns_file2.
        run lookup@{
            val bottomSheet = ViewBindings.findChildViewById<SNSCommonBottomSheetView>(view, id) ?: return@lookup
            id = R.id.sns_body
            val body = ViewBindings.findChildViewById<SNSSubtitle2TextView>(view, id) ?: return@lookup
            id = R.id.sns_container
            // The container, both guidelines and the toolbar are only checked for presence; they
            // are not stored in the binding.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@lookup
            id = R.id.sns_disclaimer
            val disclaimer = ViewBindings.findChildViewById<SNSCaptionTextView>(view, id) ?: return@lookup
            id = R.id.sns_file1
            val file1 = ViewBindings.findChildViewById<SNSFileItemView>(view, id) ?: return@lookup
            id = R.id.sns_file2
            val file2 = ViewBindings.findChildViewById<SNSFileItemView>(view, id) ?: return@lookup
            id = R.id.sns_file_formats_text_view
            val formatsText = ViewBindings.findChildViewById<SNSCaptionTextView>(view, id) ?: return@lookup
            id = R.id.sns_guideline_end
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@lookup
            id = R.id.sns_guideline_start
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@lookup
            id = R.id.sns_primary_button
            val primaryButton = ViewBindings.findChildViewById<SNSPrimaryButton>(view, id) ?: return@lookup
            id = R.id.sns_scroller
            val scroller = ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@lookup
            id = R.id.sns_subtitle
            val subtitle = ViewBindings.findChildViewById<SNSSubtitle2TextView>(view, id) ?: return@lookup
            id = R.id.sns_title
            val title = ViewBindings.findChildViewById<SNSH1TextView>(view, id) ?: return@lookup
            id = R.id.sns_toolbar
            ViewBindings.findChildViewById<SNSToolbarView>(view, id) ?: return@lookup
            // The layout root must be an SNSBackgroundView, or the cast fails.
            return BankCardUploadBinding(
                view as SNSBackgroundView,
                bottomSheet,
                body,
                disclaimer,
                file1,
                file2,
                formatsText,
                primaryButton,
                scroller,
                subtitle,
                title,
            )
        }
        // Reached only when a lookup in the block above returned early.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onFinishCalled(reason: CloseReason): Boolean {
        // While the bottom sheet is visible, a finish request only hides it and returns false; a
        // null sheet or binding goes to super.
        return if (viewBinding?.bottomSheet?.isHidden == false) {
            viewBinding?.bottomSheet?.hide()
            false
        } else {
            super.onFinishCalled(reason)
        }
    }

    private fun handleActionClick(
        state: BankCardUploadState,
        binding: BankCardUploadBinding,
    ) {
        // The click is tracked as ContinueButton before any action is dispatched.
        analyticsDelegate.trackClick(Control.ContinueButton)
        when (state.button.action) {
            `SNSBankCardUploadViewModel$SNSBankCardUploadViewState$DocUpload$ButtonState$Action`.UPLOAD_DOCS ->
                uploadViewModel.intent(UploadDocumentsIntent)
            `SNSBankCardUploadViewModel$SNSBankCardUploadViewState$DocUpload$ButtonState$Action`.SHOW_SELECTOR -> {
                // The primary button's id anchors the image source picker.
                val anchorId = binding.primaryButton.id
                (viewModel as ImageDocumentsAwareViewModel).intent(ShowSelectorIntent(anchorId))
            }
            // With no action, the click is tracked but does nothing else.
            null -> Unit
        }
    }

    /**
     * Returns the factory-created view model in place of the base property.
     */
    override val viewModel: PaymentMethodUploadViewModel
        get() = uploadViewModel
}
