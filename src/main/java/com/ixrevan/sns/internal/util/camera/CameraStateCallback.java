package com.ixrevan.sns.internal.util.camera;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.os.HandlerThread;

import com.ixrevan.sns.internal.log.LogHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the camera only as a probe. The device is closed as soon as it opens.
 */
public final class CameraStateCallback extends CameraDevice.StateCallback {
    public final CameraHelper cameraSession;
    public final HandlerThread handlerThread;
    public final Handler handler;
    public final Function0<Unit> callback;

    public CameraStateCallback(CameraHelper cameraSession, HandlerThread handlerThread, Handler handler, Function0<Unit> callback) {
        this.cameraSession = cameraSession;
        this.handlerThread = handlerThread;
        this.handler = handler;
        this.callback = callback;
    }

    public static final void invokeDisconnected(Function0<Unit> callback) {
        callback.invoke();
    }

    public static final void invokeError(Function0<Unit> callback) {
        callback.invoke();
    }

    public static final void invokeOpened(Function0<Unit> callback) {
        callback.invoke();
    }

    public void onOpened(@NotNull CameraDevice cameraDevice) {
        // Must run before close so the session sees the opened state.
        this.cameraSession.onCameraOpened();

        cameraDevice.close();
        // quitSafely lets messages already queued on the thread finish before it stops.
        this.handlerThread.quitSafely();
        this.handler.post(() -> invokeOpened(this.callback));
    }

    public void onDisconnected(@NotNull CameraDevice cameraDevice) {
        LogHolder.logger.d("CameraTrace", "Camera disconnected", null);
        this.handlerThread.quitSafely();
        this.handler.post(() -> invokeDisconnected(this.callback));
    }

    /**
     * i is the CameraDevice.StateCallback error code. Only the log line carries it, and callback
     * is invoked without it.
     */
    public void onError(@NotNull CameraDevice cameraDevice, int i) {
        StringBuilder sb = new StringBuilder("Camera error ");
        sb.append(i);
        LogHolder.logger.e("CameraTrace", sb.toString(), null);
        this.handlerThread.quitSafely();
        this.handler.post(() -> invokeError(this.callback));
    }
}
