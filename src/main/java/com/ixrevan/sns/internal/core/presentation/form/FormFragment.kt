package com.ixrevan.sns.internal.core.presentation.form

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.form.FormItemListener
import com.ixrevan.sns.core.presentation.form.viewadapter.FormItemAdapter
import com.ixrevan.sns.internal.core.common.CompletionResultSuccess
import com.ixrevan.sns.internal.core.common.collectWithLifecycle
import com.ixrevan.sns.internal.core.domain.serviceLocator
import com.ixrevan.sns.internal.core.presentation.form.model.FormAction
import com.ixrevan.sns.internal.core.presentation.form.model.FormField

/**
 * A form: the items of the page on show of its view model's state, in a list. What the user types,
 * ticks and picks goes to the view model as the field's value. The view model is its parent
 * screen's ([FormViewModelOwner]).
 */
open class FormFragment : Fragment() {

    open val formViewModel: FormViewModel
        get() = (parentFragment as FormViewModelOwner).formViewModel

    /** The list of the form's items; null while there is no view. */
    val list: RecyclerView?
        get() = view as RecyclerView?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.sns_list
            layoutManager = LinearLayoutManager(inflater.context)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = formViewModel
        val adapter = FormItemAdapter(viewModel)
        adapter.bindingState = object : FormItemListener() {
            override fun onValueChanged(field: FormField, value: String?) {
                if (!isBinding) viewModel.onFieldValueChanged(field, value)
            }

            override fun onValuesChanged(field: FormField, values: List<String>?) {
                if (!isBinding) viewModel.onFieldValuesChanged(field, values)
            }

            override fun onLinkClick(field: FormField, link: String) = open(link)

            override fun onTitleClick(field: FormField) = viewModel.onItemTitleClick(field)

            override fun onActionClick(url: String?) {
                url?.let { open(it) }
            }

            override fun onFormAction(action: FormAction) = viewModel.onFormAction(action)

            override fun onPickFile(field: FormField, anchor: View?) {}

            override fun onDeleteFile(field: FormField, fileId: String) {
                viewModel.onFieldValuesChanged(field, viewModel.values(field).orEmpty() - fileId)
            }
        }
        (view as RecyclerView).adapter = adapter
        collectWithLifecycle(viewModel.formState, viewLifecycleOwner) { state ->
            adapter.setItems(state?.page?.items.orEmpty())
        }
    }

    private fun open(link: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}

/**
 * A step's screen around a form: its [title] and [subtitle], the form ([FormFragment], in
 * sns_container) and the primary [button]; [finishStep] tells the navigator that the step is done.
 */
abstract class FormScreenFragment : BaseViewModel2(), FormViewModelOwner {
    override fun getViewModel(): BaseViewModel = formViewModel as BaseViewModel

    override fun getLogTag(): String = javaClass.simpleName

    protected lateinit var title: TextView
    protected lateinit var subtitle: TextView
    protected lateinit var button: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { id = R.id.sns_title })
            addView(TextView(context).apply { id = R.id.sns_subtitle })
            addView(FrameLayout(context).apply { id = R.id.sns_container }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply { id = R.id.sns_primary_button })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.sns_container, FormFragment()).commitNow()
        }
        title = view.findViewById(R.id.sns_title)!!
        subtitle = view.findViewById(R.id.sns_subtitle)!!
        button = view.findViewById(R.id.sns_primary_button)!!
    }

    protected fun finishStep() {
        serviceLocator.completions.tryEmit(CompletionResultSuccess(SNSCompletionResult.SuccessTermination))
    }
}
