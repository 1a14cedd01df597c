package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

/**
 * Flow that collects the upstream flow through an {@link ItemFilterCollector}.
 */
public final class SelectableItemsFlow implements Flow {
    public final Flow $this_transform;
    public final DynamicRepository $dataSource;
    public final List $items;

    public SelectableItemsFlow(Flow upstream, DynamicRepository dataSource, List items) {
        this.$this_transform = upstream;
        this.$dataSource = dataSource;
        this.$items = items;
    }

    /**
     * Each collection wraps the downstream collector in a new ItemFilterCollector with the same
     * data source and items. If upstream suspends, the suspension marker is returned; otherwise
     * completion returns Unit.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collected = this.$this_transform.collect(new ItemFilterCollector(collector, this.$dataSource, this.$items), continuation);
        return collected == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collected : Unit.INSTANCE;
    }
}
