package com.ixrevan.sns.core.presentation.form

import androidx.core.os.bundleOf
import com.ixrevan.sns.internal.core.presentation.form.FormFragment

/** The exit survey's form: the reasons to choose from, of the survey screen's view model. */
class ExitSurveyFormFragment : FormFragment() {
    companion object {
        /** The form [type] ("ExitSurvey") of the step [idDocSetType]. */
        @JvmStatic
        fun create(type: String, idDocSetType: String): ExitSurveyFormFragment = ExitSurveyFormFragment().apply {
            arguments = bundleOf("form_type" to type, "doc_set_type" to idDocSetType)
        }
    }
}
