package com.ixrevan.sns.internal.features.presentation.main

import java.io.Closeable

/**
 * Holds the optional fraud-prevention module's session while the SDK runs. The module is not in
 * this build, so [sdk] stays null unless one is attached.
 */
class FishermanManager {
    @Volatile
    var sdk: Closeable? = null
}
