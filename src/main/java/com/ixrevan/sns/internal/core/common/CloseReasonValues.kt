package com.ixrevan.sns.internal.core.common

/** The close reasons as the screens compare them. */
object CloseReasonValues {
    /** The user asks to leave the screen (back). */
    @JvmField
    val Cancel: CloseReason = BackPressed
}
