/*
 * Renders the proof-of-address upload screen from PoaViewModel states and sends user actions back
 * to it as intents. The view model is built lazily from the fragment arguments, including an
 * optional Document stored under "ARGS_DOCUMENT". Each DocUploadViewState rebuilds the title, the
 * example lines, both buttons and up to two file slots. Events either open an examples bottom
 * sheet or pass an uploaded document's type to the host activity. While that sheet is open, a
 * close request only hides it.
 */
package com.ixrevan.sns.internal.features.presentation.poa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.core.presentation.base.ViewState
import com.ixrevan.sns.core.presentation.helper.getThemeColor
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.databinding.SnsFragmentPoaBinding
import com.ixrevan.sns.databinding.SnsPoaExamplesBottomSheetBinding
import com.ixrevan.sns.databinding.SnsPoaExamplesBottomSheetItemBinding
import com.ixrevan.sns.databinding.SnsPoaExamplesBottomSheetTitleBinding
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.analytics.trackControl
import com.ixrevan.sns.internal.core.analytics.trackScreenClose
import com.ixrevan.sns.internal.core.analytics.trackScreenControl
import com.ixrevan.sns.internal.core.analytics.trackScreenOpen
import com.ixrevan.sns.internal.core.common.CloseReason
import com.ixrevan.sns.internal.features.presentation.common.IndexSelectedIntent
import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.core.common.applyTextAlignment
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.common.setClickListener
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.common.BaseDocumentFragment
import com.ixrevan.sns.internal.features.presentation.common.ShowImageSourcePicker
import com.ixrevan.sns.internal.features.presentation.common.StartIntent
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity
import com.ixrevan.sns.internal.features.presentation.utils.Texts

internal class ProofOfAddressFragment : BaseDocumentFragment<SnsFragmentPoaBinding, ViewState, PoaViewModel>() {

    companion object {
        fun createViewModelFactory(fragment: ProofOfAddressFragment): PoaViewModelFactory {
            // The document is null when there are no arguments or no parcel under the key, and the
            // factory receives that null.
            val doc: Document? = fragment.arguments?.getParcelableCompat("ARGS_DOCUMENT", Document::class.java, null)
            return PoaViewModelFactory(doc, fragment, fragment.serviceLocator, fragment.arguments)
        }
    }

    /**
     * The factory runs only on first access; later accesses reuse the same view model for this
     * fragment.
     */
    override val viewModel: PoaViewModel by viewModels {
        createViewModelFactory(this)
    }

    override val idDocSetType: String = "PROOF_OF_RESIDENCE"
    override val screen: Screen = Screen.PoaUploadScreen

    override fun provideViewBinding(inflater: LayoutInflater, container: ViewGroup?): SnsFragmentPoaBinding {
        return SnsFragmentPoaBinding.inflate(inflater, container, false)
    }

    override fun getBottomSheet(): SNSCommonBottomSheetView? {
        return viewBinding?.snsPoaBottomSheet
    }

    /**
     * Returns null and skips rendering when the binding is gone, for example after the view is
     * destroyed.
     */
    private fun renderContent(state: DocUploadViewState) = viewBinding?.run {
        snsTitle.visibility = View.VISIBLE
        snsSubtitle.visibility = View.VISIBLE
        snsScroller.visibility = View.VISIBLE
        snsFormPlaceholder.visibility = View.GONE
        snsTitle.text = state.title
        snsSubtitle.text = state.subtitle
        snsExampleTitle.text = state.exampleTitle
        // Every render rebuilds the example lines, so clearing first keeps them from piling up
        // across state updates.
        snsExamplesLayout.removeAllViews()
        state.exampleText?.forEach {
            snsExamplesLayout.addView(SNSSubtitle2TextView(requireContext()).apply {
                text = it
                val color = getThemeColor(SNSColorElement.CONTENT_STRONG)
                // Uses the theme's strong content colour when one is set, otherwise the bundled
                // resource colour.
                setTextColor(color?.toInt() ?: context.getColor(R.color.sns_contentStrong))
            })
        }
        snsExampleMore.text = state.examplesButtonTitle
        // The listener is replaced on every render, so a click always sends the action from the
        // latest state.
        setClickListener({
            analyticsDelegate.trackControl(Control.InfoButton)
            viewModel.intent(state.exampleButtonAction)
        }, snsExampleMore)
        snsExampleMore.isEnabled = state.examplesButtonEnabled
        snsPrimaryButton.text = state.primaryButtonTitle
        snsPrimaryButton.isEnabled = state.primaryButtonEnabled
        setClickListener({
            analyticsDelegate.trackControl(Control.ContinueButton)
            // With a document already in the first slot, the button starts the flow. Otherwise it
            // opens the image source picker, tagged with this button's id.
            if (state.file1.doc != null) viewModel.intent(StartIntent) else viewModel.intent(ShowImageSourcePicker(snsPrimaryButton.id))
        }, snsPrimaryButton)
        snsFileFormatsTextView.text = state.fileFormats
        // One set of labels is shared by both file slots.
        val tx = Texts(state.addFile, state.optionalAddFile, state.documentLabel, state.optionalDocumentLabel, state.uploading, state.processing, state.optionalSuffix)
        snsFile1.apply {
            fileItemBinder.bindFile(this, state.file1.doc, state.file1.title, state.file1.isOptional, tx)
            visibility = View.VISIBLE
            isEnabled = state.file1.isEnabled
        }
        snsFile2.apply {
            // The second slot is hidden whenever the state has no second file.
            if (state.file2 == null) {
                visibility = View.GONE
            } else {
                fileItemBinder.bindFile(this, state.file2.doc, state.file2.title, state.file2.isOptional, tx)
                visibility = View.VISIBLE
                isEnabled = state.file2.isEnabled
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches both file views to fileItemBinder once the view exists, before any state is
        // rendered into them with bindFile.
        fileItemBinder.bind(viewBinding?.snsFile1, viewBinding?.snsFile2)
    }

    override fun handleSuccessState(state: ViewState, savedInstanceState: Bundle?) {
        when (state) {
            is DocUploadViewState -> renderContent(state)
        }
    }

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is ShowMoreExamplesEvent -> showExamplesBottomSheet(event)
            is DocumentUploadedEvent -> {
                // Nothing happens when appListener is null.
                appListener?.let { (it as SNSAppActivity).handleDocumentType(event.document.type) }
            }

            else -> super.handleEvent(event)
        }
    }

