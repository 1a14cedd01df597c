package com.ixrevan.sns.internal.features.presentation.support

import android.content.Context
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.core.common.PreferencesHolder
import com.ixrevan.sns.internal.core.common.toSpanned
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.settings.SettingsRepository

/**
 * The support screen: its texts, the applicant's id (to copy) and the configuration's support
 * items, each with its icon and styled title and subtitle.
 */
internal class SupportViewModel(
    private val coreState: Context,
    private val settingsRepository: SettingsRepository,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
) : BaseViewModel(commonRepository, dynamicRepository) {

    override fun getDefaultState(): SupportViewState = SupportViewState(null, null, null, null, null, emptyList<SupportItem>())

    override suspend fun onPrepare() {
        val strings = getStrings()
        val items = settingsRepository.supportItems.map { item ->
            SupportItem(
                item,
                SNSStepState.INIT,
                item.icon?.let { PreferencesHolder.iconHandler.onResolveIcon(coreState, it) },
                toSpanned(item.title, coreState),
                item.subtitle?.let { toSpanned(it, coreState) },
            )
        }
        updateState {
            SupportViewState(
                strings.getString("sns_support_title"),
                strings.getString("sns_support_subtitle"),
                strings.getString("sns_support_info_title"),
                strings.getString("sns_support_action_copy"),
                commonRepository?.applicant?.value?.id,
                items,
            )
        }
    }
}
