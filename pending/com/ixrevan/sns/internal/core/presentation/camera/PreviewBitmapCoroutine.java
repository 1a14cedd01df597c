/*
 * Kotlin suspend-lambda body that, run in a coroutine, returns the CameraView's preview bitmap or
 * null. create and invoke both build a fresh instance bound to the same CameraView, and
 * invokeSuspend first rethrows any failure passed in as its resume value.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import androidx.camera.view.PreviewView;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.CoroutineUtils;
import unnamed.SuspendLambda;
import unnamed.UnitValue;

// Reads the current bitmap from the camera preview, if there is one.
public final class PreviewBitmapCoroutine extends SuspendLambda implements Function2 {
    public final CameraView owner;

    public PreviewBitmapCoroutine(CameraView cameraView, Continuation continuation) {
        super(2, continuation);
        this.owner = cameraView;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PreviewBitmapCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new PreviewBitmapCoroutine(this.owner, (Continuation) continuation).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // A missing PreviewView yields null, and PreviewView.getBitmap can itself return null when
        // no frame is ready, so callers must handle null either way.
        PreviewView previewView = this.owner.previewView;
        if (previewView != null) {
            return previewView.getBitmap();
        }
        return null;
    }
}
