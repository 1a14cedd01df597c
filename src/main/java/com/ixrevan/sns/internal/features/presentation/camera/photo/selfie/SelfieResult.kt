package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie

/** What the selfie screen hands back: a picture taken, or one picked from the gallery ([GalleryResult]). */
abstract class SelfieResult
