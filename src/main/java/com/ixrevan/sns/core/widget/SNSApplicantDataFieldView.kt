package com.ixrevan.sns.core.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import com.ixrevan.sns.R
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView

/** A text field of a form; [onValueChanged] hears each text the user types. */
open class SNSApplicantDataFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SNSApplicantDataBaseFieldView(context, attrs) {

    protected val inputLayout = SNSTextInputLayout(context)

    private val input = SNSTextInputEditText(context).apply { id = R.id.sns_data_input }

    var onValueChanged: ((String) -> Unit)? = null

    init {
        inputLayout.addView(input)
        content.addView(inputLayout)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                onValueChanged?.invoke(s.toString())
            }
        })
    }

    override fun getEditText(): EditText = input

    override fun reset() {
        super.reset()
        onValueChanged = null
    }

    companion object {
        /** The view's text field. */
        @JvmStatic
        fun g(target: SNSApplicantDataFieldView): Any = target.getEditText()
    }
}
