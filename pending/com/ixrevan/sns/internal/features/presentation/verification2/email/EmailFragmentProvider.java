package com.ixrevan.sns.internal.features.presentation.verification2.email;

import unnamed.qy1;
import unnamed.vd1;

/**
 * Zero-argument provider that always returns the fragment it was created with.
 */
public final class EmailFragmentProvider extends qy1 implements vd1 {

    public final BaseDocumentFragment fragment;

    public EmailFragmentProvider(BaseDocumentFragment baseDocumentFragment) {
        super(0);
        this.fragment = baseDocumentFragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
