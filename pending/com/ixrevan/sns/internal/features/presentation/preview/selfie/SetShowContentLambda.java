/*
 * Coroutine step that turns a VideoViewState into a copy whose showContent is the captured flag.
 * invoke creates a fresh instance holding the input state and runs invokeSuspend on it directly,
 * so each update works on its own object.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ai4;
import unnamed.r24;
import unnamed.rd1;

public final class SetShowContentLambda extends r24 implements Function2 {
    public Object state;
    public final boolean showContent;

    public SetShowContentLambda(boolean z, Continuation continuation) {
        super(2, continuation);
        this.showContent = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetShowContentLambda setShowContentLambda = new SetShowContentLambda(this.showContent, continuation);
        setShowContentLambda.state = obj;
        return setShowContentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetShowContentLambda) create((VideoViewState) obj, (Continuation) obj2)).invokeSuspend(ai4.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        // 31 = 1+2+4+8+16, so only bit 32 is clear. The file and all four texts are kept from the
        // current state, the null arguments are ignored, and only showContent comes from this
        // step.
        return VideoViewState.copy$default((VideoViewState) this.state, (File) null, (CharSequence) null, (CharSequence) null, (CharSequence) null, (CharSequence) null, this.showContent, 31);
    }
}
