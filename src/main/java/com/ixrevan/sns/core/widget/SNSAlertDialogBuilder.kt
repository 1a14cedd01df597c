package com.ixrevan.sns.core.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The SDK's alert dialog builder, a Material alert dialog builder.
 */
class SNSAlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {
    companion object {
        /**
         * Shows [dialog] built by this builder.
         */
        fun showWithThemeExtension(dialog: AlertDialog) {
            dialog.show()
        }
    }
}
