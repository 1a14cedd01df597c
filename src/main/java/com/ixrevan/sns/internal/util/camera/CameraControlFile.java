package com.ixrevan.sns.internal.util.camera;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of one probe: whether a named control file exists in a given virtual camera directory.
 */
public final class CameraControlFile {

    public final String fileKey;

    @NotNull
    public final XposedVirtualCameraDirectory directory;
    public final boolean exists;

    public CameraControlFile(String fileKey, @NotNull XposedVirtualCameraDirectory directory, boolean exists) {
        this.fileKey = fileKey;
        this.directory = directory;
        this.exists = exists;
    }

    @Nullable
    public final Pair<String, String> toKeyValue() {
        String dirSuffix;
        switch (this.directory) {
            case INTERNAL:
                dirSuffix = "internal";
                break;
            case EXTERNAL:
                dirSuffix = "external";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        String obj = "xposed_virtual_camera_" + dirSuffix + '_' + this.fileKey;
        String suffix = String.valueOf(this.exists);
        return new Pair<>(obj, suffix);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraControlFile)) {
            return false;
        }
        CameraControlFile file = (CameraControlFile) obj;
        if (!Intrinsics.areEqual(this.fileKey, file.fileKey)) {
            return false;
        }
        if (this.directory != file.directory) {
            return false;
        }
        return this.exists == file.exists;
    }

    public int hashCode() {
        // Uses the same three fields as equals. A null fileKey throws here.
        return Boolean.hashCode(this.exists) + ((this.directory.hashCode() + (this.fileKey.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ControlFile(fileKey=");
        builder.append(this.fileKey);
        builder.append(", directory=");
        builder.append(this.directory);
        builder.append(", exists=");
        builder.append(this.exists);
        builder.append(')');
        return builder.toString();
    }
}
