/*
 * Coroutine body that deletes every File in a list and logs each attempt under DocCapture. As with
 * the single-file variant, create and invoke make a fresh instance over the same list and
 * presenter, and invoke runs the body immediately.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase;
import com.ixrevan.sns.internal.log.LogHolder;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ResultUtils;

public final class DeleteFilesCoroutine extends SuspendLambda implements Function2 {
    public final ArrayList files;
    public final DocumentCapturePresenter presenter;

    public DeleteFilesCoroutine(ArrayList arrayList, DocumentCapturePresenter documentCapturePresenter, Continuation continuation) {
        super(2, continuation);
        this.files = arrayList;
        this.presenter = documentCapturePresenter;
    }

    @Override // unnamed.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteFilesCoroutine(this.files, this.presenter, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return new DeleteFilesCoroutine(this.files, this.presenter, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Walks the list in order. A failed delete only logs success=false, and the loop
        // continues. A null element throws NullPointerException at delete. Changing the list
        // elsewhere during the loop can make the iterator throw ConcurrentModificationException.
        Iterator it = this.files.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            boolean deleted = file.delete();
            DocumentUseCase documentUseCase = this.presenter.documentUseCase;
            LogHolder.INSTANCE.logger.debug("DocCapture", "deleting " + file.getAbsolutePath() + " success=" + deleted, null);
        }
        // Returns the unit value after every file has been tried. An empty list logs nothing.
        return Unit.INSTANCE;
    }
}
