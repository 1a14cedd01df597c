package com.ixrevan.sns.internal.util.camera

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.ixrevan.sns.internal.log.LogHolder

/**
 * The virtual-camera probe: opens the device's first camera ([CameraStateCallback] closes it at
 * once) and, when it has opened, checks the known control files in both directories; [results]
 * holds each as `xposed_virtual_camera_<internal|external>_<key>` to `"true"`/`"false"`.
 */
class CameraHelper(private val context: Context) {

    @Volatile
    var results: Map<String, String> = emptyMap()
        private set

    /** Opens the first camera; [onDone] runs on the main thread once it has opened, failed or gone. */
    @Suppress("MissingPermission")
    fun open(onDone: () -> Unit) {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val id = manager.cameraIdList.firstOrNull() ?: return onDone()
        val thread = HandlerThread("CameraProbe").apply { start() }
        manager.openCamera(id, CameraStateCallback(this, thread, Handler(Looper.getMainLooper()), onDone), Handler(thread.looper))
    }

    fun onCameraOpened() {
        val files = VirtualCameraControlFiles(context)
        val found = XposedVirtualCameraDirectory.values().flatMap { files.listControlFiles(it).filterIsInstance<CameraControlFile>() }
        results = found.mapNotNull { it.toKeyValue() }.toMap()
        LogHolder.logger.d("CameraTrace", "Camera opened, control files: $results")
    }
}
