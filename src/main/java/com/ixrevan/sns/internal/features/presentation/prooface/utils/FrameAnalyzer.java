/*
 * Releases camera frames at a limited rate. analyze passes the callback a function that closes the
 * frame, wrapped by throttle so the close happens no sooner than the detector's frame interval
 * after analyze was called. Delayed closes are posted to a handler on the main looper and run on
 * the main thread. If the callback throws, the error is logged and the frame is closed at once.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.camera.core.ImageProxy;

import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector;
import com.ixrevan.sns.internal.features.presentation.prooface.FaceDetectorConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FrameAnalyzer {
   public final FaceDetectorConfig analyzerConfig;
   public final FaceDetector detector;
   public final Handler mainHandler;

   public FrameAnalyzer(FaceDetector detector, FaceDetectorConfig analyzerConfig) {
      this.detector = detector;
      this.analyzerConfig = analyzerConfig;
      this.mainHandler = new Handler(Looper.getMainLooper());
   }

   public final Function0 throttle(long interval, Function0 action) {
      // The clock starts when throttle is called, not when the returned function later runs.
      long startTime = SystemClock.elapsedRealtime();
      return () -> runThrottled(startTime, interval, action, this);
   }

   public final void analyze(ImageProxy proxy, Function1 callback) {
      try {
         callback.invoke(this.throttle(this.detector.frameInterval, () -> closeProxy(proxy)));
      } catch (Throwable e) {
         this.analyzerConfig.logger.log(e);
         proxy.close();
      }

   }

   public static final Unit closeProxy(ImageProxy proxy) {
      proxy.close();
      return Unit.INSTANCE;
   }

   // Runs the action at once if the interval has passed since startTime, otherwise posts it for the remaining time.
   public static final Unit runThrottled(long startTime, long interval, Function0 action, FrameAnalyzer analyzer) {
      long elapsed = SystemClock.elapsedRealtime() - startTime;
      if (elapsed >= interval) {
         action.invoke();
      } else {
         // Example: with a 300 ms interval, a call 120 ms after startTime posts the action with a
         // 180 ms delay, while a call at 300 ms or later runs it on the calling thread.
         analyzer.mainHandler.postDelayed(() -> invokeAction(action), interval - elapsed);
      }
      return Unit.INSTANCE;
   }

   public static final void invokeAction(Function0 action) {
      action.invoke();
   }
}
