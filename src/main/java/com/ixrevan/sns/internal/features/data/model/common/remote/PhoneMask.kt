package com.ixrevan.sns.internal.features.data.model.common.remote

/** A country's dialling code (e.g. "+44") and the forms its numbers are written in (e.g. "#### ######"). */
data class PhoneMask(@JvmField val code: String?, @JvmField val masks: List<String>?)
