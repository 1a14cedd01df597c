package com.ixrevan.sns.internal.features.data.model.geo

/** A location fix: its coordinates, accuracy in metres, and whether a mock provider gave it. */
data class GeoLocation(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val accuracy: Float,
    @JvmField val isMock: Boolean,
)
