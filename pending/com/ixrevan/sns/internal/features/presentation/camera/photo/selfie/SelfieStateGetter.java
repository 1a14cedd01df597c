/*
 * Runs one of seven static factory methods on DocumentSelfieFragment, chosen by caseIndex, and
 * passes in the stored fragment.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import unnamed.vd1;

/**
 * Runs one of the fragment's lazy initializers, chosen by the case index.
 */
public final class SelfieStateGetter implements vd1 {

    /**
     * Values 0 to 5 select a listed factory; 6, or any other value, runs createScreenState.
     */
    public final int caseIndex;
    public final DocumentSelfieFragment owner;

    /**
     * The parameters come in the order fragment then index, which is the reverse of the field
     * order above.
     */
    public SelfieStateGetter(DocumentSelfieFragment fragment, int i) {
        this.caseIndex = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        DocumentSelfieFragment fragment = this.owner;
        // invoke caches nothing, so each call runs the selected factory again and returns whatever
        // it produces.
        switch (i) {
            case 0:
                return DocumentSelfieFragment.createViewModelFactory(fragment);
            case 1:
                return DocumentSelfieFragment.createAnalyzer(fragment);
            case 2:
                return DocumentSelfieFragment.createDocumentType(fragment);
            case 3:
                return DocumentSelfieFragment.createCountryCode(fragment);
            case 4:
                return DocumentSelfieFragment.createGalleryAvailable(fragment);
            case 5:
                return DocumentSelfieFragment.createIdDocSetType(fragment);
            default:
                return DocumentSelfieFragment.createScreenState(fragment);
        }
    }
}
