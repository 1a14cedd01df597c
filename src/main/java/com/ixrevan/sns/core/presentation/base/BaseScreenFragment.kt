package com.ixrevan.sns.core.presentation.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.AppListener

/**
 * A screen whose view model builds its state from flows ([BaseScreenViewModel]): the view model,
 * the analytics [screen] and the step [idDocSetType] are properties of the screen, the host
 * activity is its [appListener], and other screens open over it through [navigateTo].
 */
abstract class BaseScreenFragment<V : ViewBinding, S : UiState, VM : BaseScreenViewModel> : ViewModelFragment<V, S, VM>() {

    internal abstract val viewModel: VM

    internal abstract val screen: Screen

    internal open val idDocSetType: String? = null

    final override fun getViewModel(): VM = viewModel

    final override fun getScreen(): Screen = screen

    final override fun getIdDocSetType(): String? = idDocSetType

    /** The SDK's activity, which opens photos, previews and instructions; null while detached. */
    val appListener: AppListener?
        get() = activity as? AppListener

    /** Shows [fragment] over this screen; back returns here. */
    fun navigateTo(fragment: Fragment, tag: String) {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.sns_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /** Closes this screen when it was opened over another ([navigateTo]); a step's screen ends its step as it is. */
    fun close() {
        val manager = parentFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack()
    }
}

/** Opens this screen for a result: [ViewModelFragment.setResult] delivers to [requestKey]. */
fun <T : Fragment> T.forResult(requestKey: String): T = apply {
    arguments = (arguments ?: Bundle()).apply { putString(ViewModelFragment.ARG_REQUEST_KEY, requestKey) }
}
