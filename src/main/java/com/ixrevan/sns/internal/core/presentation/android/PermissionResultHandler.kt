package com.ixrevan.sns.internal.core.presentation.android

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A screen's system file picker for the types [permissions] (MIME types, e.g. image/png): registered
 * under [requestKey] while the screen exists, it hands each picked file's Uri to [callback] with
 * [defaultMimeType]. One pick runs at a time; [lastRequestId] names it, and the screen keeps it
 * across recreation.
 */
class PermissionResultHandler(
    private val activityResultRegistry: ActivityResultRegistry,
    private val requestKey: String,
    private val permissions: Array<String>,
    private val callback: (String?, Uri?) -> Unit,
    private val defaultMimeType: String,
) : DefaultLifecycleObserver {

    var lastRequestId: String? = null

    private var launcher: ActivityResultLauncher<Array<String>>? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(owner: LifecycleOwner) {
        launcher = activityResultRegistry.register(requestKey, owner, ActivityResultContracts.OpenDocument(), ResultCallback(this, 0) as ActivityResultCallback<Uri?>)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        launcher?.unregister()
        launcher = null
    }

    /** Opens the picker for the pick [requestId]; false when another pick runs or the screen is gone. */
    fun tryLaunch(requestId: String): Boolean {
        val picker = launcher ?: return false
        if (lastRequestId != null) return false
        lastRequestId = requestId
        picker.launch(permissions)
        return true
    }

    companion object {
        /** The pick ended: the file's [uri], or null when the user picked none. */
        @JvmStatic
        fun onUriSelected(handler: PermissionResultHandler, uri: Uri?) {
            handler.lastRequestId = null
            handler.callback(handler.defaultMimeType, uri)
        }

        /** The same for a pick of several files: each goes to the callback. */
        @JvmStatic
        fun onUrisSelected(handler: PermissionResultHandler, uris: List<Uri>) {
            handler.lastRequestId = null
            uris.forEach { handler.callback(handler.defaultMimeType, it) }
        }
    }
}
