package com.ixrevan.sns.internal.features.domain.ekyc

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/**
 * The eKYC side of the document selector, which its factory hands it: the configuration carries no
 * eKYC sources in this build (issue 14), so the selector offers document types only.
 */
class EkycUseCase

/** The eKYC sources of a country, from the configuration (see [EkycUseCase]). */
class EkycSourceUseCase(@Suppress("UNUSED_PARAMETER") dynamicRepository: DynamicRepository)
