package com.ixrevan.sns.internal.core.presentation.camera

/** What the camera reports to its screen: a picture taken, a recording started or finished, an error. */
interface CameraEvent

/** A frame of the camera's preview with the exposure it was taken at. */
interface CapturedFrame

/** How a video recording ended. */
abstract class VideoRecordingStatus
