package com.ixrevan.sns.internal.features.data.repository.common;

/** The data that the SDK's screens and use cases share. */
public class CommonRepository {
}
