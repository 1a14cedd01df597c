package com.ixrevan.sns.internal.features.presentation.camera;

import com.ixrevan.sns.core.presentation.base.BaseViewModel2;

/**
 * Base of the SDK's camera screens.
 */
public abstract class CameraFragment extends BaseViewModel2 {
}
