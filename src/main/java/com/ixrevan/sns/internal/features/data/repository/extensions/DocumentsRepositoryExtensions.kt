package com.ixrevan.sns.internal.features.data.repository.extensions

import android.content.Context

/** What the screens' texts are built with: the application's context (for styled text). */
open class DocumentsRepositoryExtensions(@JvmField val context: Context?)
