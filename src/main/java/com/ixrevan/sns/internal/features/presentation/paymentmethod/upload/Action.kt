/*
 * Lists the two actions the bank card upload button can trigger.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.upload

enum class `SNSBankCardUploadViewModel$SNSBankCardUploadViewState$DocUpload$ButtonState$Action` {
    UPLOAD_DOCS,
    SHOW_SELECTOR,
}
