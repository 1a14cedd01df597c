package com.ixrevan.sns.internal.features.presentation.utils

/** When the user is asked whether a document has a second side. */
enum class SecondSidePolicy {
    /** Whenever the document's sides are not known. */
    AlwaysPrompt,
}

/** What comes after a captured side: the back side, the upload, or the user's answer. */
enum class SecondSideStep {
    RequestBackSide,
    Proceed,
    Prompt,
}
