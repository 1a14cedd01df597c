/*
 * Drives an e-signature screen from the view model's UploadDocumentContinuation state. handleState
 * hands each state to render, which swaps child screens by page type. Document, bottom-sheet and
 * error pages host a FormFragment, and bottom-sheet pages also open the sheet. PreviewState puts
 * an OtpFragment into the sns_child_content container of the parent manager, and its result comes
 * back through the listener registered under OTP_RESULT_KEY. Back presses, OTP results and
 * bottom-sheet dismissals are turned into view model calls, and the next state flows back through
 * render. previousState keeps the last screen snapshot so analytics fire only when it changes.
 */
package com.ixrevan.sns.internal.features.presentation.esign

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseDocumentFragment
import com.ixrevan.sns.core.presentation.base.ViewModelEvent
import com.ixrevan.sns.core.presentation.base.ViewModelState
import com.ixrevan.sns.core.presentation.form.FormFragment
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView
import com.ixrevan.sns.core.widget.SNSProgressBarView
import com.ixrevan.sns.core.widget.SNSWarningView
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.BackPressed
import com.ixrevan.sns.internal.core.common.CloseReason
import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.core.common.ViewDelegate
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.common.hideKeyboard
import com.ixrevan.sns.internal.core.common.previewDocument
import com.ixrevan.sns.internal.core.common.setTextOrHide
import com.ixrevan.sns.internal.core.presentation.form.FormListener
import com.ixrevan.sns.internal.core.presentation.form.FormListenerProvider
import com.ixrevan.sns.internal.core.presentation.screen.OtpInputParams
import com.ixrevan.sns.internal.core.presentation.screen.OtpSettings
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity
import com.ixrevan.sns.internal.features.presentation.otp.OtpFragment
import com.ixrevan.sns.internal.log.LogHolder
import kotlinx.coroutines.launch

internal class SNSESignFragment : BaseDocumentFragment<UploadDocumentContinuation, ESignViewModel>(), FormListenerProvider {

    /**
     * The factory receives this fragment's arguments; render later reads the signing Document from
     * the view model's arguments.
     */
    override val viewModel: ESignViewModel by viewModels {
        ESignViewModelFactory(this, serviceLocator, arguments)
    }

    private val bottomSheet: SNSCommonBottomSheetView? by ViewDelegate(R.id.sns_esign_bottom_sheet)
    private val button: Button? by ViewDelegate(R.id.sns_button)
    private val content: ViewGroup? by ViewDelegate(R.id.sns_content)

    private var bottomSheetContent: ViewGroup? = null
    /**
     * Last rendered screen snapshot. render compares against it, and onScreenChanged reads it as
     * the screen being closed.
     */
    private var previousState: ScreenSnapshot? = null

    override val idDocSetType: String
        get() = viewModel.idDocSetType

    override val screen: Screen
        get() = viewModel.getScreen()

    override val closePayload: Map<String, String>
        get() = emptyMap()

    override val openPayload: Map<String, String>
        get() = emptyMap()

    override fun getLayoutId(): Int = R.layout.sns_fragment_esign

