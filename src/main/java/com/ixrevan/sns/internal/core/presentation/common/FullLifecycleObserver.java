/*
 * Forwards its owner's lifecycle callbacks to the matching ScreenLifecycleNode methods, with
 * onStart mapped to dispatchStart. On destroy it calls destroy first and then removes itself from
 * the owner's lifecycle. Pause is not overridden, so pause events reach the node through no
 * method.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class FullLifecycleObserver implements DefaultLifecycleObserver {

    public final ScreenLifecycleNode presenter;

    public FullLifecycleObserver(ScreenLifecycleNode screenLifecycleNode) {
        this.presenter = screenLifecycleNode;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        this.presenter.create();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.presenter.destroy();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        this.presenter.resume();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        this.presenter.dispatchStart();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        this.presenter.stop();
    }
}
