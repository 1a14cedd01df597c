/*
 * Handles a fully entered code from the pin view. It reports result 10 through the view model with
 * the code and the current resend deadline, hides the keyboard and returns true.
 */
package com.ixrevan.sns.internal.features.presentation.otp

import androidx.core.os.bundleOf
import com.ixrevan.sns.core.widget.pincode.SNSPinView
import com.ixrevan.sns.internal.core.common.hideKeyboard
import com.ixrevan.sns.internal.log.LogHolder

internal class OtpPinCompleteListener(private val fragment: OtpFragment) : SNSPinView.OnTextCompleteListener {

    override fun onTextComplete(result: String): Boolean {
        return fragment.viewModel.run {
            LogHolder.logger.v(logTag, "onCodeCompleted")
            finishWithResult(
                10,
                bundleOf(
                    "result_key_code" to result,
                    "result_key_timestamp" to resendTimerEndAtMs
                )
            )
            fragment.pinCode?.let { pinView ->
                pinView.hideKeyboard()
            }
            true
        }
    }

}
