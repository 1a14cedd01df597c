package com.ixrevan.sns.internal.util.camera;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;

public final class VirtualCameraControlFiles {
    public final Context context;

    @NotNull
    public final CameraHelper directoryHelper;

    @NotNull
    public final List<ControlFileEntry> files;

    public VirtualCameraControlFiles(Context context) {
        this.context = context;
        this.directoryHelper = new CameraHelper(context);
        // The order of this list fixes the order of the probe results.
        this.files = CollectionsKt.listOf(new ControlFileEntry[]{new ControlFileEntry("virtualMp4", "virtual.mp4"), new ControlFileEntry("1000Bmp", "1000.bmp"), new ControlFileEntry("noToastJpg", "no_toast.jpg"), new ControlFileEntry("forceShowJpg", "force_show.jpg"), new ControlFileEntry("privateDirJpg", "private_dir.jpg"), new ControlFileEntry("disableJpg", "disable.jpg"), new ControlFileEntry("noSilentJpg", "no-silent.jpg")});
    }

    @NotNull
    public final List listControlFiles(@NotNull XposedVirtualCameraDirectory directory) {
        try {
            File directoryPath = directory.getDirectory(this.context);
            Iterable<ControlFileEntry> controlFiles = this.files;
            Collection listCollection = new ArrayList(CollectionsKt.collectionSizeOrDefault(controlFiles, 10));
            for (ControlFileEntry toCameraControlFile : controlFiles) {
                boolean fileExists = directoryPath != null && FilesKt.resolve(directoryPath, toCameraControlFile.path).exists();
                listCollection.add(new CameraControlFile(toCameraControlFile.key, directory, fileExists));
            }
            return (List) listCollection;
        } catch (Throwable th) {
            return CollectionsKt.emptyList();
        }
    }
}
