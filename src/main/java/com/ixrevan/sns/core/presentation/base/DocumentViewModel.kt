package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.SavedStateHandle
import com.ixrevan.sns.internal.core.presentation.common.StateHolder
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The state of one field of a screen ([getFieldName]), kept by the screen's view model [parent]
 * for the step [documentType]; null until the field has a state.
 */
abstract class DocumentViewModel(
    @JvmField val parent: BaseScreenViewModel,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val name: String,
    @JvmField val documentType: DocumentType,
) : StateHolder<Any?> {

    @JvmField
    val stateFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    override fun getState(): StateFlow<Any?> = stateFlow

    abstract fun getFieldName(): String
}
