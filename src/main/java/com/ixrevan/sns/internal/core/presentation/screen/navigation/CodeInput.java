/*
 * A Screen2 destination for entering a code. It holds the identifier and its verification type,
 * and can be written to a Parcel.
 */
package com.ixrevan.sns.internal.core.presentation.screen.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrevan.sns.internal.features.data.model.common.ValidationIdentifierType;

import kotlin.jvm.internal.Intrinsics;

public final class CodeInput implements Screen2 {

    /**
     * Android looks up CREATOR to rebuild instances. CodeInputCreator has to read the identifier
     * string first and then the verification type, the order writeToParcel uses.
     */
    public static final Parcelable.Creator<CodeInput> CREATOR = new CodeInputCreator();
    public final String identifier;
    public final ValidationIdentifierType verificationType;

    public CodeInput(String identifier, ValidationIdentifierType verificationType) {
        this.identifier = identifier;
        this.verificationType = verificationType;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CodeInput)) {
            return false;
        }
        CodeInput other = (CodeInput) o;
        if (!Intrinsics.areEqual(identifier, other.identifier)) {
            return false;
        }
        // verificationType is compared by reference, so only the identical instance matches.
        return verificationType == other.verificationType;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced without null checks, so both must be non-null for hashing.
        int result = identifier.hashCode() * 31;
        return verificationType.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "CodeInput(identifier=" + identifier + ", verificationType=" + verificationType + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(identifier);
        // The type writes itself into the same parcel right after the identifier string.
        verificationType.writeToParcel(parcel, flags);
    }
}
