package com.ixrevan.sns.internal.features.presentation.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Where a camera screen shows what the lens sees. */
class CameraPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
