/*
 * Coroutine body launched for ImageRotationChangedEvent: it logs, tells the document picker the
 * new rotation of a file, then lets the view model subclass react. create builds a fresh copy for
 * each run with the captured view model, file and rotation, and invoke runs it straight through,
 * since nothing in the body suspends.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;


public final class RotateImageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageDocumentsAwareViewModel this$0;
    public final File $file;
    public final int $rotation;

    public RotateImageAction(ImageDocumentsAwareViewModel imageDocumentsAwareViewModel, File file, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = imageDocumentsAwareViewModel;
        this.$file = file;
        this.$rotation = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RotateImageAction(this.this$0, this.$file, this.$rotation, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RotateImageAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        DocumentUseCase.log(this.this$0.logger, "SNSImageDocumentsAwareViewModel", "imageRotationChanged, " + this.$file + ", " + this.$rotation);
        // The picker is told first and the subclass hook second, both taking rotation then file.
        this.this$0.documentsPicker.onPhotoRotationChanged(this.$rotation, this.$file);
        this.this$0.onImageRotationChanged(this.$rotation, this.$file);
        return Unit.INSTANCE;
    }
}
