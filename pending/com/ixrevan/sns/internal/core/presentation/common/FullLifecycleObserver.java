package com.ixrevan.sns.internal.core.presentation.common;

import unnamed.k02;
import unnamed.sh0;

/**
 * Forwards every lifecycle event of the owner to the node's matching method. CreateDestroyObserver
 * covers only the view-level create and destroy.
 */
public final class FullLifecycleObserver implements sh0 {

    public final ScreenLifecycleNode presenter;

    public FullLifecycleObserver(ScreenLifecycleNode screenLifecycleNode) {
        this.presenter = screenLifecycleNode;
    }

    @Override
    public void onCreate(k02 owner) {
        this.presenter.create();
    }

    @Override
    public void onDestroy(k02 owner) {
        // The node's destroy runs before the owner's lifecycle is touched.
        this.presenter.destroy();
        owner.getLifecycle().b(this);
    }

    @Override
    public void onResume(k02 owner) {
        this.presenter.resume();
    }

    @Override
    public void onStart(k02 owner) {
        this.presenter.start();
    }

    @Override
    public void onStop(k02 owner) {
        this.presenter.stop();
    }
}
