package com.ixrevan.sns.internal.core.common

/** What [getNfcStatus] finds of the device's NFC. */
interface NfcAvailabilityStatus

/** The device has no NFC, or has it switched off or on. */
enum class NfcAvailability : NfcAvailabilityStatus {
    NOT_SUPPORTED,
    DISABLED,
    ENABLED,
}
