package com.ixrevan.sns.internal.features.data.model.common

/**
 * value is the string form of each type. It matches the constant name with a lowercase first
 * letter.
 */
internal enum class MRTDInstructionType(val value: String) {
    /**
     * Scanning of the register/SRV (front side).
     * The equivalent of ePassportDataPage (with MRZ).
     */
    ECard("eCard"),
    /**
     * Scanning of the data page (front side).
     */
    EPassportDataPage("ePassportDataPage"),
    EPassportBackCoverInside("ePassportBackCoverInside"),
    EPassportBackCoverOutside("ePassportBackCoverOutside"),
    EPassportFrontCoverInside("ePassportFrontCoverInside"),
    EPassportFrontCoverOutside("ePassportFrontCoverOutside");
}
