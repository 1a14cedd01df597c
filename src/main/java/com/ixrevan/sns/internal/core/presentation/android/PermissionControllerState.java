package com.ixrevan.sns.internal.core.presentation.android;

import android.os.Parcelable;

/**
 * A state of PermissionController. It is kept in a SavedStateHandle, so it is Parcelable.
 */
public interface PermissionControllerState extends Parcelable {
}
