package com.ixrevan.sns.core.presentation.form

import android.view.View
import com.ixrevan.sns.internal.core.presentation.form.model.FormAction
import com.ixrevan.sns.internal.core.presentation.form.model.FormField

/** What the user does on a form's items, as the item views report it. */
interface ActionListener {
    fun onValueChanged(field: FormField, value: String?)

    fun onValuesChanged(field: FormField, values: List<String>?)

    fun onLinkClick(field: FormField, link: String)

    fun onTitleClick(field: FormField)

    /** An info banner's action, which opens [url]. */
    fun onActionClick(url: String?)

    /** A form's button (e.g. add or remove a tax number). */
    fun onFormAction(action: FormAction)

    /** The user asks to pick a file for [field]; [anchor] is the view the choice of source opens at. */
    fun onPickFile(field: FormField, anchor: View?)

    fun onDeleteFile(field: FormField, fileId: String)
}

/** Gives each field of a form its current value (or values), which the form's view model keeps. */
interface ValueProvider {
    fun value(field: FormField): String?

    fun values(field: FormField): List<String>?
}

/**
 * The listener that a form's adapter hands every item view; [isBinding] is true while the adapter
 * fills a view, when the view's changes are the adapter's own and not the user's.
 */
abstract class FormItemListener : ActionListener {
    @JvmField
    var isBinding: Boolean = false
}
