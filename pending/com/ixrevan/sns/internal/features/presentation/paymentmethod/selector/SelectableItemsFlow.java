package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import java.util.List;

import kotlin.coroutines.Continuation;

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicDataSource;

import unnamed.ai4;
import unnamed.d61;
import unnamed.f61;
import unnamed.nb0;

/**
 * Flow that collects the upstream flow through an {@link ItemFilterCollector}.
 */
public final class SelectableItemsFlow implements d61 {
    public final d61 $this_transform;
    public final DynamicDataSource $dataSource;
    public final List $items;

    public SelectableItemsFlow(d61 d61Var, DynamicDataSource dataSource, List items) {
        this.$this_transform = d61Var;
        this.$dataSource = dataSource;
        this.$items = items;
    }

    /**
     * Each collection wraps the downstream collector in a new ItemFilterCollector with the same
     * data source and items. If upstream suspends, the suspension marker is returned; otherwise
     * completion returns ai4.a.
     */
    @Override // unnamed.d61
    public final Object collect(f61 f61Var, Continuation continuation) {
        Object collected = this.$this_transform.collect(new ItemFilterCollector(f61Var, this.$dataSource, this.$items), continuation);
        return collected == nb0.COROUTINE_SUSPENDED ? collected : ai4.a;
    }
}
