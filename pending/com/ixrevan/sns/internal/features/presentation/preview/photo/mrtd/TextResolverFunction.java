/*
 * One-argument function bound to a DynamicRepository receiver. invoke casts its argument to String
 * and returns that repository's getText result. The super call records the receiver, the method
 * name and the signature.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.jvm.functions.Function1;

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import unnamed.ve1;

public final class TextResolverFunction extends ve1 implements Function1 {
    public TextResolverFunction(Object obj) {
        super(1, obj, DynamicRepository.class, "getText", "getText(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((DynamicRepository) this.receiver).getText((String) obj);
    }
}
