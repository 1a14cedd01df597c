/*
 * Coroutine body launched for a ShowImageSourcePicker intent that decides what choosing an image
 * source should do, given the pages already picked. With no picked results it fires
 * ImageSourcePickerEvent for the requesting view; with results it either proceeds or reopens the
 * camera. It reads the document picker's results twice and does not change them.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.ixrevan.sns.internal.features.data.model.common.DocumentPickerResult;
import com.ixrevan.sns.internal.features.domain.utils.DocumentUseCase;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;


public final class ShowImageSourcePickerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageDocumentsAwareViewModel this$0;
    public final int $viewId;

    public ShowImageSourcePickerAction(ImageDocumentsAwareViewModel imageDocumentsAwareViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = imageDocumentsAwareViewModel;
        this.$viewId = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance carrying the view id.
        return new ShowImageSourcePickerAction(this.this$0, this.$viewId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowImageSourcePickerAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before reading any picker state.
        ResultKt.throwOnFailure(obj);
        DocumentUseCase.log(this.this$0.logger, "SNSImageDocumentsAwareViewModel", "showImageSourcePicker");
        // Empty means no page has been picked yet, so the source choice is offered for this view.
        if (this.this$0.documentsPicker.getPickerResults().isEmpty()) {
            this.this$0.fireEvent(new ImageSourcePickerEvent(this.$viewId));
        } else {
            List<DocumentPickerResult> pickerResults2 = this.this$0.documentsPicker.getPickerResults();
            // Proceeds when any picked result is already completed, otherwise reopens the camera.
            boolean z = false;
            if (pickerResults2 == null || !pickerResults2.isEmpty()) {
                Iterator<DocumentPickerResult> it = pickerResults2.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().isConfirmed) {
                        z = true;
                        break;
                    }
                }
            }
            // E.g. results [unconfirmed, confirmed] stop at the second entry and fire
            // ProceedEvent; [unconfirmed, unconfirmed] run to the end and call showCamera(false),
            // the non-retake mode.
            if (z) {
                this.this$0.fireEvent(ProceedEvent.INSTANCE);
            } else {
                this.this$0.showCamera(false);
            }
        }
        return Unit.INSTANCE;
    }
}
