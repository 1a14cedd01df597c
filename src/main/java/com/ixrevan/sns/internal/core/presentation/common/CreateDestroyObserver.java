/*
 * Lifecycle observer that calls the node's createView when the owner is created and destroyView
 * when the owner is destroyed. After destroyView it removes itself from that owner's lifecycle.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CreateDestroyObserver implements DefaultLifecycleObserver {

    public final ScreenLifecycleNode presenter;

    public CreateDestroyObserver(ScreenLifecycleNode screenLifecycleNode) {
        this.presenter = screenLifecycleNode;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        this.presenter.createView();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.presenter.destroyView();
        owner.getLifecycle().removeObserver(this);
    }
}
