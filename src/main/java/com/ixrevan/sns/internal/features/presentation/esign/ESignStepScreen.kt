package com.ixrevan.sns.internal.features.presentation.esign

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.forResult
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView
import com.ixrevan.sns.internal.core.common.BackPressed
import com.ixrevan.sns.internal.core.common.CloseReason
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.data.network.ApiException
import com.ixrevan.sns.internal.core.domain.serviceLocator
import com.ixrevan.sns.internal.core.presentation.form.FormFragment
import com.ixrevan.sns.internal.core.presentation.form.FormScreenFragment
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.screen.OtpInputParams
import com.ixrevan.sns.internal.core.presentation.screen.OtpSettings
import com.ixrevan.sns.internal.features.data.model.common.ApiError
import com.ixrevan.sns.internal.features.presentation.otp.OtpFragment
import kotlinx.coroutines.launch

/**
 * The E_SIGN step's screen: the pages of [ESignViewModel] (the signer's data, the agreements, the
 * documents with their check boxes) in the form ([FormFragment]) under the page's title, with
 * Continue; then the code ([OtpFragment], opened for the result `esign_otp`). A tapped document is
 * opened in the viewer that the host offers (ACTION_VIEW). Back steps back one page. The [sheet] shows
 * the download's progress, or an error that the code screen does not show ([BottomSheet]). The step is
 * done when the documents are signed. Argument: `ARG_DOCUMENT`.
 */
internal class ESignFragment : FormScreenFragment() {

    val eSignViewModel: ESignViewModel by viewModels { EsignViewModelFactory(this, serviceLocator, arguments) }

    override val formViewModel: FormViewModel get() = eSignViewModel.getFormListener()

    /** The form's list of items; null while the code is on show. */
    val list: RecyclerView? get() = (childFragmentManager.findFragmentById(R.id.sns_container) as? FormFragment)?.list

    lateinit var sheet: SNSCommonBottomSheetView

    private var sheetShown: BottomSheet? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(super.onCreateView(inflater, container, savedInstanceState))
            sheet = SNSCommonBottomSheetView(context).also { addView(it) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = eSignViewModel
        button.setOnClickListener { viewModel.onButtonClick() }
        childFragmentManager.setFragmentResultListener(OTP_RESULT_KEY, viewLifecycleOwner) { _, bundle -> onOtpResult(bundle) }
        collectWithLifecycle(viewModel.state, viewLifecycleOwner) { render(it) }
        collectWithLifecycle(viewModel.getFormState(), viewLifecycleOwner) { form ->
            form.pages.firstOrNull()?.let {
                title.text = it.title
                subtitle.text = it.subtitle
            }
            list?.post { checkLastItemVisible() }
        }
        collectWithLifecycle(viewModel.events, viewLifecycleOwner) { if (it is ESignOpenFileEvent) open(it) }
        collectWithLifecycle(viewModel.error, viewLifecycleOwner) { showSheet(bottomSheet(viewModel.currentState(), it)) }
        collectWithLifecycle(viewModel.finished, viewLifecycleOwner) { if (it?.reason?.completed == true) finishStep() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.prepare() }
    }

    override fun onFinishCalled(closeReason: CloseReason): Boolean = !(closeReason == BackPressed && eSignViewModel.onBack())

