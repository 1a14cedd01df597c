/*
 * Builds the agreement screen's country list as a flow that emits once. Each document from the
 * view model's strings becomes an item keyed by its position, unless DocumentSideValidator matches
 * it. Collecting the flow also changes the view model: a single item preselects its index, and an
 * empty list finishes the flow.
 */
package com.ixrevan.sns.internal.features.presentation.consent

import com.ixrevan.sns.core.data.model.FlowType
import com.ixrevan.sns.internal.core.common.FinishReason
import com.ixrevan.sns.internal.features.data.model.common.resolveTitle
import com.ixrevan.sns.internal.features.presentation.country.CountryName
import com.ixrevan.sns.internal.features.presentation.utils.DocumentSideValidator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun collectCountries(
    viewModel: AgreementViewModel
): Flow<List<CountryWrapperItem>> = flow {
    val strings = viewModel.getStrings()
    val countries = kotlin.collections.buildList {
        // Ids are positions in the full document list, so skipped documents leave gaps: skipping
        // document 1 of three yields ids 0 and 2.
        for ((index, document) in strings.documents.orEmpty().withIndex()) {
            val isFrontSideOnlyAvailable = DocumentSideValidator.hasMatchingTag(document)

            if (isFrontSideOnlyAvailable) continue
            val code = document.meta?.code.orEmpty()
            // Without a selection every name is empty, since there is no country code to resolve
            // the title with.
            val name = viewModel.getData()?.selection?.let { document.info?.title.resolveTitle(it.countryCode) } ?: ""
            add(CountryWrapperItem(index, CountryName(code, name)))
        }
    }.also {
        if (it.size == 1) {
            viewModel.countryIndex = it.first().id
        }
        if (it.isEmpty()) {
            // The first flag is true unless the flow type is Standalone, and the empty list is
            // still emitted afterwards.
            viewModel.finish(
                FinishReason(viewModel.getData()?.selection?.flowType != FlowType.Standalone),
                true
            )
        }
    }
    emit(countries)
}
