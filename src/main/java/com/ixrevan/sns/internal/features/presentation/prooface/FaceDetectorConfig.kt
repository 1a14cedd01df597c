package com.ixrevan.sns.internal.features.presentation.prooface

/** The frame analyzer's settings: [logger] takes the errors of a frame that could not be analysed. */
class FaceDetectorConfig(@JvmField val logger: Logger) {
    fun interface Logger {
        fun log(error: Throwable)
    }
}