    private fun render(state: ESignState) {
        val step = state.step
        button.isVisible = step !is ESignOtpState
        button.text = eSignViewModel.strings.get(
            when (step) {
                is ESignProvidedDataState -> "sns_esign_provided_data_action_continue"
                is ESignAgreementState -> "sns_esign_agreement_action_continue"
                else -> "sns_esign_documents_action_continue"
            },
        )
        button.isEnabled = !state.isLoading && when (step) {
            is ESignProvidedDataState -> true
            is ESignAgreementState -> step.isLastItemVisible
            is ESignDocumentsState -> step.isButtonEnabled && step.download == null
            else -> false
        }
        showSheet(bottomSheet(state, eSignViewModel.error.value))
        if (step is ESignOtpState) {
            if (!state.isLoading) {
                showCode(step)
            }
        } else if (childFragmentManager.findFragmentById(R.id.sns_container) !is FormFragment) {
            childFragmentManager.beginTransaction().replace(R.id.sns_container, FormFragment()).commitNow()
        }
        if (step is ESignAgreementState && !step.isLastItemVisible) {
            list?.let { list ->
                list.clearOnScrollListeners()
                list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = checkLastItemVisible()
                })
            }
        }
    }

    /** Tells the view model when the agreements' last item is in view. */
    private fun checkLastItemVisible() {
        val list = list ?: return
        val count = list.adapter?.itemCount ?: 0
        if (eSignViewModel.currentState().step is ESignAgreementState && count > 0 &&
            (list.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() == count - 1
        ) {
            eSignViewModel.onLastItemVisible()
        }
    }

    /** The code screen, anew for each code sent, with the error of the code typed before (if any). */
    private fun showCode(step: ESignOtpState) {
        val error = eSignViewModel.error.value?.takeIf { wrongCode(it) }
        if (error != null) {
            eSignViewModel.error.value = null
        }
        val otp = OtpFragment().apply {
            arguments = bundleOf(
                "arg_strings_key" to "esign",
                "arg_client_tag" to "ESIGN",
                "arg_doc" to this@ESignFragment.arguments?.getParcelable("ARG_DOCUMENT"),
                "arg_otp_params" to OtpInputParams(null, OtpSettings(null, step.resendRemainingSec), error?.let { message(it) }, null),
            )
        }.forResult(OTP_RESULT_KEY)
        childFragmentManager.beginTransaction().replace(R.id.sns_container, otp, FRAGMENT_TAG_OTP).commitNow()
    }

    /** 10: a code was typed; 11: another code was asked for. */
    private fun onOtpResult(bundle: Bundle) {
        when (bundle.getInt("fragment_result_key")) {
            10 -> eSignViewModel.onCodeEntered(bundle.getString("result_key_code") ?: "")
            11 -> eSignViewModel.onResendCode()
        }
    }

    private fun wrongCode(error: ApiError) = (error.exception as? ApiException)?.errorName == "wrong_code"

    private fun message(error: ApiError): String? =
        if (wrongCode(error)) eSignViewModel.strings.get("sns_confirmation_code_isNotValid") else error.exception.message

    /** The sheet: an error that the code screen does not show (Dismiss drops it), else a document's download. */
    private fun bottomSheet(state: ESignState, error: ApiError?): BottomSheet? = when {
        error != null && !wrongCode(error) -> with(eSignViewModel.strings) { BottomSheet(get("sns_oops_fail_title"), message(error), false, get("sns_alert_action_dismiss")) }
        (state.step as? ESignDocumentsState)?.download?.isDownloading == true -> BottomSheet(null, null, true, null)
        else -> null
    }

    private fun showSheet(content: BottomSheet?) {
        if (content == sheetShown) return
        sheetShown = content
        if (content == null) return sheet.hide()
        val view = sheet.inflate(R.layout.sns_esign_bottom_sheet)
        view.findViewById<TextView>(R.id.sns_title)?.apply { text = content.title; isVisible = content.title != null }
        view.findViewById<View>(R.id.sns_esign_bottom_progress_bar)?.isVisible = content.progress
        view.findViewById<TextView>(R.id.sns_warning_message)?.apply { text = content.errorMessage; isVisible = content.errorMessage != null }
        view.findViewById<TextView>(R.id.sns_button)?.apply { text = content.button; isVisible = content.button != null; setOnClickListener { sheet.hide() } }
        sheet.setDismissOnTouchOutside(content.button != null)
        sheet.setStateCallback { shown -> if (!shown) eSignViewModel.error.value = null }
        sheet.show()
    }

    /** Opens the downloaded document in the viewer that the host offers. */
    private fun open(event: ESignOpenFileEvent) {
        startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(event.file), "application/pdf")
                .putExtra(Intent.EXTRA_TITLE, event.fileName).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
        )
    }

    companion object {
        const val OTP_RESULT_KEY = "esign_otp"
        const val FRAGMENT_TAG_OTP = "SNSOtpInputFragment"
    }
}
