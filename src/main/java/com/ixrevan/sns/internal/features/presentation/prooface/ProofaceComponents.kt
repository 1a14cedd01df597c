package com.ixrevan.sns.internal.features.presentation.prooface

import com.ixrevan.sns.internal.log.LogHolder

/** What the liveness session shares: where its errors are reported. */
class ProofaceComponents(@JvmField val errorReporter: ErrorReporter = ErrorReporter { LogHolder.logger.e("Proofface", "session error", it) }) {
    fun interface ErrorReporter {
        fun report(error: Throwable)
    }
}
