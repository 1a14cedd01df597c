/*
 * Function0 that returns the EmailFragment captured at construction, with no lookup, so callers
 * can defer access to the fragment behind a provider.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmailFragmentProvider extends Lambda implements Function0 {

    public final EmailFragment fragment;

    public EmailFragmentProvider(EmailFragment baseDocumentFragment) {
        super(0);
        this.fragment = baseDocumentFragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
