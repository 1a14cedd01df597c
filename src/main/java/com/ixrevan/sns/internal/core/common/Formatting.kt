package com.ixrevan.sns.internal.core.common

/** A value as the log prints it. */
fun Any.formatted(): String = toString()
