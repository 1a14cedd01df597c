/*
 * Flow wrapper that collects its source through a new MapCollector built from the stored country,
 * region and item list, so every value the source emits passes through that collector before it
 * reaches the downstream collector.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import java.util.List;

import kotlin.coroutines.Continuation;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

public final class GeoFilterFlow implements d61 {
    public final String country;
    public final List items;
    public final String region;
    public final d61 source;

    public GeoFilterFlow(d61 source, String country, String region, List items) {
        this.source = source;
        this.country = country;
        this.region = region;
        this.items = items;
    }

    @Override
    public final Object collect(f61 collector, Continuation continuation) {
        Object collect = this.source.collect(new MapCollector(collector, this.country, this.region, this.items), continuation);
        // A suspended collection hands the suspension marker straight back; otherwise collection
        // has finished and ai4.a is returned.
        if (collect == nb0.COROUTINE_SUSPENDED) {
            return collect;
        }
        return ai4.a;
    }
}
