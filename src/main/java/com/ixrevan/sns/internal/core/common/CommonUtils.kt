package com.ixrevan.sns.internal.core.common

/** Helpers that the SDK's view models are handed by their factories; the applicant data step reads none. */
class CommonUtils
