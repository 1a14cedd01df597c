package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import com.ixrevan.sns.core.presentation.base.ViewState

/** A state of a document preview screen (the chip's reading among them). */
abstract class PreviewState : ViewState()

/** A state of the chip-reading screen: the intro, listening, reading, complete or error. */
abstract class MrtdState : PreviewState()
