/*
 * Builds the selector prompt state for the caller's collector. The fixed texts are resolved from
 * the step once per call. After that, every change in the view model's documents, exists and
 * selected flows emits a new PromptState that carries those same texts. The separator and the
 * empty-list text come from the companion helpers, passed through o34. The call suspends until the
 * combined flow completes.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo

import android.text.Spanned
import com.ixrevan.sns.internal.core.common.ResultMapper
import com.ixrevan.sns.internal.core.domain.DomainDependencies
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import unnamed.o34

internal class PromptLoader(
    private val viewModel: PhotoViewModel,
    private val step: DynamicRepository
) {

    suspend operator fun invoke(collector: FlowCollector<@JvmSuppressWildcards Any?>) {
        // All texts are read here before combining, so the combine lambda reuses these captured
        // values on every emission instead of reading the step again.
        val simpleDocumentTitle = viewModel.stepText(step, "sns_step_%s_selector_iddoc_prompt")
        val simpleDocumentSubtitle = viewModel.stepText(step, "sns_step_%s_selector_iddoc_prompt_short")
        val ekycTitle = viewModel.stepText(step, "sns_step_%s_selector_ekyc_prompt")
        val ekycSeparator = o34 { createSeparator(viewModel, step) }
        val emptyListText = o34 { createEmptyListText(viewModel, step) }
        // combine emits nothing until all three flows have each produced a value, then emits again
        // on any change. Note the mapping: title gets the ekyc prompt, subtitle the iddoc prompt,
        // subtitle2 the short iddoc prompt.
        collector.emitAll(
            combine(
                viewModel.documents,
                viewModel.exists,
                viewModel.selected
            ) { documents, exists, selected ->
                PromptState(
                    title = ekycTitle,
                    subtitle = simpleDocumentTitle,
                    subtitle2 = simpleDocumentSubtitle,
                    separator = ekycSeparator,
                    emptyListText = emptyListText,
                    documents = documents,
                    hasNext = exists,
                    isNextEnabled = selected
                )
            }
        )
    }

    companion object {

        /**
         * Wraps the separator step text, which may be null, in a Divider.
         */
        fun createSeparator(viewModel: PhotoViewModel, step: DynamicRepository): Divider = viewModel.stepText(step, "sns_step_%s_selector_ekyc_separator").let { Divider(
            it
        )
        }

        /**
         * A null listIsEmpty text becomes an empty string before HTML parsing, with the
         * environment's apiBaseUrl passed alongside. If repositoryExtensions is not a
         * DomainDependencies, the cast throws ClassCastException.
         */
        fun createEmptyListText(viewModel: PhotoViewModel, step: DynamicRepository): Spanned {
            with(viewModel) {
                return ResultMapper.fromHtml(
                    viewModel.stepText(step, "sns_step_%s_selector_iddoc_listIsEmpty").orEmpty(),
                    (repositoryExtensions as DomainDependencies).environment.apiBaseUrl
                )
            }
        }
    }
}
