/*
 * Hosts a contact verification step, email or phone, chosen by the serializable
 * ValidationIdentifierType stored under the "VerificationType" argument. The view model is created
 * lazily through createPresenter, which reads that type and two boolean flags from the same
 * arguments, so the arguments must be set before viewModel is first used. Host events from the
 * view model come back through handleEvent and become a fragment result code or a finish, while
 * every other event goes to the base class.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.databinding.SnsFragmentVerificationHost2Binding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.BundleUtils
import com.ixrevan.sns.internal.core.common.ResultDismissed
import com.ixrevan.sns.internal.core.presentation.screen.base.ScreenFragment2
import com.ixrevan.sns.internal.core.presentation.screen.base.ViewState
import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType

class VerificationStepHostFragment : ScreenFragment2<SnsFragmentVerificationHost2Binding, ViewState, VerificationHostViewModel>() {

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Throws IllegalStateException if the arguments or the type are missing, and both flags
         * default to false when absent.
         */
        fun createPresenter(fragment: VerificationStepHostFragment): ViewModelProvider.Factory {
            val args = fragment.arguments
            val typeArg =
                args?.let { BundleUtils.getSerializableCompat<ValidationIdentifierType?>(it, "VerificationType", ValidationIdentifierType::class.java, null) }
            val vType =
                typeArg ?: error("VerificationStepHostFragment requires ValidationIdentifierType in arguments")
            val isEmbedded = fragment.arguments?.getBoolean("VerificationEmbedded", false) ?: false
            return ViewModelFactory(
                fragment,
                vType,
                isEmbedded,
                fragment.arguments?.getBoolean("SendPhoneCodeImmediately", false) ?: false
            )
        }
    }

    /**
     * Built on first access, not when the fragment is created.
     */
    internal val viewModel: VerificationHostViewModel by viewModels(factoryProducer = { createPresenter(this) })

    override val containerId = R.id.sns_verification_container

    /**
     * Maps the same argument to a document set name, for example PHONE gives "PHONE_VERIFICATION",
     * and a missing type falls through to the error below.
     */
    override fun getIdDocSetType(): String? {
        val vType = arguments?.let { BundleUtils.getSerializableCompat<ValidationIdentifierType?>(it, "VerificationType", ValidationIdentifierType::class.java, null) }
        if (vType != null) {
            return when (vType) {
                ValidationIdentifierType.EMAIL -> "EMAIL_VERIFICATION"
                ValidationIdentifierType.PHONE -> "PHONE_VERIFICATION"
            }
        }
        error("VerificationStepHostFragment requires ValidationIdentifierType in arguments")
    }

    override fun getScreen(): Screen {
        return Screen.ConfirmationContactScreen
    }

    override fun getViewModel() = viewModel

    override fun provideViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = SnsFragmentVerificationHost2Binding.inflate(inflater, parent, false)

    /**
     * Each HostEvent maps to one outcome: Completed gives result 1 when the fragment was opened
     * for a result and otherwise finishes with ResultDismissed, Cancelled gives 2, Failed gives 4
     * and Closed gives 5.
     */
    override fun handleEvent(viewEvent: ViewEvent) {
        if (viewEvent is HostEvent) {
            when (viewEvent) {
                is Completed -> {
                    if (isForResult()) {
                        setResult(1)
                    } else {
                        finish(ResultDismissed())
                    }
                }
                is Cancelled -> {
                    setResult(2)
                }
                is Failed -> {
                    setResult(4)
                }
                is Closed -> {
                    setResult(5)
                }
            }
        } else {
            super.handleEvent(viewEvent)
        }
    }
}
