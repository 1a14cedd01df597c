package com.ixrevan.sns.internal.features.presentation.prooface.utils

import com.ixrevan.sns.internal.features.presentation.prooface.ProofaceComponents
import com.ixrevan.sns.internal.log.LogHolder

/** The liveness session's log (the SDK's logger, tag "Proofface"). */
object ProofaceLog {
    @JvmStatic
    fun log(message: String) = LogHolder.logger.d("Proofface", message)
}

fun debugLog(message: String) = ProofaceLog.log(message)

/** Makes the small copy of the last segment; its failures go to [logger]'s error reporter. */
class ThumbnailMaker(@JvmField val logger: ProofaceComponents)
