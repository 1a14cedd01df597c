/*
 * Holds resume state for GalleryPicker.resolveFile. invokeSuspend stores the result and sets the
 * sign bit of label. It then calls resolveFile again with null arguments and this continuation,
 * which carries the state instead of those arguments.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import unnamed.fa0;

public final class SuspendContinuation extends fa0 {
    public String savedString;
    public Object result;
    public int label;
    public final GalleryPicker owner;

    public SuspendContinuation(GalleryPicker galleryPicker, fa0 completion) {
        super(completion);
        this.owner = galleryPicker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveFile(null, null, null, this);
    }
}
