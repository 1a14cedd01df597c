package com.ixrevan.sns.internal.core.presentation.screen.base

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.ixrevan.sns.core.presentation.base.BaseViewModel2
import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel
import com.ixrevan.sns.core.presentation.base.UiState
import com.ixrevan.sns.core.presentation.base.ViewModelFragment
import com.ixrevan.sns.internal.core.common.CloseReason
import com.ixrevan.sns.internal.core.common.UserClose
import com.ixrevan.sns.internal.core.presentation.screen.navigation.EmailScreen
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Instructions
import com.ixrevan.sns.internal.core.presentation.screen.navigation.CodeInput
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Destination
import com.ixrevan.sns.internal.core.presentation.screen.navigation.PhoneScreen
import com.ixrevan.sns.internal.core.presentation.screen.navigation.Screen2
import com.ixrevan.sns.internal.features.presentation.intro.IntroScreen
import com.ixrevan.sns.internal.features.presentation.verification2.code.VerificationCodeFragment
import com.ixrevan.sns.internal.features.presentation.verification2.email.EmailFragment
import com.ixrevan.sns.internal.features.presentation.verification2.phone.PhoneVerificationFragment
import com.ixrevan.sns.internal.features.presentation.verification2.status.VerificationResultFragment
import com.ixrevan.sns.internal.log.LogHolder
import com.ixrevan.sns.internal.log.logTagOf
import androidx.viewbinding.ViewBinding

/**
 * Base [ViewModelFragment] that renders the screen stack of its state inside a child
 * fragment container, reconciling it with the child [FragmentManager] back stack on
 * every success state.
 */
abstract class ScreenFragment2<
    TViewBinding : ViewBinding,
    TViewState,
    TViewModel : BaseScreenViewModel
> : ViewModelFragment<TViewBinding, TViewState, TViewModel>() where TViewState : ViewState {

    abstract val containerId: Int

    /**
     * Synchronizes the child fragment manager back stack with [screens]. The first screen is
     * the root of the container and the back stack entries are compared with the screens after
     * it: the longest matching prefix is kept, the trailing entries are popped, and the missing
     * screens are mounted with [FragmentTransaction.replace] followed by
     * [FragmentTransaction.addToBackStack].
     */
    fun syncBackstack(screens: List<Screen2>) {
        // An empty stack leaves the fragments untouched. EmptyFilteringCollector turns such states
        // into EmptyScreenState.
        if (screens.isEmpty()) return
        val nextContainerId = containerId
        val fm = childFragmentManager
        val tags = screens.map(::tagOf)
        val backStack = (0 until fm.backStackEntryCount).map {
            fm.getBackStackEntryAt(it).name
        }

        // Find the longest common prefix between the back stack and the intended screens after
        // the root. Anything past that prefix needs to be popped or pushed.
        var commonSize = 0
        // Example: tags [A, B, C, D] with back stack [B, X] compares (B, B) and (X, C), so
        // commonSize is 1. X is popped, then C and D are pushed.
        backStack.zip(tags.drop(1)).takeWhile { it.first == it.second }.let {
            commonSize = it.size
        }
        LogHolder.logger.v(
            logTagOf(this),
            "syncFragmentBackstack: screens=$screens, backstack=$backStack, common=$commonSize"
        )

        if (fm.backStackEntryCount > commonSize) {
            if (commonSize == 0) {
                // With nothing in common, every entry is popped, the first one included.
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                // Flag 0 keeps the named entry and pops only the entries above it.
                fm.popBackStack(backStack[commonSize - 1], 0)
            }
        }
        // The root is checked only when the back stack was cleared. It is replaced only if its tag
        // differs, so an unchanged root fragment is kept.
        if (commonSize == 0) {
            val topScreenTag = tags.first()
            fm.executePendingTransactions()
            val top = fm.findFragmentById(nextContainerId)
            if (top?.tag != topScreenTag) {
                fm.beginTransaction()
                    .replace(nextContainerId, createScreen(screens.first()), topScreenTag)
                    .commit()
            }
        }
        // screens[0] is the root, so screen i sits at back stack position i - 1. Pushing starts
        // just past the kept prefix.
        for (i in commonSize + 1 until screens.size) {
            fm.beginTransaction()
                .replace(nextContainerId, createScreen(screens[i]), tags[i])
                .addToBackStack(tags[i])
                .commitAllowingStateLoss()
            // Runs the queued pop, the root replace and this push at once, so the next loop pass
            // and the next sync see the updated stack.
            fm.executePendingTransactions()
        }
    }

    // Assumes every success state is a ViewState. Any other state throws ClassCastException
    // here.
    final override fun handleSuccessState(state: TViewState, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        syncBackstack((state as ViewState).screenStack as List<Screen2>)
    }

    final override fun onFinishCalled(closeReason: CloseReason): Boolean {
        if (closeReason == UserClose) {
            // The visible child screen may veto the close.
            val visibleScreen = childFragmentManager.findFragmentById(containerId)
            // Only a user close is offered to the child, and only while the child is added. Any
            // other reason skips straight to the base handling.
            if (visibleScreen is BaseViewModel2 && visibleScreen.isAdded) {
                if (!visibleScreen.onFinishCalled(closeReason)) {
                    return false
                }
            }
        }
        return super.onFinishCalled(closeReason)
    }

    companion object {
        fun tagOf(screen: Screen2): String {
            // Screens with equal class name and hashCode get the same tag, so a sync keeps their
            // fragment instead of recreating it.
            return "${screen::class.simpleName}_${screen.hashCode()}"
        }

        /**
         * [Screen2] → fragment factory covering the built-in screens.
         */
        fun createScreen(screen: Screen2): BaseViewModel2 = when (screen) {
            EmailScreen -> EmailFragment()
            PhoneScreen -> PhoneVerificationFragment()
            is CodeInput ->
                VerificationCodeFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("otp_screen", screen)
                    }
                }
            is Destination ->
                VerificationResultFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("result_screen", screen)
                    }
                }
            is Instructions ->
                IntroScreen().apply {
                    arguments = Bundle().apply {
                        putString("sns_param_step", screen.step)
                        putString("sns_param_scene", screen.scene)
                        putString("sns_param_document_type", screen.documentType)
                        putString("sns_param_country_code", screen.countryCode)
                    }
                }
            else -> error("No fragment for screen $screen")
        }
    }
}
