package unnamed;

import androidx.camera.core.impl.CameraInfoInternal;

public final class SupportedSizesHolder {
    public final CameraInfoInternal source;

    public SupportedSizesHolder(CameraInfoInternal source) {
        this.source = source;
    }
}
