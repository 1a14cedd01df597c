package com.ixrevan.sns.internal.core.common

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** The Parcelable under [key] when it is a [clazz], else [default]. */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>, default: T?): T? =
    @Suppress("DEPRECATION")
    getParcelable<Parcelable>(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null } ?: default

object BundleUtils {
    /** The same as [getParcelableCompat]. */
    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, clazz: Class<T>, default: T?): T? =
        bundle.getParcelableCompat(key, clazz, default)

    /** The Serializable under [key] when it is a [clazz], else [default]. */
    @JvmStatic
    fun <T> getSerializableCompat(bundle: Bundle, key: String, clazz: Class<*>, default: T?): T? {
        @Suppress("DEPRECATION")
        val value: Serializable? = bundle.getSerializable(key)
        @Suppress("UNCHECKED_CAST")
        return if (value != null && clazz.isInstance(value)) value as T else default
    }
}

/** The value under [key] when it is a [clazz] (a Serializable or a Parcelable), else [default]. */
fun <T> Bundle.getSerializableCompat(key: String, clazz: Class<T>, default: T?): T? =
    @Suppress("DEPRECATION")
    get(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null } ?: default
