package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads {@link OAuthPostRedirectParams} back in the order that its writeToParcel writes them. */
public final class OAuthPostRedirectParamsCreator implements Parcelable.Creator<OAuthPostRedirectParams> {
    @Override
    public OAuthPostRedirectParams createFromParcel(Parcel source) {
        return new OAuthPostRedirectParams(source.readString(), source.readString());
    }

    @Override
    public OAuthPostRedirectParams[] newArray(int size) {
        return new OAuthPostRedirectParams[size];
    }
}
