package com.ixrevan.sns.internal.features.presentation.preview.ekyc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.ViewModelFragment
import com.ixrevan.sns.core.widget.pincode.SNSPinView
import com.ixrevan.sns.internal.core.common.CloseReason
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.domain.serviceLocator
import com.ixrevan.sns.internal.core.presentation.form.FormScreenFragment
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EidMainState
import kotlinx.coroutines.launch

/**
 * The eKYC step's screen: the form of [EkycViewModel] (country, data source, the source's fields)
 * with Continue and, where allowed, Skip; then the code ([SNSPinView], checked as it is complete,
 * resend after the countdown, the error under it), or, for a source confirmed by OAuth, the provider's
 * page (opened as an intent; the redirect back, with [OAuthPostRedirectParams] in its query, is read on
 * resume); or the failure with Try again. The step is done
 * when the backend has completed it (opened for a result, the result `RESULT_OK`). Arguments: `ARGS_DOCUMENT`, optional `args_country` with
 * `args_source_id`, `args_allow_skip`.
 */
class EkycStoreOwner : FormScreenFragment() {

    @Suppress("UNCHECKED_CAST")
    private val owner = lazy(ViewModelStoreOwnerSupplier(EkycStoreOwnerSupplier(this)) as () -> ViewModelStoreOwner)

    @JvmField
    val viewModelLazy: Lazy<EkycViewModel> = lazy {
        ViewModelProvider(ViewModelStoreSupplier(owner).invoke() as ViewModelStore, EkycCreationProvider(this, 0).invoke() as ViewModelProvider.Factory,
            CreationExtrasSupplier(owner).invoke() as CreationExtras)[EkycViewModel::class.java]
    }

    override val formViewModel: EkycViewModel get() = viewModelLazy.value

    val errorTextView: TextView? get() = view?.findViewById(R.id.sns_pin_error)

    val pinView: SNSPinView? get() = view?.findViewById(R.id.sns_pin_code)

    /** The OAuth instructions, shown before the data goes to a source confirmed by OAuth. */
    val instructionsSheet = EkycInstructionsBottomSheet(this, { getInstructions(this) }, { onInstructionsConfirmed(this) })

