package com.ixrevan.sns.internal.core.presentation.form

import com.ixrevan.sns.internal.core.presentation.form.model.FormEvent
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import kotlinx.coroutines.flow.StateFlow

/** How a form is shown (nothing to set yet). */
class FormOptions : FormData()

/** What a form's fragment talks to: the view model of its items and values ([FormViewModel]). */
interface FormListener : FormViewModel

/** A screen's view model that makes a form's pages ([getFormState]) and hears what the user does in it. */
interface FormDelegate {
    fun getFormState(): StateFlow<FormState>

    fun getFormListener(): FormListener

    fun onFormEvent(event: FormEvent)

    /** The user changed [field] to [value]; kept as the form's value. */
    fun onFieldValueUpdated(field: FormField, value: String?)

    fun onFieldValueChanged(field: FormField, value: String?)

    fun onFieldValuesChanged(field: FormField, values: List<String>?)

    fun onFieldClicked(field: FormField)

    /** The form's last item came into view. */
    fun onLastItemVisible()

    /** True when the screen takes the link [url] itself. */
    fun onLinkClicked(url: String): Boolean
}
