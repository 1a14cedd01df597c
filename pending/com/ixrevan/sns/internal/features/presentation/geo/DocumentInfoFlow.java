/*
 * Flow wrapper that collects its source through a LoadedStateCollector holding the fixed
 * InfoPanel, and hands the downstream collector whatever that collector emits.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

public final class DocumentInfoFlow implements d61 {
    public final InfoPanel infoPanel;
    public final d61 source;

    public DocumentInfoFlow(d61 source, InfoPanel infoPanel) {
        this.source = source;
        this.infoPanel = infoPanel;
    }

    @Override
    public final Object collect(f61 collector, Continuation continuation) {
        Object collect = this.source.collect(new LoadedStateCollector(collector, this.infoPanel), continuation);
        // The suspension marker is passed back unchanged; a collection that has finished yields
        // ai4.a.
        if (collect == nb0.COROUTINE_SUSPENDED) {
            return collect;
        }
        return ai4.a;
    }
}
