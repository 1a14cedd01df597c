package com.ixrevan.sns.internal.features.data.model.common

/** The liveness session's answer as its server gives it ([value]): passed, failed, an error, or none yet. */
enum class AnswerType(val value: String) {
    Green("GREEN"),
    Red("RED"),
    Error("ERROR"),
    Ignored("IGNORED"),
}
