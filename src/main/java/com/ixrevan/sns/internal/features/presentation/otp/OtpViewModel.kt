/*
 * Builds the code screen's state from the arguments bundle and localized strings, then counts down
 * to the moment a resend is allowed. The deadline lives in SavedStateHandle through
 * PersistedValue, so it outlasts recreation, and OtpPinCompleteListener sends it out with the
 * entered code. onPrepare sets the text first and then starts one coroutine in viewModelScope.
 * That coroutine republishes the resend text about once a second and clears the deadline when it
 * ends; onCleared clears it as well.
 */
package com.ixrevan.sns.internal.features.presentation.otp

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.BaseViewState
import com.ixrevan.sns.internal.core.common.getParcelableCompat
import com.ixrevan.sns.internal.core.presentation.screen.OtpInputParams
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.presentation.utils.TimeFormatter
import com.ixrevan.sns.internal.log.LogHolder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle

internal class OtpViewModel(
    private val arguments: Bundle?,
    storage: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
) : BaseViewModel(
    commonRepository, dynamicRepository
) {

    val logTag: String get() = "SNSOtpInputViewModel.${arguments?.getString("arg_client_tag")}"

    private var resendJob: Job? = null

    /**
     * Deadline in epoch milliseconds, where 0 means no timer is pending.
     */
    var resendTimerEndAtMs: Long by PersistedValue(storage, "resendTimerEndAtMs", 0L, false)

    /**
     * Until onPrepare runs, the pin length is 6 and there are no texts or errors, with resend
     * disabled.
     */
    override fun getDefaultState(): BaseViewState = OtpInputViewState(6, null, null, null, null, false)

    private fun getOtpParams(): OtpInputParams? =
        arguments?.getParcelableCompat("arg_otp_params", OtpInputParams::class.java, null)

    override suspend fun onPrepare() {
        super.onPrepare()

        LogHolder.logger.v(logTag, "onPrepare")

        // Chooses the string set, so the value "default" reads the key
        // "sns_confirmation_code_default_title".
        val strings = arguments?.getString("arg_strings_key") ?: "default"
        val subTitle = getString("sns_confirmation_code_${strings}_subtitle") ?: ""
        val phoneOrEmail = getOtpParams()?.phoneOrEmail ?: ""

        updateState {
            OtpInputViewState(
                title = getString("sns_confirmation_code_${strings}_title"),
                subTitle = subTitle
                    .replace("{phone}", phoneOrEmail)
                    .replace("{email}", phoneOrEmail),
                pinLength = getOtpParams()?.otp?.codeLength ?: 6,
                error = getOtpParams()?.error,
                resendButton = null,
                isResendEnabled = false,
            )
        }

        // Prevents a repeated onPrepare from starting a second countdown while one is still
        // running.
        if (resendJob == null) {
            val resendTtlSec = getOtpParams()?.otp?.resendTtl?.toLong() ?: 60L
            // A timestamp passed in the params resumes that deadline, then a stored one. Otherwise
            // the deadline is now plus resendTtl, which defaults to 60 s: now + 60000 ms.
            val resendMs = getOtpParams()?.lastTimeStamp
                ?: resendTimerEndAtMs.takeIf { it != 0L }
                ?: (System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(resendTtlSec))

            // save timer end
            resendTimerEndAtMs = resendMs

            resendJob = viewModelScope.launch {
                // With a deadline 60000 ms ahead this loop runs about 60 times, one second apart,
                // and shows the countdown text each time.
                while (System.currentTimeMillis() < resendTimerEndAtMs) {
                    updateState {
                        val resendButton = if (resendTimerEndAtMs < System.currentTimeMillis()) {
                            getString("sns_confirmation_code_action_resend")
                        } else {
                            getResendCountdownText()
                        }
                        val isResendEnabled = resendTimerEndAtMs < System.currentTimeMillis()
                        (this as OtpInputViewState).copy(
                            resendButton = resendButton,
                            isResendEnabled = isResendEnabled,
                        )
                    }
                    delay(1000L)
                }
                // Runs once after the loop exits. When the deadline has passed it shows the resend
                // action and enables the link.
                updateState {
                    val resendButton = if (resendTimerEndAtMs < System.currentTimeMillis()) {
                        getString("sns_confirmation_code_action_resend")
                    } else {
                        getResendCountdownText()
                    }
                    val isResendEnabled = resendTimerEndAtMs < System.currentTimeMillis()
                    (this as OtpInputViewState).copy(
                        resendButton = resendButton,
                        isResendEnabled = isResendEnabled
                    )
                }

                // Stop resend timer
                LogHolder.logger.v(logTag, "stopResendTimer")
                // Clearing the stored deadline makes a later onPrepare compute a new one from the
                // params or resendTtl.
                resendTimerEndAtMs = 0L
                resendJob?.cancel()
                resendJob = null
            }
        }
    }

    suspend fun getResendCountdownText(): String? {
        // Whole seconds left, rounded down and never negative; 59500 ms remaining gives 59.
        val diff = ((resendTimerEndAtMs - System.currentTimeMillis()) / 1000L).coerceAtLeast(0L)
        val strings = getStrings()
        val time = TimeFormatter.format(diff)
        // Returns null when the strings or the countdown key are missing, which leaves the resend
        // text empty.
        return strings?.getString("sns_confirmation_code_resendCountdown")?.replace("{time}", time)
    }

    override fun onCleared() {
        super.onCleared()
        // Stop resend timer
        LogHolder.logger.v(logTag, "stopResendTimer")
        // Clears the persisted deadline so that a later view model does not resume a stale
        // countdown.
        resendTimerEndAtMs = 0L
        resendJob?.cancel()
        resendJob = null
    }

}
