/*
 * Defines the steps of the proof-of-address flow; only document upload exists.
 */
package com.ixrevan.sns.internal.features.presentation.poa

enum class Step {
    DOC_UPLOAD
}
