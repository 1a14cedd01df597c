package com.ixrevan.sns.internal.features.data.model.common

/**
 * value is the string form of each error. UserCanceled maps to "userCancelled", so match on value,
 * not on the constant name.
 */
internal enum class MRTDError(val value: String) {
    Unknown("unknown"),
    /**
     * An optional native module (plugin) is missing...
     */
    ModuleNotFound("moduleNotFound"),
    /**
     * An optional native module (plugin) has been detected with an incorrect version or/and signature...
     */
    ModuleMisconfigured("moduleMisconfigured"),
    /**
     * The device/OS doesn't support the necessary hardware.
     */
    HardwareUnavailable("hardwareUnavailable"),
    /**
     * The OS version is not supported.
     */
    OsVersionUnsupported("osVersionUnsupported"),
    /**
     * The user has skipped the scanning at the initial dialog screen.
     */
    UserSkipped("userSkipped"),
    /**
     * The user has cancelled the process during scanning.
     */
    UserCanceled("userCancelled"),
    /**
     * The document cannot be scanned due to the missing access data (such as biometric data).
     */
    AccessDataMissing("accessDataMissing"),
    /**
     * The document cannot be scanned due to the incorrect access data (such as biometric data).
     */
    AccessDataRejected("accessDataRejected");
}
