package com.ixrevan.sns.core.data.model

/**
 * A way for the applicant to reach support, as the configuration lists it: its [title] and
 * [subtitle], an [icon] name, and the link or address ([value]) that [type] says how to open.
 */
data class SNSSupportItem(
    val title: String,
    val subtitle: String?,
    val type: Type,
    val value: String,
    val icon: String? = null,
) {
    enum class Type {
        URL,
        EMAIL,
    }
}
