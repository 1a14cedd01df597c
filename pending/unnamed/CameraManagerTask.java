/*
 * Runs one of four camera manager actions, chosen by the opcode fixed in the constructor, so one
 * Runnable type can be posted for each job. Opcode 0 shuts down the manager's executor under its
 * lock, giving queued work two seconds before forcing it. Opcode 1 calls resume and opcode 2 calls
 * updateState(0). Any other value detaches the analyzer, stops the scan decoder and clears the
 * scanning fields while keeping the executor.
 */
package unnamed;

import android.util.Log;

import androidx.camera.core.ImageAnalysis;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class CameraManagerTask implements Runnable {
   public final int opcode;
   public final CameraManager2 manager;

   public CameraManagerTask(CameraManager2 camera2, int opcode) {
      this.opcode = opcode;
      this.manager = camera2;
   }

   @Override
   public void run() {
      int opcode = this.opcode;
      final CameraManager2 manager = this.manager;

      switch (opcode) {
         case 0:
            ReentrantLock lock = manager.lock;
            lock.lock();

            try {
               // If the executor is already shut down this block is skipped, so a second release
               // returns at once without waiting.
               if (!manager.executor.isShutdown()) {
                  manager.executor.shutdown();

                  try {
                     if (!manager.executor.awaitTermination(2L, TimeUnit.SECONDS)) {
                        manager.executor.shutdownNow();
                        Log.w("CameraManager", "\u26a0\ufe0f Executor forced shutdown");
                     }
                  } catch (InterruptedException e) {
                     // When interrupted while waiting, the executor is forced to stop and the
                     // interrupt flag is restored so the calling thread still reports it.
                     manager.executor.shutdownNow();
                     Thread.currentThread().interrupt();
                  }
               }
            } finally {
               lock.unlock();
            }

            Log.d("CameraManager", "\u2705 Camera fully released (including executor)");
            break;
         case 1:
            manager.resume();
            break;
         case 2:
            manager.updateState(0);
            break;

         // Reached by any opcode other than 0, 1 and 2, for example 3. An exception here is
         // logged, not thrown, and the fields after the failing step stay set.
         default:
            try {
               ImageAnalysis imageAnalysis = manager.imageAnalysis;
               if (imageAnalysis != null) {
                  imageAnalysis.clearAnalyzer();
               }

               ScanSession session = manager.scanSession;
               if (session != null) {
                  session.decoder.stop();
               }

               manager.analyzer = null;
               manager.imageAnalysis = null;
               manager.resultCallback = null;
               Log.d("CameraManager", "\u2705 Scanning stopped successfully (executor kept alive for reuse)");
            } catch (Exception e) {
               Log.e("CameraManager", "Error stopping scanning on main thread: " + e.getMessage(), e);
            }
      }

   }
}
