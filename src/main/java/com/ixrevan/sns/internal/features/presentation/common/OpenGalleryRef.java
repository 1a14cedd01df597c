/*
 * Zero-argument function object bound to a BaseDocumentFragment that asks the fragment's
 * pickerLauncher to open the gallery picker and returns Unit.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.ixrevan.sns.internal.core.presentation.android.PermissionResultHandler;


public final class OpenGalleryRef extends FunctionReferenceImpl implements Function0 {
    public OpenGalleryRef(BaseDocumentFragment baseDocumentFragment) {
        super(0, baseDocumentFragment, BaseDocumentFragment.class, "openGallery", "openGallery()V", 0);
    }

    @Override
    public final Object invoke() {
        BaseDocumentFragment baseDocumentFragment = (BaseDocumentFragment) this.receiver;
        PermissionResultHandler permissionResultHandler = baseDocumentFragment.pickerLauncher;
        // A null launcher means nothing is launched; the current time in milliseconds, as a
        // string, is the key handed to tryLaunch, so successive attempts get different keys.
        if (permissionResultHandler != null && !permissionResultHandler.tryLaunch(String.valueOf(System.currentTimeMillis()))) {
            ((ImageDocumentsAwareViewModel) baseDocumentFragment.getViewModel()).getClass();
        }
        return Unit.INSTANCE;
    }
}
