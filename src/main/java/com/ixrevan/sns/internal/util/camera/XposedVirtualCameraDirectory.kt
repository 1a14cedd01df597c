package com.ixrevan.sns.internal.util.camera

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Where a virtual-camera module looks for its control files: the app's own folder on the shared
 * storage ([INTERNAL]) or the shared pictures folder ([EXTERNAL]), each `Camera1`.
 */
enum class XposedVirtualCameraDirectory {
    INTERNAL,
    EXTERNAL;

    /** The folder; null when the shared storage is not there. */
    fun getDirectory(context: Context): File? = when (this) {
        INTERNAL -> context.getExternalFilesDir(null)
        EXTERNAL -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    }?.let { File(it, "Camera1") }
}
