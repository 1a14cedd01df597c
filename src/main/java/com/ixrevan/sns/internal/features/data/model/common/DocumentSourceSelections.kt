@file:JvmName("DocumentSourceSelections")

package com.ixrevan.sns.internal.features.data.model.common

/** Whether the configuration [selection] asks for one agreement only; the backend's configuration says nothing of it (null). */
fun isSingleSided(selection: DocumentSourceSelection?): Boolean? = null
