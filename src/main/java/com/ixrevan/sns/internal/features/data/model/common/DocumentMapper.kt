package com.ixrevan.sns.internal.features.data.model.common

import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository

/** Reads a document type (idDocType) name, e.g. "UTILITY_BILL". */
object DocumentMapper {
    @JvmStatic
    fun parse(idDocType: String): IdDocTypeName = IdDocTypeName(idDocType)
}

/** A document type (idDocType), by its [value]. */
class IdDocTypeName(@JvmField val value: String) {
    /** Its name as the configuration's texts give it (`sns_idDocType_{value}`), else the type itself. */
    @Suppress("UNUSED_PARAMETER")
    fun title(strings: DynamicRepository, country: String?): String = strings.getString("sns_idDocType_$value") ?: value
}
