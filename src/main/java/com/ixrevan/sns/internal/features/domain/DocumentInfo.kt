package com.ixrevan.sns.internal.features.domain

/** What is known of the step's document: its id info, flag and country (the first of [Country]'s values given). */
class DocumentInfo(@JvmField val idInfo: String?, @JvmField val flag: String?, @JvmField val country: Country) {
    class Country(@JvmField val primary: String?, @JvmField val secondary: String?, @JvmField val fallback: String?)
}
