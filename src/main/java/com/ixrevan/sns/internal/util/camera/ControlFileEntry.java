package com.ixrevan.sns.internal.util.camera;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a report key with the file name looked up inside a directory.
 */
public final class ControlFileEntry {

    public final String key;
    public final String path;

    public ControlFileEntry(String key, String path) {
        this.key = key;
        this.path = path;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControlFileEntry)) {
            return false;
        }
        ControlFileEntry entry = (ControlFileEntry) obj;
        if (!Intrinsics.areEqual(this.key, entry.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, entry.path)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null key or path throws a NullPointerException here.
        return this.path.hashCode() + (this.key.hashCode() * 31);
    }

    public String toString() {
        return "ControlFile(key=" + this.key + ", path=" + this.path + ")";
    }
}
