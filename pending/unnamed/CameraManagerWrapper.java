/*
 * Opens cameras and reads their characteristics through the platform camera manager held by the
 * base class, with device state delivered to a callback on the given executor. Both calls convert
 * the platform's checked CameraAccessException into CameraAccessFailure, so callers deal with a
 * single failure type.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

public class CameraManagerWrapper extends CameraManagerBase {

  public CameraManagerWrapper(Context context, CameraThreadSettings threadConfig) {
    super(context, threadConfig);
  }

  @Override
  public final void openCamera(
      String cameraId,
      Executor executor,
      CameraDevice.StateCallback callback)
      throws CameraAccessFailure {
    // The outcome of opening arrives later through the callback, not as a return value; only the
    // immediate access error is converted here.
    try {
      ((CameraManager) cameraManager).openCamera(cameraId, executor, callback);
    } catch (CameraAccessException e) {
      throw new CameraAccessFailure(e);
    }
  }

  @Override
  public final CameraCharacteristics getCameraCharacteristics(String cameraId)
      throws CameraAccessFailure {
    try {
      return ((CameraManager) cameraManager).getCameraCharacteristics(cameraId);
    } catch (CameraAccessException e) {
      throw new CameraAccessFailure(e);
    }
  }
}
