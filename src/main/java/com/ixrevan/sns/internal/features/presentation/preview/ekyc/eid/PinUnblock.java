/*
 * Immutable action that asks for a blocked PIN to be unblocked with a PUK. It carries the callback
 * the library reports back to and an error function. Equality and hashing cover the PUK and both
 * callbacks, and the PUK is masked in toString.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid;

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main.EidUnblockCallback;

import de.authada.library.api.unblock.Puk;
import de.authada.library.api.unblock.UnblockerCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PinUnblock extends EidAction {
    public final Puk puk;
    /**
     * Typed as the library's UnblockerCallback while the constructor only accepts an
     * EidUnblockCallback, which must therefore be assignable to it.
     */
    public final UnblockerCallback callback;
    public final Function1 errorCallback;

    public PinUnblock(Puk puk, EidUnblockCallback callback, Function1 errorCallback) {
        this.puk = puk;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PinUnblock)) return false;
        PinUnblock that = (PinUnblock) obj;
        if (!Intrinsics.areEqual(puk, that.puk)) return false;
        if (!Intrinsics.areEqual(callback, that.callback)) return false;
        if (!Intrinsics.areEqual(errorCallback, that.errorCallback)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // All three fields are dereferenced directly; the result is (puk * 31 + callback) * 31 +
        // errorCallback, using each field's hash.
        result = puk.hashCode();
        result = result * 31 + callback.hashCode();
        result = result * 31 + errorCallback.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Only the PUK is masked; the callbacks print through their own toString.
        return "PinUnblock(puk=***, callback=" + callback + ", errorCallback=" + errorCallback + ")";
    }
}
