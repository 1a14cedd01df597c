package com.ixrevan.sns.internal.core.presentation.helper.camera

/** What the camera screen's helper shows: the step's brief details or its instructions. */
abstract class HelperState
