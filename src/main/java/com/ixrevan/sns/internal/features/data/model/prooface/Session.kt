package com.ixrevan.sns.internal.features.data.model.prooface

/**
 * The liveness session as its server describes it: the [sessionKey], how many face segments it requires
 * ([requiredFragments]), whether liveness is off, and its [answer] so far (an AnswerType value).
 */
class Session(
    @JvmField val sessionKey: String? = null,
    @JvmField val requiredFragments: Int? = null,
    @JvmField val livenessDisabled: Boolean? = null,
    @JvmField val answer: String? = null,
)

/** A segment of the session: the frame as JPEG ([image]), its size and [status] ("OK": a face in place). */
class SegmentData(@JvmField val image: ByteArray, @JvmField val width: Int, @JvmField val height: Int, @JvmField val status: String) {
    override fun toString() = "SegmentData(${width}x$height, $status, ${image.size} bytes)"
}
