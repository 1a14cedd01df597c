/*
 * A single function object serving three lazy initializers of SimplePreviewFragment, chosen by the
 * id given at construction. Each invoke calls the matching static creator with the captured
 * fragment.
 */
package com.ixrevan.sns.internal.features.presentation.preview.simplepreview;

import kotlin.jvm.functions.Function0;


public final class SimplePreviewDispatcher implements Function0 {
    public final int $r8$classId;
    public final SimplePreviewFragment fragment;

    public SimplePreviewDispatcher(SimplePreviewFragment simplePreviewFragment, int i) {
        this.$r8$classId = i;
        this.fragment = simplePreviewFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        SimplePreviewFragment simplePreviewFragment = this.fragment;
        // The id selects which of the fragment's lazy initializers runs.
        switch (i) {
            case 0:
                return SimplePreviewFragment.createFirstLazyValue(simplePreviewFragment);
            case 1:
                return SimplePreviewFragment.createSecondLazyValue(simplePreviewFragment);
            // Any id other than 0 or 1, negatives included, runs the third initializer.
            default:
                return SimplePreviewFragment.createThirdLazyValue(simplePreviewFragment);
        }
    }
}
