package com.ixrevan.sns.internal.core.common

import java.io.File

/** What the SDK's activity does for its screens. */
interface AppListener {
    /** Shows the photo [file], turned by [rotation] degrees, of the step [idDocSetType]. */
    fun openPhoto(file: File, rotation: Int, idDocSetType: String?)
}
