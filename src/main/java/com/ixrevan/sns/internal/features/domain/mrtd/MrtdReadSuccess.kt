package com.ixrevan.sns.internal.features.domain.mrtd

/** A chip read that finished and whose data was accepted. */
object MrtdReadSuccess {
    override fun toString(): String = "MRTDReadSuccess"
}
