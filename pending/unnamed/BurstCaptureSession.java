/*
 * Routes burst, repeating-burst and single repeating capture calls straight to the platform camera
 * session's executor-based methods, and returns the sequence id the platform gives back. The
 * wrapped session comes from the base class field, which must hold a CameraCaptureSession.
 * MultiHolder builds this class only on Android P and newer, passing a null handler because
 * callbacks run on the supplied executor.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

public final class BurstCaptureSession extends CaptureSessionWrapper {

  public BurstCaptureSession(CameraCaptureSession session, SessionHandler handler) {
    super(session, handler);
  }

  @Override
  public final int captureBurst(
      List requests,
      Executor executor,
      CameraCaptureSession.CaptureCallback listener)
      throws CameraAccessException {
    // Failures reach the caller as the platform's CameraAccessException, without being wrapped.
    return ((CameraCaptureSession) session).captureBurstRequests(
        requests,
        executor,
        listener
    );
  }

  @Override
  public final int setRepeatingBurst(
      List requests,
      Executor executor,
      CameraCaptureSession.CaptureCallback listener)
      throws CameraAccessException {
    return ((CameraCaptureSession) session).setRepeatingBurstRequests(
        requests,
        executor,
        listener
    );
  }

  @Override
  public final int setSingleRepeatingRequest(
      CaptureRequest request,
      Executor executor,
      CameraCaptureSession.CaptureCallback listener
  ) throws CameraAccessException {
    return ((CameraCaptureSession) session).setSingleRepeatingRequest(
        request,
        executor,
        listener
    );
  }


}
