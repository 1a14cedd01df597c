package com.ixrevan.sns.core.presentation.form

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataRadioGroupView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionFieldView
import com.ixrevan.sns.internal.core.presentation.form.model.FormField

/** What a choice field's view shows as chosen. */
object FormFieldValues {
    @JvmStatic
    fun getValue(view: SNSApplicantDataSelectionFieldView, @Suppress("UNUSED_PARAMETER") field: FormField): String? = view.selectedItem?.value

    @JvmStatic
    fun getValue(view: SNSApplicantDataRadioGroupView, @Suppress("UNUSED_PARAMETER") field: FormField): String? = view.selectedItem?.value

    @JvmStatic
    fun getSelectedValues(view: SNSApplicantDataMutilselectFieldView, @Suppress("UNUSED_PARAMETER") field: FormField): List<String> =
        view.selectedItems.map { it.value }
}
