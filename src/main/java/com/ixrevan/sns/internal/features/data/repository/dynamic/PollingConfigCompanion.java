/*
 * Builds the polling settings from the backend's configuration.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

public final class PollingConfigCompanion {
   /**
    * The backend gives the period in milliseconds; null keeps the defaults. A period under one
    * second polls every second.
    */
   public final PollingConfig fromIntervalMs(Long intervalMs) {
      if (intervalMs == null) {
         return new PollingConfig();
      }
      PollingConfig defaults = new PollingConfig();
      return new PollingConfig(Math.max(1L, intervalMs / 1000L), defaults.armedRefresh, defaults.waitForConnection, defaults.waitTimeoutMs, defaults.stopTimeoutMs);
   }
}
