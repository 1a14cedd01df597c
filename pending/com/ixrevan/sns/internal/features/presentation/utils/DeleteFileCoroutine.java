/*
 * Coroutine body that deletes the file of one DocumentPickerResult and logs the outcome under the
 * DocCapture tag. create and invoke each build a new instance bound to the same picker result and
 * presenter. invoke runs the body at once with the unit value.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.io.File;

import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;
import com.ixrevan.sns.internal.log.LogHolder;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;

public final class DeleteFileCoroutine extends SuspendLambda implements Function2 {
    public final DocumentPickerResult pickerResult;
    public final DocumentCapturePresenter presenter;

    public DeleteFileCoroutine(DocumentPickerResult documentPickerResult, DocumentCapturePresenter documentCapturePresenter, Continuation continuation) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, continuation);
        this.pickerResult = documentPickerResult;
        this.presenter = documentCapturePresenter;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteFileCoroutine(this.pickerResult, this.presenter, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return new DeleteFileCoroutine(this.pickerResult, this.presenter, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through ResultUtils.throwOnFailure first, so deletion happens only
        // if that returns normally.
        ResultUtils.throwOnFailure(obj);
        File file = this.pickerResult.file;
        String absolutePath = null;
        // A null file skips deletion and leaves deleted null, so the log reads "deleting null
        // success=null". File.delete returns false instead of throwing when it cannot delete.
        Boolean deleted = file != null ? Boolean.valueOf(file.delete()) : null;
        StringBuilder sb = new StringBuilder("deleting ");
        // The file is read again to get its path, and the same null check keeps getAbsolutePath
        // off a null reference.
        File file2 = this.pickerResult.file;
        if (file2 != null) {
            absolutePath = file2.getAbsolutePath();
        }
        sb.append(absolutePath);
        sb.append(" success=");
        sb.append(deleted);
        LogHolder.INSTANCE.logger.debug("DocCapture", sb.toString(), null);
        // Always returns the unit value; a failed delete is only logged.
        return Unit.INSTANCE;
    }
}
