/*
 * A three-argument function object bound to an ImageDocumentsAwareViewModel that forwards an
 * upload failure and its message to onDocumentsUploadError and returns Unit.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.coroutines.Continuation;


public final class DocumentsUploadErrorRef extends AdaptedFunctionReference implements Function3 {
    public DocumentsUploadErrorRef(Object obj) {
        super(3, obj, ImageDocumentsAwareViewModel.class, "onDocumentsUploadError", "onDocumentsUploadError(Ljava/lang/Throwable;Ljava/lang/String;)V", 4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments arrive as throwable, message, continuation, but the handler takes the message
        // first; the continuation is not passed on, so the call completes without suspending.
        Throwable th = (Throwable) obj;
        String str = (String) obj2;
        Continuation continuation = (Continuation) obj3;
        ((ImageDocumentsAwareViewModel) this.receiver).onDocumentsUploadError(str, th);
        return Unit.INSTANCE;
    }
}
