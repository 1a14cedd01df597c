package com.ixrevan.sns.internal.features.presentation.intro

import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.BaseViewModel2

/**
 * The instructions screen that ScreenFragment2 shows for an Instructions screen. Minimal: the
 * instructions themselves come with the SDK's main navigator (pending/.../intro); no step of this
 * program shows it yet (the backend stand-in's configuration has no instructions screens).
 */
class IntroFragment : BaseViewModel2() {
    private val viewModel: IntroPlaceholderViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getLogTag(): String = "IntroFragment"

    class IntroPlaceholderViewModel : BaseViewModel()
}
