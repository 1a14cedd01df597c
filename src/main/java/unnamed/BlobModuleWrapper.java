/*
 * Holds a React Native BlobModule so it can be passed wherever a BlobHandler is expected; it adds
 * no behavior of its own.
 */
package unnamed;

import com.facebook.react.modules.blob.BlobModule;

public final class BlobModuleWrapper implements BlobHandler {
    public final BlobModule blobModule;

    public BlobModuleWrapper(BlobModule blobModule) {
        this.blobModule = blobModule;
    }
}
