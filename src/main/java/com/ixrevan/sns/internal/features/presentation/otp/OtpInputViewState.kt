/*
 * Immutable snapshot of the code screen that OtpFragment renders; the view model builds updates
 * with copy.
 */
package com.ixrevan.sns.internal.features.presentation.otp

import androidx.annotation.Keep
import com.ixrevan.sns.core.presentation.base.BaseViewState

@Keep
internal data class OtpInputViewState(
    val pinLength: Int,
    val title: String?,
    val subTitle: String?,
    val resendButton: String?,
    val error: String?,
    val isResendEnabled: Boolean,
) : BaseViewState()
