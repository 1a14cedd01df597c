package com.ixrevan.sns.core.presentation.form.model

import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldKeys

/** The key of the item in its form ([FormFieldKeys.keyOf]). */
fun FormField.toFieldId(): String = FormFieldKeys.keyOf(this)
