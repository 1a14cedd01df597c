package com.ixrevan.sns.core.widget.pincode

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A field for a one-time code of [getItemCount] digits; once all are typed it calls its
 * [OnTextCompleteListener].
 */
open class SNSPinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /** Told the code once all its digits are typed; true when it took the code. */
    fun interface OnTextCompleteListener {
        fun onTextComplete(text: String): Boolean
    }

    private var itemCount = 6
    private var listener: OnTextCompleteListener? = null
    private var hasError = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(itemCount))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                if (text.length == itemCount) listener?.onTextComplete(text)
            }
        })
    }

    fun getItemCount(): Int = itemCount

    /** The number of digits of the code. */
    fun setItemCount(count: Int) {
        itemCount = count
        filters = arrayOf(InputFilter.LengthFilter(count))
    }

    fun setOnTextCompleteListener(listener: OnTextCompleteListener?) {
        this.listener = listener
    }

    /** Shows the field as wrong (true) or normal (false). */
    fun setError(error: Boolean) {
        hasError = error
        isActivated = error
    }

    fun isError(): Boolean = hasError
}
