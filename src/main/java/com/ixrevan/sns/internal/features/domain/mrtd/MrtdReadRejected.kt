package com.ixrevan.sns.internal.features.domain.mrtd

/** A chip read refused access: the key made from the MRZ (document number, birth and expiry dates) did not open the chip. */
class MrtdReadRejected(@JvmField val cause: Throwable?) : MrtdReadError {
    override fun getMessage(): String = "Access refused: " + (cause?.message ?: "the MRZ's key did not open the chip")

    override fun toString() = "MRTDReadRejected(t=$cause)"
}
