package com.ixrevan.sns.internal.features.presentation.country.picker

import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Whether the picker takes several countries, confirmed at once, or one, taken on a tap. */
class PickerConfig(@JvmField val multiSelect: Boolean)

/** Told the country the user tapped (single mode). */
fun interface ItemSelectionListener {
    fun onItemSelected(item: CountryItem)
}

/** Told the countries the user confirmed (multi mode). */
fun interface ItemsSelectedListener {
    fun onItemsSelected(items: List<CountryItem>)
}

/** The selection of the adapter that the single controller searches with, as the adapter changes it. */
class SingleResultsTransform(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (FlowCollector<Set<CountryItem>>, CountryPickerAdapter?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Set<CountryItem>>, adapter: CountryPickerAdapter?) {
        if (adapter != null) collector.emitAll(adapter.selectionStateCopy as kotlinx.coroutines.flow.Flow<Set<CountryItem>>)
    }
}

/** The selection of the adapter that the multi controller searches with, as the adapter changes it. */
class MultiResultsTransform(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (FlowCollector<Set<CountryItem>>, CountryPickerAdapter?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Set<CountryItem>>, adapter: CountryPickerAdapter?) {
        if (adapter != null) collector.emitAll(adapter.selectionStateCopy as kotlinx.coroutines.flow.Flow<Set<CountryItem>>)
    }
}

/** Single mode: the controller takes [adapter]'s selection, and the first country tapped is reported (ItemSelectedAction). */
internal class SingleSearchRoutine(
    private val controller: SingleCountryPickerController,
    private val adapter: CountryPickerAdapter,
    private val dialog: CountryPickerDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.selectionState.value = adapter
        @Suppress("UNCHECKED_CAST")
        val action = ItemSelectedAction(controller, dialog, null) as suspend (CountryItem) -> Unit
        SecondMappedFlow(MappedFlow(controller.selectedItems)).collect { action(it as CountryItem) }
    }
}

/** Multi mode: the controller takes [adapter]'s selection, which builds up until the user confirms. */
class MultiSearchRoutine(
    private val controller: MultiCountryPickerController,
    private val adapter: CountryPickerAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.selectionState.value = adapter
    }
}

/** A selection to the country in it (the first), or null when it is empty. */
class MappedCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit((value as Set<*>?)?.firstOrNull())
}

/** Passes on the countries, not the nulls. */
class SecondMappedCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) downstream.emit(value)
    }
}

/** A selection to the number of countries in it. */
class SelectedItemsCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit((value as Set<*>?)?.size ?: 0)
}

/** A number of countries selected to the confirm button's text ("Select (2)"), or null when none is. */
internal class SelectionCollector(private val downstream: FlowCollector<Any?>, private val dialog: CountryPickerDialog) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val count = value as Int
        val label = if (count == 0) null else "${dialog.loadStrings()?.getString("sns_countries_action_select") ?: "Select"} ($count)"
        downstream.emit(label)
    }
}
