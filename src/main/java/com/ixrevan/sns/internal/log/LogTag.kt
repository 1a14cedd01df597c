package com.ixrevan.sns.internal.log

/** The log tag for [owner]: its class's simple name. */
fun logTagOf(owner: Any): String = owner.javaClass.simpleName
