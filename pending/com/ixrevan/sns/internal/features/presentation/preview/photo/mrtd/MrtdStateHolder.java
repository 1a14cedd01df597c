/*
 * Exposes the view model's view state as a uy3 built by mp5.n. The state is first run through
 * ProjectionFlow and then ValueFlow, in a scope taken from the view model by cb5.a.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import com.ixrevan.sns.internal.core.presentation.common.StateHolder;

import unnamed.cb5;
import unnamed.js3;
import unnamed.mp5;
import unnamed.uy3;

public final class MrtdStateHolder implements StateHolder {
    public final MrtdReadViewModel viewModel;
    public final uy3 state;

    public MrtdStateHolder(MrtdReadViewModel mrtdReadViewModel) {
        this.viewModel = mrtdReadViewModel;
        uy3 viewState = mrtdReadViewModel.getViewState();
        // The pipeline is built once, in the constructor, so getState always returns the same
        // instance.
        this.state = mp5.n(new ValueFlow(new ProjectionFlow(viewState)), cb5.a(mrtdReadViewModel), js3.b, null);
    }

    @Override // com.ixrevan.sns.internal.core.presentation.common.StateHolder
    public final uy3 getState() {
        return this.state;
    }
}
