package com.ixrevan.sns.internal.core.presentation.form

import com.ixrevan.sns.core.presentation.form.ValueProvider
import com.ixrevan.sns.internal.core.presentation.form.model.FormAction
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldKeys
import kotlinx.coroutines.flow.StateFlow

/** A page of a form: its items, under a title and subtitle. */
class FormPage(@JvmField val index: Int, @JvmField val title: String?, @JvmField val subtitle: String?, @JvmField val items: List<FormField>)

/** What a form's values were made from, beside its items (none yet: the values are the view model's). */
open class FormData

/** A form: its [pages], the one on show ([index]) and an [error] of the whole form, if any. */
data class FormState(@JvmField val index: Int, @JvmField val pages: List<FormPage>, @JvmField val error: CharSequence?, @JvmField val data: FormData?) {
    /** The page on show; null when there is none. */
    val page: FormPage? get() = pages.getOrNull(index)
}

/**
 * The view model behind a form ([FormFragment]): the form's state, and its values, which the user
 * changes field by field; a field the user has not changed keeps the value it was made with.
 */
interface FormViewModel : ValueProvider {
    val formState: StateFlow<FormState?>

    /** The values the user gave, by FormFieldKeys.keyOf. */
    val formValues: MutableMap<String, List<String>>

    override fun value(field: FormField): String? {
        val key = FormFieldKeys.keyOf(field)
        return if (key in formValues) formValues[key]?.firstOrNull() else field.value
    }

    override fun values(field: FormField): List<String>? = formValues[FormFieldKeys.keyOf(field)] ?: field.value?.let { listOf(it) }

    fun onFieldValueChanged(field: FormField, value: String?) {
        formValues[FormFieldKeys.keyOf(field)] = listOfNotNull(value?.takeIf { it.isNotEmpty() })
    }

    fun onFieldValuesChanged(field: FormField, values: List<String>?) {
        formValues[FormFieldKeys.keyOf(field)] = values.orEmpty()
    }

    /** A form's button was pressed. */
    fun onFormAction(action: FormAction) {}

    /** An item's title was tapped (an item that [FormField.hasTitleClick]). */
    fun onItemTitleClick(field: FormField) {}
}

/** A screen whose form ([FormFragment], a child of it) shows [formViewModel]. */
interface FormViewModelOwner {
    val formViewModel: FormViewModel
}
