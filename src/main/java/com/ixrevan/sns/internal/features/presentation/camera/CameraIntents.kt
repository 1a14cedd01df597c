package com.ixrevan.sns.internal.features.presentation.camera

import com.ixrevan.sns.core.presentation.base.ScreenIntent
import com.ixrevan.sns.core.presentation.base.ViewEvent
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult

/** The user pressed the shutter. */
class TakePictureClick : ScreenIntent

/** The user picked [payload] from the gallery instead of taking it. */
class GalleryPicked(@JvmField val payload: DocumentPickerResult) : ScreenIntent

/** The camera is to take a picture now. */
class TakePictureEvent : ViewEvent

/** The user started ([start] true) or stopped the recording. */
class RecordClick(@JvmField val start: Boolean) : ScreenIntent

/** The camera is to start ([start] true) or stop recording now. */
class RecordEvent(@JvmField val start: Boolean) : ViewEvent

/** The camera recorded [file]. */
class VideoTaken(@JvmField val file: java.io.File) : ScreenIntent
