package com.ixrevan.sns.internal.ff

import com.ixrevan.sns.internal.core.domain.ServiceLocator

/** The backend's feature flags that the SDK's screens check, read from the running session's configuration. */
object FeatureFlags {
    /** The proof-of-residence step's old flow. */
    @JvmField
    val isOldPoa = Flag("oldPoa")

    /** Both sides of an identity document are never taken in one go. */
    @JvmField
    val disableSeamlessMode = Flag("disableSeamlessMode")

    /** The agreement's documents are not offered for a choice of country (DocumentSideValidator.isUploadAllowed). */
    @JvmField
    val documentSideFlag = Flag("documentSideFlag")

    /** A flag by its name in the configuration's `featureFlags`; off when unknown or no session runs. */
    class Flag(val name: String) {
        fun isEnabled(): Boolean {
            val repository = ServiceLocator.component?.dynamicRepository ?: return false
            return repository.isInitialized() && repository.value.isFeatureEnabled(name)
        }
    }
}
