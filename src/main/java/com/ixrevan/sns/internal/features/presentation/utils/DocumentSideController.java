/*
 * Contract for preparing captured bitmaps with a list as a suspending call, plus enabled and
 * loading toggles.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


public interface DocumentSideController {
    Object prepareDocuments(BitmapsWithProperties bitmapsWithProperties, List list, ContinuationImpl continuation);

    void setEnabled(boolean z);

    void setLoading(boolean z);
}
