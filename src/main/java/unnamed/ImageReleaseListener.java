/*
 * Closes the held CameraX ImageProxy whenever the ImageWriter it is registered with reports an
 * image released back to it.
 */
package unnamed;

import android.media.ImageWriter;

import androidx.camera.core.ImageProxy;

public final class ImageReleaseListener implements ImageWriter.OnImageReleasedListener {
   public final ImageProxy imageProxy;

   public ImageReleaseListener(ImageProxy imageProxy) {
      this.imageProxy = imageProxy;
   }

   @Override
   public final void onImageReleased(ImageWriter writer) {
      this.imageProxy.close();
   }
}
