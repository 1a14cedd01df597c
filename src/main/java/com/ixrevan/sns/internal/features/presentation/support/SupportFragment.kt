package com.ixrevan.sns.internal.features.presentation.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.model.SNSSupportItem
import com.ixrevan.sns.core.presentation.base.ViewModelFragment
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.CloseReason

/**
 * The support screen, opened over the current screen from the SDK's toolbar: the support items of
 * the configuration (tapping one opens its link or writes to its address) and the applicant's id,
 * which Copy puts on the clipboard. Back returns to the screen below.
 */
internal class SupportFragment : ViewModelFragment<ViewBinding, SupportViewState, SupportViewModel>() {

    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { OwnerProvider(FragmentValueProvider(this)).invoke() as ViewModelStoreOwner }

    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = ViewModelLazy(
        SupportViewModel::class,
        ViewModelStoreProvider(ownerLazy) as () -> ViewModelStore,
        { SupportViewModelFactory(serviceLocator) },
        CreationExtrasProvider(ownerLazy) as () -> CreationExtras,
    )

    override fun getViewModel(): SupportViewModel = viewModelLazy.value

    override fun getScreen(): Screen = Screen.SupportScreen

    override fun getLayoutId(): Int = R.layout.sns_fragment_support

    override fun handleState(state: SupportViewState, savedInstanceState: Bundle?) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.sns_title)!!.text = state.title
        view.findViewById<TextView>(R.id.sns_subtitle)!!.text = state.subtitle
        view.findViewById<TextView>(R.id.sns_support_info_title)!!.text = state.infoTitle
        view.findViewById<TextView>(R.id.sns_applicant_id)!!.text = state.applicantId
        view.findViewById<TextView>(R.id.sns_copy)!!.apply {
            text = state.copyAction
            setOnClickListener { copy(state.applicantId) }
        }
        val list = view.findViewById<LinearLayout>(R.id.sns_support_items)!!
        list.removeAllViews()
        for (row in state.supportItems) {
            val supportItem = row as SupportItem
            list.addView(TextView(requireContext()).apply {
                text = listOfNotNull(supportItem.title, supportItem.subtitle).joinToString("\n")
                setCompoundDrawablesWithIntrinsicBounds(supportItem.icon, null, null, null)
                setPadding(0, 24, 0, 24)
                setOnClickListener { open(supportItem.item) }
            })
        }
    }

    private fun copy(applicantId: CharSequence?) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("applicantId", applicantId))
    }

    private fun open(item: SNSSupportItem) {
        val intent = when (item.type) {
            SNSSupportItem.Type.URL -> Intent(Intent.ACTION_VIEW, Uri.parse(item.value))
            SNSSupportItem.Type.EMAIL -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + item.value))
        }
        startActivity(intent)
    }

    /** Back closes support and returns to the screen below it. */
    override fun onFinishCalled(closeReason: CloseReason): Boolean {
        parentFragmentManager.popBackStack()
        return false
    }

    companion object {
        const val TAG = "sns_support"
    }
}