    override fun getFormListener(): FormListener = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key must match the one passed to forResult on the OtpFragment built in render, or
        // entered codes never reach handleOtpInputResult.
        parentFragmentManager.setFragmentResultListener(
            OTP_RESULT_KEY, this
        ) { requestKey, bundle -> handleOtpInputResult(bundle) }
    }

    /**
     * Returning false keeps the screen open while the view model steps back one page. That happens
     * only for BackPressed, when the view model is not finishing with a result and eSignData is
     * set. For example, back on PreviewState calls closeOtpInput and returns false. Any other
     * reason or page closes the screen and returns true.
     */
    override fun onFinishCalled(reason: CloseReason): Boolean {
        LogHolder.common.logger.d(TAG, "onFinishCalled: $reason", null)
        if (reason == BackPressed) {
            LogHolder.common.logger.d("SNSESignViewModel", "onBackPress", null)
            if (!viewModel.isFinishingWithResult()) {
                val eSignData = viewModel.eSignData
                if (eSignData != null) {
                    when (viewModel.currentState().page) {
                        is BottomSheetState -> {
                            viewModel.viewModelScope.launch { viewModel.showDocument(eSignData) }
                            return false
                        }
                        is DocumentState -> {
                            viewModel.viewModelScope.launch { viewModel.cancelSigning() }
                            return false
                        }
                        is PreviewState -> {
                            viewModel.viewModelScope.launch { viewModel.closeOtpInput() }
                            return false
                        }
                        else -> Unit
                    }
                }
            }
        }
        closeScreen()
        return true
    }

    override fun handleEvent(event: ViewModelEvent) {
        LogHolder.common.logger.d(TAG, "handleEvent: $event", null)
        when (event) {
            is DocumentPreviewEvent -> {
                // The preview is opened through the app listener, and the bottom sheet is then
                // hidden so it does not stay over the form.
                appListener?.previewDocument(
                    documentFile = event.pdfFile,
                    type = viewModel.idDocSetType,
                    screen = Screen.ESignDocumentPreviewScreen,
                    additionalData = mapOf("docName" to event.docName),
                )
                hideBottomSheet()
            }

            else -> super.handleEvent(event)
        }
    }

    override fun handleState(state: ViewModelState, payload: Bundle?) {
        // Any state that is not an UploadDocumentContinuation makes this cast throw.
        render(state as UploadDocumentContinuation)
    }

    fun render(state: UploadDocumentContinuation) {
        // If the view is gone, the lookup falls back to id 0. Logging is skipped while an
        // OtpFragment is shown on a PreviewState, where isLoading toggles would otherwise log each
        // repeat.
        val childFragment = parentFragmentManager.findFragmentById(view?.findViewById<ViewGroup>(R.id.sns_child_content)?.id ?: 0)
        if (childFragment !is OtpFragment || state.page !is PreviewState) {
            LogHolder.common.logger.d(TAG, state.toString(), null)
        }
        // Progress shows for a loading page or a loading flag. For example, after a code is
        // entered, isLoading becomes true and the spinner appears over the OTP screen.
        val showProgress = state.page is LoadingState || state.isLoading
        // Assumes the app listener is the SNSAppActivity.
        appListener?.let { (it as SNSAppActivity).viewModel.showProgress(showProgress) }
        // onScreenChanged must run before previousState is overwritten, because it logs the old
        // snapshot as closed.
        if (state.screenSnapshot != previousState) {
            onScreenChanged(state)
            previousState = state.screenSnapshot
        }

        val pageState = state.page
        if (!pageState.showsBottomSheet) {
            hideBottomSheet()
        }
        when (pageState) {
            is DocumentState, is BottomSheetState, is ErrorState -> with(parentFragmentManager) {
                findFragmentById(view?.findViewById<ViewGroup>(R.id.sns_child_content)?.id ?: 0)?.also { fragment ->
                    commitNow {
                        remove(fragment)
                    }
                }
                with(childFragmentManager) {
                    // The form is replaced only when it is not already there, so repeated renders
                    // keep the existing FormFragment and its input.
                    if (findFragmentById(content?.id ?: 0) !is FormFragment) {
                        commitNow {
                            replace(
                                content?.id ?: 0,
                                FormFragment.newInstance(
                                    tag = TAG,
                                    idDocSetType = viewModel.idDocSetType,
                                ),
                                null,
                            )
                        }
                    }
                }
                if (pageState is BottomSheetState) {
                    showBottomSheet(pageState)
                }
            }

            is PreviewState -> with(parentFragmentManager) {
                val shownFragment = findFragmentById(view?.findViewById<ViewGroup>(R.id.sns_child_content)?.id ?: 0)
                // A new OtpFragment is built only when none is visible. Re-renders of
                // PreviewState, such as loading toggles, leave the current one alone.
                if (shownFragment !is OtpFragment || !shownFragment.isVisible) {
                    // Without a Document under ARG_DOCUMENT, nothing is shown for the preview
                    // page.
                    val document = viewModel.arguments?.getParcelableCompat("ARG_DOCUMENT", Document::class.java, null)
                    if (document != null) {
                        findFragmentById(view?.findViewById<ViewGroup>(R.id.sns_child_content)?.id ?: 0)?.also { fragment ->
                            commitNow {
                                remove(fragment)
                            }
                        }
                        // Settings are copied when present and stay null otherwise.
                        val otpParams = OtpInputParams(
                            pageState.formCode,
                            pageState.otpSettings?.let { OtpSettings(it.codeLength, it.resendTimeout) },
                            pageState.extraData,
                            null,
                        )
                        val otpFragment = OtpFragment().apply {
                            arguments = Bundle().apply {
                                putString("arg_strings_key", "esign")
                                putString("arg_client_tag", "ESIGN")
                                putParcelable("arg_doc", document)
                                putParcelable("arg_otp_params", otpParams)
                            }
                        }.forResult(OTP_RESULT_KEY)
                        // This commit is asynchronous and adds a back stack entry named
                        // FRAGMENT_TAG_OTP, unlike the synchronous removals above.
                        commit {
                            replace(view?.findViewById<ViewGroup>(R.id.sns_child_content)?.id ?: 0, otpFragment, FRAGMENT_TAG_OTP)
                            addToBackStack(FRAGMENT_TAG_OTP)
                        }
                    }
                }
            }

            else -> Unit
        }

        button?.also {
            it.setTextOrHide(state.buttonText)
        }
        // The old listener is cleared on every render and a new one is attached only when there is
        // button text, so a hidden button has no handler. The enabled flag still follows the
        // state.
        button?.setOnClickListener(null)
        button?.isEnabled = state.isButtonEnabled
        if (state.buttonText != null) {
            button?.setOnClickListener { view ->
                view.hideKeyboard()
                analyticsDelegate.logControl(screen, idDocSetType, Control.ContinueButton, openPayload)
                viewModel.onButtonClick()
            }
        }
    }

    /**
     * Called by the sheet itself. A dismissal does the same cleanup as the dismiss button and also
     * sets the sheet view to GONE.
     */
    private fun onBottomSheetVisibilityChanged(shown: Boolean) {
        if (shown) {
            LogHolder.common.logger.d("SNSESignViewModel", "onBottomSheetShown", null)
        } else {
            LogHolder.common.logger.d("SNSESignViewModel", "onBottomSheetDismissed", null)
            // The pending sheet job is cancelled and cleared before the sheet is removed from
            // state.
            viewModel.bottomSheetJob?.cancel(null)
            viewModel.bottomSheetJob = null
            viewModel.updateState { viewModel.withoutBottomSheet(it) }
            bottomSheet?.visibility = View.GONE
        }
    }

    /**
     * Runs when the sheet's own button is clicked. It changes only view model state and does not
     * touch the sheet view.
     */
    private fun onBottomSheetDismissClick(view: View) {
        LogHolder.common.logger.d("SNSESignViewModel", "onBottomSheetDismissClick", null)
        viewModel.bottomSheetJob?.cancel(null)
        viewModel.bottomSheetJob = null
        viewModel.updateState { viewModel.withoutBottomSheet(it) }
    }

    private fun showBottomSheet(state: BottomSheetState) {
        val sheetContent = state.content
        // A BottomSheetState without content hides the sheet instead of showing an empty one.
        if (sheetContent == null) {
            hideBottomSheet()
            return
        }
        bottomSheet?.visibility = View.VISIBLE
        // The layout is inflated only once per show cycle. hideBottomSheet nulls
        // bottomSheetContent, so the next show inflates it again.
        if (bottomSheetContent == null) {
            bottomSheetContent = bottomSheet?.inflate(R.layout.sns_esign_bottom_sheet) as ViewGroup?
        }
        // The callback is set again on each show because hideBottomSheet clears it.
        bottomSheet?.setStateCallback(this::onBottomSheetVisibilityChanged)
        bottomSheetContent?.run {
            val button = findViewById<Button>(R.id.sns_button)
            val title = findViewById<TextView>(R.id.sns_title)
            val progress = findViewById<SNSProgressBarView>(R.id.sns_esign_bottom_progress_bar)
            val warning = findViewById<SNSWarningView>(R.id.sns_warning)
            title?.also { it.setTextOrHide(sheetContent.title) }
            progress?.visibility = if (sheetContent.isLoading) View.VISIBLE else View.GONE
            // The warning is visible only for non-empty text.
            warning?.visibility = if (sheetContent.warning.isNullOrEmpty()) View.GONE else View.VISIBLE
            warning?.setSubtitle(sheetContent.warning)
            warning?.setIconStart(
                PreferencesHolder.iconHandler.onResolveIcon(requireContext(), SNSIconHandler.SNSCommonIcons.WARNING.imageName),
            )
            button?.also { it.setTextOrHide(sheetContent.buttonText) }
            button?.setOnClickListener { onBottomSheetDismissClick(it) }
        }
        bottomSheet?.show()
    }

    private fun hideBottomSheet() {
        LogHolder.common.logger.d(TAG, "hideBottomSheet", null)
        // The callback is cleared before hide(), so any callback raised by a hide from here does
        // not reach onBottomSheetVisibilityChanged and change the view model.
        bottomSheet?.setStateCallback(null)
        bottomSheet?.hide()
        bottomSheet?.visibility = View.GONE
        bottomSheetContent = null
    }

    // Handle result from otp input screen:
    private fun handleOtpInputResult(bundle: Bundle) {
        LogHolder.common.logger.d(TAG, "handleOtpInputResult: $bundle", null)
        // 10: a code was entered, 11: a new code was requested
        when (bundle.getInt("fragment_result_key")) {
            10 -> {
                // A missing code becomes an empty string and is still sent to checkCode.
                val code = bundle.getString("result_key_code") ?: ""
                LogHolder.common.logger.d("SNSESignViewModel", "onCheckCode", null)
                viewModel.updateState { it.copy(isLoading = true) }
                viewModel.viewModelScope.launch { viewModel.checkCode(code) }
            }
            11 -> {
                LogHolder.common.logger.d("SNSESignViewModel", "onResendCode", null)
                viewModel.updateState { it.copy(isLoading = true) }
                // requestOtpBlock calls requestOtp(true) on the view model.
                viewModel.viewModelScope.launch(block = requestOtpBlock(viewModel))
            }
        }
    }

    private fun onScreenChanged(state: UploadDocumentContinuation) {
        val currentScreen = state.screenSnapshot
        // A null snapshot logs nothing, yet render still stores it as previousState. For snapshots
        // A then B, this logs "Screen closed A" and "Screen changed B", and sends B to analytics.
        if (currentScreen != null) {
            // The first snapshot has no predecessor, so no screen close is logged for it.
            val previousScreen = previousState
            if (previousScreen != null) {
                LogHolder.i(
                    TAG,
                    "Screen closed ${previousScreen.screen} ${previousScreen.payload}",
                )
            }
            LogHolder.common.logger.d(
                TAG,
                "Screen changed ${currentScreen.screen} ${currentScreen.payload}",
                null,
            )
            analyticsDelegate.logScreen(
                currentScreen.screen,
                viewModel.idDocSetType,
                currentScreen.payload,
            )
        }
    }

    companion object {

        /**
         * The OTP result key, and the tag and back stack name of the OtpFragment.
         */
        private const val OTP_RESULT_KEY = "esign_otp"
        private const val FRAGMENT_TAG_OTP = "SNSOtpInputFragment"
        private const val TAG = "SNSESignFragment"

    }

}