    /**
     * Forwards the chosen index to the view model instead of handling it here.
     */
    override fun onIndexSelected(index: Int) {
        viewModel.intent(IndexSelectedIntent(index))
    }

    private fun showExamplesBottomSheet(event: ShowMoreExamplesEvent) = viewBinding?.apply {
        // The sheet content is inflated anew each time the sheet is shown.
        val sheetView = snsPoaBottomSheet.inflate(R.layout.sns_poa_examples_bottom_sheet)
        val sheetBinding = SnsPoaExamplesBottomSheetBinding.bind(sheetView)
        val button = sheetBinding.snsPoaExamplesButton
        val scrollerContent = sheetBinding.snsPoaExamplesScrollerContent
        button.text = event.closeButton
        setClickListener({
            analyticsDelegate.trackScreenControl(Screen.PoaInstructionsScreen, idDocSetType, Control.DismissButton)
            snsPoaBottomSheet.hide()
        }, button)
        // A section is added only when its list is non-null and non-empty, and its title always
        // comes before its items.
        event.weAcceptItems?.takeIf { it.isNotEmpty() }?.let { items ->
            scrollerContent.addView(createExampleTitle(event.weAcceptTitle, event.weAcceptIcon, SNSStepState.APPROVED))
            items.forEach {
                scrollerContent.addView(createExampleItem(it))
            }
        }
        event.weDontAcceptItems?.takeIf { it.isNotEmpty() }?.let { items ->
            scrollerContent.addView(createExampleTitle(event.weDontAcceptTitle, event.weDontAcceptIcon, SNSStepState.REJECTED))
            items.forEach {
                scrollerContent.addView(createExampleItem(it))
            }
        }
        // Logs open and close analytics for the instructions screen as the sheet's visibility
        // changes.
        snsPoaBottomSheet.setStateCallback { isVisible ->
            if (isVisible) {
                analyticsDelegate.trackScreenOpen(Screen.PoaInstructionsScreen, idDocSetType)
            } else {
                analyticsDelegate.trackScreenClose(Screen.PoaInstructionsScreen, idDocSetType)
            }
        }
        snsPoaBottomSheet.show()
    }

    /**
     * Builds a section header and returns its root. The icon is resolved by name only when one is
     * given, and the step state styles it as approved or rejected.
     */
    private fun createExampleTitle(title: CharSequence, iconName: String?, state: SNSStepState) = SnsPoaExamplesBottomSheetTitleBinding.inflate(layoutInflater, null, false).run {
        val image = snsImage
        val title1 = snsTitle
        val layout = root
        title1.text = title
        iconName?.let {
            image.setImageDrawable(PreferencesHolder.iconHandler.onResolveIcon(requireContext(), it))
        }
        image.setSnsStepState(state)
        layout
    }

    /**
     * Builds one example row and returns its root. Title and text take the strong content colour,
     * and the subtitle the weak one, only when the theme defines them; otherwise the layout's
     * colours stay.
     */
    private fun createExampleItem(item: ListItem) = SnsPoaExamplesBottomSheetItemBinding.inflate(layoutInflater, null, false).run {
        val subtitle = snsSubtitle
        val text = snsText
        val title = snsTitle
        val layout = root
        val color = layout.getThemeColor(SNSColorElement.CONTENT_STRONG)
        color?.toInt()?.let { title.setTextColor(it) }
        title.applyTextAlignment(item.title)
        color?.toInt()?.let { text.setTextColor(it) }
        text.applyTextAlignment(item.text)
        subtitle.getThemeColor(SNSColorElement.CONTENT_WEAK)?.toInt()?.let { subtitle.setTextColor(it) }
        subtitle.applyTextAlignment(item.validMonth)
        layout
    }

    /**
     * Returning false keeps the screen open. With the sheet showing, the first back press only
     * hides it, and a second press reaches the default close handling.
     */
    override fun onFinishCalled(reason: CloseReason): Boolean {
        val sheet = viewBinding?.snsPoaBottomSheet
        if (sheet?.isHidden == false) {
            viewBinding?.snsPoaBottomSheet?.hide()
            return false
        }
        return super.onFinishCalled(reason)
    }

}
