/*
 * A Screen2 destination describing which instructions to show: a step, a scene, and an optional
 * document type and country code. It has value equality and hashing, and can be written to a
 * Parcel.
 */
package com.ixrevan.sns.internal.core.presentation.screen.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Instructions implements Screen2 {

    /**
     * InstructionsCreator has to read four strings in the order writeToParcel writes them: step,
     * scene, documentType, countryCode.
     */
    public static final Parcelable.Creator<Instructions> CREATOR = new InstructionsCreator();

    public final String step;

    public final String scene;

    public final String documentType;

    public final String countryCode;

    public Instructions(String step, String scene, String documentType, String countryCode) {
        this.step = step;
        this.scene = scene;
        this.documentType = documentType;
        this.countryCode = countryCode;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Instructions)) {
            return false;
        }
        Instructions other = (Instructions) o;
        if (!Intrinsics.areEqual(step, other.step)) {
            return false;
        }
        if (!Intrinsics.areEqual(scene, other.scene)) {
            return false;
        }
        if (!Intrinsics.areEqual(documentType, other.documentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(countryCode, other.countryCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // step and scene must be non-null here, while documentType and countryCode add 0 when
        // absent. With both optional fields null the hash is (step*31 + scene)*961.
        int result = step.hashCode() * 31;
        // scene is folded in as (scene hash + running result) * 31, like the steps below.
        result = (scene.hashCode() + result) * 31;
        result = (result + (documentType == null ? 0 : documentType.hashCode())) * 31;
        return result + (countryCode != null ? countryCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // StringBuilder.append writes null references as the text null, so missing optional fields
        // still print.
        return new StringBuilder("Instructions(step=").append(step).append(", scene=").append(scene).append(", documentType=").append(documentType)
                .append(", countryCode=").append(countryCode).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeString accepts null, so the nullable documentType and countryCode are written as
        // they are, keeping the same field order.
        parcel.writeString(step);
        parcel.writeString(scene);
        parcel.writeString(documentType);
        parcel.writeString(countryCode);
    }
}
