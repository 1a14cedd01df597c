package com.ixrevan.sns.internal.features.presentation.preview

import com.ixrevan.sns.core.presentation.base.ViewState

/** The state of a step's screen that shows what the applicant gives (data, documents) before it is sent. */
abstract class PreviewState : ViewState()
