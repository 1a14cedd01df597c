/*
 * One invoker class serves two producers for a SelectorFragment: kind 0 calls
 * SelectorFragment.createViewModelFactory, and every other kind calls
 * SelectorFragment.getDocument. Each call is evaluated on every invoke, with no caching here.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import unnamed.vd1;

/**
 * Lazily evaluated producers of {@link SelectorFragment}, chosen by kind.
 */
public final class SelectorActionInvoker implements vd1 {
    public final int kind;
    public final SelectorFragment this$0;

    public SelectorActionInvoker(SelectorFragment fragment, int kind) {
        this.kind = kind;
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SelectorFragment.createViewModelFactory(this$0);
            default:
                return SelectorFragment.getDocument(this$0);
        }
    }
}
