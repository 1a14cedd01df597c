package com.ixrevan.sns.internal.features.presentation.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a camera screen does when the user cancels.
 */
public interface CameraCancelAction extends Function0<Unit> {
}
