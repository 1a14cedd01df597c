/*
 * Serves two fragment values from one class, chosen by $r8$classId. An id of 0 builds the view
 * model factory through createViewModelFactory, and every other id calls createLazyValue, both for
 * the held fragment.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import unnamed.vd1;

public final class FragmentValueProvider implements vd1 {
    public final int $r8$classId;
    public final AgreementSelectorFragment $ownerProvider;

    public FragmentValueProvider(AgreementSelectorFragment fragment, int classId) {
        this.$r8$classId = classId;
        this.$ownerProvider = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return AgreementSelectorFragment.createViewModelFactory(this.$ownerProvider);
            default:
                return AgreementSelectorFragment.createLazyValue(this.$ownerProvider);
        }
    }
}
