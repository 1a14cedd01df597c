/*
 * Coroutine step that turns a VideoViewState into a copy whose videoFile is the captured file.
 * invoke builds a fresh instance through create, stores the input state on it and runs
 * invokeSuspend at once. The mask 62 passed to copy$default keeps every other field, showContent
 * included.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.ai4;
import unnamed.r24;
import unnamed.rd1;

public final class SetVideoFileLambda extends r24 implements Function2 {
    public Object state;
    public final File file;

    public SetVideoFileLambda(File file2, Continuation continuation) {
        super(2, continuation);
        this.file = file2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetVideoFileLambda setVideoFileLambda = new SetVideoFileLambda(this.file, continuation);
        // state is set only on the new instance, so the receiving object keeps no input and can be
        // reused.
        setVideoFileLambda.state = obj;
        return setVideoFileLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetVideoFileLambda) create((VideoViewState) obj, (Continuation) obj2)).invokeSuspend(ai4.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rd1.d(obj);
        return VideoViewState.copy$default((VideoViewState) this.state, this.file, (CharSequence) null, (CharSequence) null, (CharSequence) null, (CharSequence) null, false, 62);
    }
}
