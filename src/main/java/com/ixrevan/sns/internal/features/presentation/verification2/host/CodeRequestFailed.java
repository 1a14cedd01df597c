/*
 * Host state for a failed code request. It holds an identifier and an optional error message, with
 * value equality and Parcelable support. writeToParcel writes the identifier first and then the
 * message through TextUtils, so CodeRequestFailedCreator has to read them back in that order.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.host;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CodeRequestFailed implements HostState {
    public static final Parcelable.Creator<CodeRequestFailed> CREATOR = new CodeRequestFailedCreator();
    public final String identifier;
    /**
     * May be null. hashCode counts a null message as 0, and equals compares it without throwing.
     */
    public final CharSequence errorMessage;

    /**
     * The constructor takes the message first and the identifier second, the reverse of the field
     * and parcel order.
     */
    public CodeRequestFailed(CharSequence charSequence, String str) {
        this.identifier = str;
        this.errorMessage = charSequence;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeRequestFailed)) {
            return false;
        }
        CodeRequestFailed codeRequestFailed = (CodeRequestFailed) obj;
        // Intrinsics.areEqual is null-safe, so two states with null messages and the same
        // identifier are equal.
        return Intrinsics.areEqual(this.identifier, codeRequestFailed.identifier) && Intrinsics.areEqual(this.errorMessage, codeRequestFailed.errorMessage);
    }

    @Override
    public final int hashCode() {
        // Example: a null message gives identifier.hashCode() * 31 + 0. A null identifier makes
        // this line throw NullPointerException.
        int iHashCode = this.identifier.hashCode() * 31;
        CharSequence cs = this.errorMessage;
        return iHashCode + (cs == null ? 0 : cs.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("CodeRequestFailed(identifier=").append(this.identifier).append(", errorMessage=").append((Object) this.errorMessage).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.identifier);
        // TextUtils.writeToParcel keeps the styling spans of a Spanned message, which writeString
        // would drop.
        TextUtils.writeToParcel(this.errorMessage, parcel, i);
    }
}
