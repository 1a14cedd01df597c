package com.ixrevan.sns.internal.core.presentation.common

/** The state of a part of a screen (a field and its messages), as that part renders it. */
interface ViewState
