package com.ixrevan.sns.internal.core.presentation.common;

import unnamed.k02;
import unnamed.sh0;

/**
 * Ties the node's createView and destroyView to the owner's create and destroy events.
 */
public final class CreateDestroyObserver implements sh0 {

    public final ScreenLifecycleNode presenter;

    public CreateDestroyObserver(ScreenLifecycleNode screenLifecycleNode) {
        this.presenter = screenLifecycleNode;
    }

    @Override
    public void onCreate(k02 owner) {
        this.presenter.createView();
    }

    @Override
    public void onDestroy(k02 owner) {
        this.presenter.destroyView();
        owner.getLifecycle().b(this);
    }
}