    /** The OAuth page last opened, so that it opens once. */
    private var openedPage: OAuth? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sns_fragment_ekyc, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = formViewModel
        view.findViewById<View>(R.id.sns_resend_verification_code)?.setOnClickListener(EkycClickListener(this, 1))
        view.findViewById<View>(R.id.sns_skip)?.setOnClickListener(EkycClickListener(this, 3))
        pinView?.addTextChangedListener(PinTextWatcher(this))
        collectWithLifecycle(viewModel.state, viewLifecycleOwner) { render(it as EkycScreenState) }
        collectWithLifecycle(viewModel.progress, viewLifecycleOwner) { button.isEnabled = !it }
        collectWithLifecycle(viewModel.completed, viewLifecycleOwner) { if (it) finishStep(arguments?.getString(ViewModelFragment.ARG_REQUEST_KEY)) }
        collectWithLifecycle(viewModel.eid, viewLifecycleOwner) { if (it != null) openEid(it) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.prepare() }
    }

    override fun onResume() {
        super.onResume()
        val page = formViewModel.currentState() as? OAuth ?: return
        val intent = activity?.intent ?: return
        val redirect = intent.data?.takeIf { it.toString().startsWith(page.callbackUrl) } ?: return
        intent.data = null
        formViewModel.confirmOAuth(OAuthPostRedirectParams(redirect.getQueryParameter("applicantId"), redirect.getQueryParameter("confirmationId")))
    }

    /** Done: the step's end, or the result of the screen that opened this one for a result ([requestKey]: the identity step's eKYC source). */
    private fun finishStep(requestKey: String?) =
        if (requestKey != null) parentFragmentManager.setFragmentResult(requestKey, bundleOf(ViewModelFragment.RESULT_CODE to Activity.RESULT_OK)) else finishStep()

    /** Back, opened for a result: the opener hears `RESULT_CANCELED` and the SDK stays open. */
    override fun onFinishCalled(closeReason: CloseReason): Boolean {
        val requestKey = arguments?.getString(ViewModelFragment.ARG_REQUEST_KEY) ?: return super.onFinishCalled(closeReason)
        parentFragmentManager.setFragmentResult(requestKey, bundleOf(ViewModelFragment.RESULT_CODE to Activity.RESULT_CANCELED))
        return false
    }

    /** Goes on to the eID card's screen with the source's eID session. */
    private fun openEid(session: EidConfirmationEvent) {
        val args = bundleOf("eid_mobile_token" to session.mobileToken, "eid_url" to session.url,
            "eid_certificate_pem" to session.certificatePem, "ekyc_confirmation_id" to session.confirmationId)
        parentFragmentManager.beginTransaction().replace(id, EidMainState().apply { arguments = args }).commit()
    }

    private fun render(state: EkycScreenState) {
        val view = view ?: return
        val skip = view.findViewById<TextView>(R.id.sns_skip)!!
        val resend = view.findViewById<TextView>(R.id.sns_resend_verification_code)!!
        val code = state as? EkycResendState
        view.findViewById<View>(R.id.sns_container)?.isVisible = state is AppData
        listOf(pinView, errorTextView, resend).forEach { it?.isVisible = code != null }
        button.isVisible = code == null
        skip.isVisible = state is AppData && state.buttonSkip != null
        button.setOnClickListener(EkycClickListener(this, if ((state as? AppData)?.oauthInstructions != null) 2 else 0))
        when (state) {
            is AppData -> {
                title.text = state.title
                subtitle.text = state.subtitle
                button.text = state.buttonContinue
                skip.text = state.buttonSkip
            }
            is EkycResendState -> {
                title.text = state.title
                subtitle.text = state.subtitle
                resend.text = state.buttonResendCode
                resend.isEnabled = state.secondsRemaining <= 0
                val length = state.submitResponse?.codeSettings?.codeLength ?: 6
                if (pinView?.getItemCount() != length) {
                    pinView?.setItemCount(length)
                }
                errorTextView?.text = state.error
                pinView?.setError(state.error != null)
            }
            is OAuth -> {
                title.text = state.title
                if (openedPage != state) {
                    openedPage = state
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.url)))
                }
            }
            is EkycFailureState -> {
                title.text = state.title
                subtitle.text = state.message
                button.text = state.buttonText
            }
        }
    }

    companion object {
        @JvmStatic
        fun onContinueClick(owner: EkycStoreOwner, view: View?) = owner.formViewModel.onContinue()

        @JvmStatic
        fun onResendClick(owner: EkycStoreOwner, view: View?) = owner.formViewModel.onResend()

        @JvmStatic
        fun onInstructionsClick(owner: EkycStoreOwner, view: View?) = owner.instructionsSheet.show()

        /** Skip. */
        @JvmStatic
        fun onCloseClick(owner: EkycStoreOwner, view: View?) = owner.formViewModel.skip()

        @JvmStatic
        fun createViewModelFactory(owner: EkycStoreOwner): ViewModelProvider.Factory {
            val args = owner.arguments
            val document = checkNotNull(args?.getParcelableCompat("ARGS_DOCUMENT", Document::class.java, null)) { "no document" }
            return EkycViewModelFactory(document, owner, owner.serviceLocator, args, args.getBoolean("args_allow_skip"))
        }

        @JvmStatic
        fun getInstructions(owner: EkycStoreOwner): EKycFooterState? = (owner.formViewModel.currentState() as? AppData)?.oauthInstructions

        @JvmStatic
        fun onInstructionsConfirmed(owner: EkycStoreOwner): Any {
            owner.formViewModel.onContinue()
            return Unit
        }
    }
}
