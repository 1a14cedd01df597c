/*
 * Represents the e-sign screen variant that shows a list of fields. It is an ESignView with value
 * semantics: two instances are equal when their lists are equal, and the hash and text form come
 * from the list alone.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DataView extends ESignView {

    @NotNull
    public final List fields;

    public DataView(@NotNull List list) {
        // The list is kept as passed in, so later changes to it show up in equals, hashCode and
        // toString.
        this.fields = list;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataView)) {
            return false;
        }
        DataView dataView = (DataView) other;
        return Intrinsics.areEqual(this.fields, dataView.fields);
    }

    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }

    @NotNull
    @Override
    public final String toString() {
        return "DataView(fields=" + this.fields + ")";
    }
}
