/*
 * Lists the values NfcReadState.readingStep takes during an NFC read.
 */
package com.ixrevan.sns.internal.core.presentation.nfc

internal enum class `NfcReadController$ReadingStep` {
    IDLE,
    LISTENING,
    READING,
    SUCCESS,
    ERROR
}
