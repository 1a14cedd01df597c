package com.ixrevan.sns.internal.features.domain.mrtd

import com.ixrevan.sns.internal.core.domain.DomainComponent

/**
 * The chip-reading (MRTD) settings of a document screen, made from the SDK's [component] and
 * handed to the photo preview's view model; no screen in the build reads anything from them.
 */
class MrtdSettings(@JvmField val component: DomainComponent)
