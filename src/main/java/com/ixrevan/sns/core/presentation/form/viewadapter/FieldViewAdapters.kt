package com.ixrevan.sns.core.presentation.form.viewadapter

import com.ixrevan.sns.core.presentation.form.ActionListener
import com.ixrevan.sns.core.presentation.form.ValueProvider
import com.ixrevan.sns.core.presentation.form.viewutils.PhoneFormatUtils
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataActionView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataCalendarFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDateTimeFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDescriptionView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMultipleCountrySelectionFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataPhoneFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSectionView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSubtitleView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTextAreaFieldView
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTitleView
import com.ixrevan.sns.core.widget.applicantData.SNSDividerView
import com.ixrevan.sns.core.widget.applicantData.SNSHiddenView
import com.ixrevan.sns.core.widget.applicantData.SNSIndentView
import com.ixrevan.sns.internal.core.presentation.form.model.FormAction
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.MultipleCountryFormField
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionCountryFormField

/*
 * The holders of FormItemAdapter's kinds that the base holder's bindField fills alone, and those
 * whose bindView passes the user's input on to the listener as the field's new value.
 */

/** Items that only show their label: title, subtitle, text, section, hidden, indent, divider. */
abstract class LabelViewAdapter(view: SNSApplicantDataBaseFieldView, listener: ActionListener?, valueProvider: ValueProvider) :
    BaseFormFieldAdapter(view, listener, valueProvider) {
    override fun bindView(view: SNSApplicantDataBaseFieldView, field: FormField, position: Int) {}
}

class TitleViewAdapter(view: SNSApplicantDataTitleView, listener: ActionListener?, valueProvider: ValueProvider) :
    LabelViewAdapter(view, listener, valueProvider)

class SubtitleViewAdapter(view: SNSApplicantDataSubtitleView, listener: ActionListener?, valueProvider: ValueProvider) :
    LabelViewAdapter(view, listener, valueProvider)

class DescriptionViewAdapter(view: SNSApplicantDataDescriptionView, listener: ActionListener?, valueProvider: ValueProvider) :
    LabelViewAdapter(view, listener, valueProvider)

class SectionViewAdapter(view: SNSApplicantDataSectionView, listener: ActionListener?, valueProvider: ValueProvider) :
    LabelViewAdapter(view, listener, valueProvider)

class HiddenViewAdapter(view: SNSHiddenView, listener: ActionListener?, valueProvider: ValueProvider) :
    LabelViewAdapter(view, listener, valueProvider)

class IndentViewAdapter(view: SNSIndentView, listener: ActionListener?, valueProvider: ValueProvider) :
    LabelViewAdapter(view, listener, valueProvider)

class DividerViewAdapter(view: SNSDividerView, listener: ActionListener?, valueProvider: ValueProvider) :
    LabelViewAdapter(view, listener, valueProvider)

/** A text field (one line, several, a date, a date and time): each text typed is the value. */
open class ApplicantDataFieldViewAdapter(view: SNSApplicantDataFieldView, private val listener: ActionListener?, valueProvider: ValueProvider) :
    BaseFormFieldAdapter(view, listener, valueProvider) {
    override fun bindView(view: SNSApplicantDataBaseFieldView, field: FormField, position: Int) {
        (view as SNSApplicantDataFieldView).onValueChanged = { listener?.onValueChanged(field, it) }
    }
}

class TextAreaFieldViewAdapter(view: SNSApplicantDataTextAreaFieldView, listener: ActionListener?, valueProvider: ValueProvider) :
    ApplicantDataFieldViewAdapter(view, listener, valueProvider)

class CalendarFieldViewAdapter(view: SNSApplicantDataCalendarFieldView, listener: ActionListener?, valueProvider: ValueProvider) :
    ApplicantDataFieldViewAdapter(view, listener, valueProvider)

class DateTimeFieldViewAdapter(view: SNSApplicantDataDateTimeFieldView, listener: ActionListener?, valueProvider: ValueProvider) :
    ApplicantDataFieldViewAdapter(view, listener, valueProvider)

/** A yes/no box: "true" or "false". */
class BoolFieldViewAdapter(view: SNSApplicantDataBoolFieldView, private val listener: ActionListener?, valueProvider: ValueProvider) :
    BaseFormFieldAdapter(view, listener, valueProvider) {
    override fun bindView(view: SNSApplicantDataBaseFieldView, field: FormField, position: Int) {
        (view as SNSApplicantDataBoolFieldView).onCheckedChanged = { listener?.onValueChanged(field, it.toString()) }
    }
}

/** A phone number: its digits with a "+". */
class PhoneFieldViewAdapter(view: SNSApplicantDataPhoneFieldView, private val listener: ActionListener?, valueProvider: ValueProvider) :
    BaseFormFieldAdapter(view, listener, valueProvider) {
    override fun bindView(view: SNSApplicantDataBaseFieldView, field: FormField, position: Int) {
        val phoneView = view as SNSApplicantDataPhoneFieldView
        phoneView.onValueChanged = { listener?.onValueChanged(field, PhoneFormatUtils.getViewPhoneNumber(phoneView)) }
    }
}

/** A country: the code of the one picked. */
class CountrySelectionFieldViewAdapter(
    view: SNSApplicantDataSelectionCountryFieldView,
    private val listener: ActionListener?,
    valueProvider: ValueProvider,
) : BaseFormFieldAdapter(view, listener, valueProvider) {
    override fun bindView(view: SNSApplicantDataBaseFieldView, field: FormField, position: Int) {
        val countryView = view as SNSApplicantDataSelectionCountryFieldView
        countryView.setCountries((field as SelectionCountryFormField).countryNames)
        countryView.onCountrySelected = { listener?.onValueChanged(field, it.code) }
    }
}

/** Several countries: the codes of those picked. */
class MultipleCountrySelectionFieldViewAdapter(
    view: SNSApplicantDataMultipleCountrySelectionFieldView,
    private val listener: ActionListener?,
    valueProvider: ValueProvider,
) : BaseFormFieldAdapter(view, listener, valueProvider) {
    override fun bindView(view: SNSApplicantDataBaseFieldView, field: FormField, position: Int) {
        val countriesView = view as SNSApplicantDataMultipleCountrySelectionFieldView
        countriesView.setCountries((field as MultipleCountryFormField).countryNames)
        countriesView.onCountriesSelected = { listener?.onValuesChanged(field, it.map { country -> country.code }) }
    }
}

/** A form's button: the listener hears the action. */
class ActionViewAdapter(view: SNSApplicantDataActionView, private val listener: ActionListener?, valueProvider: ValueProvider) :
    BaseFormFieldAdapter(view, listener, valueProvider) {
    override fun bindView(view: SNSApplicantDataBaseFieldView, field: FormField, position: Int) {
        val action = field as FormAction
        (view as SNSApplicantDataActionView).setDangerous(action.type == FormAction.Type.DANGEROUS)
        view.setOnActionClick { listener?.onFormAction(action) }
    }
}
