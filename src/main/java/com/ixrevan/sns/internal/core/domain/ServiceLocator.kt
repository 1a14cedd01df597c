package com.ixrevan.sns.internal.core.domain

import androidx.fragment.app.Fragment

/** Holds the running SDK session's [DomainComponent]; null when no SDK is running. */
object ServiceLocator {
    @JvmStatic
    @Volatile
    var component: DomainComponent? = null
}

/** The service locator that a screen reads its repositories from. */
val Fragment.serviceLocator: DomainComponent
    get() = checkNotNull(ServiceLocator.component) { "The SDK is not running" }
