package com.ixrevan.sns.internal.features.data.model.common

/** How a use case ended: [OutcomeSuccess] with its value or [OutcomeFailure] with its error. */
sealed class Outcome<out T>

class OutcomeSuccess<T>(@JvmField val value: T) : Outcome<T>()

class OutcomeFailure(@JvmField val error: Exception) : Outcome<Nothing>()

/** What an instructions screen before a capture shows: the step, the scene, whether it is a retake, and the country. */
data class IntroParams(
    @JvmField val idDocSetType: String,
    @JvmField val sceneName: String,
    @JvmField val isRetake: Boolean,
    @JvmField val country: String?,
)

/** What a document's chip is read with, as the backend found it on the uploaded page. */
data class MrtdSeed(
    @JvmField val idDocType: String?,
    @JvmField val country: String?,
    @JvmField val nfcData: String,
)
