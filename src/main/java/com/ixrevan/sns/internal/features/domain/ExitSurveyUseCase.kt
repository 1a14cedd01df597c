package com.ixrevan.sns.internal.features.domain

import com.ixrevan.sns.internal.core.domain.DomainComponent

/** Sends the exit survey's answer: the reasons the user picked. */
class ExitSurveyUseCase(private val domain: DomainComponent) {
    suspend fun submit(reasons: List<String>): List<String> = domain.applicantRepository.value.submitExitSurvey(reasons)
}
