package com.ixrevan.sns.core.presentation.base

import androidx.lifecycle.ViewModel
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/**
 * Base of the SDK's screen view models.
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * The localized strings for this screen.
     */
    abstract suspend fun getStrings(): DynamicRepository
}
