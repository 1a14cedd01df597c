/*
 * Immutable settings for periodic applicant polling, with value equality. The defaults are a
 * 120-second period, armed refresh off, waiting for a connection on, a 3000 ms wait timeout and a
 * 5000 ms stop timeout.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

public final class PollingConfig {
   public static final PollingConfigCompanion Companion = new PollingConfigCompanion();
   /**
    * The period is in seconds while both timeouts are in milliseconds, so the default 120 means
    * two minutes.
    */
   public final long periodSec;
   public final boolean armedRefresh;
   public final boolean waitForConnection;
   public final long waitTimeoutMs;
   public final long stopTimeoutMs;

   public PollingConfig() {
      this(120L, false, true, 3000L, 5000L);
   }

   public PollingConfig(long periodSec, boolean armedRefresh, boolean waitForConnection, long waitTimeoutMs, long stopTimeoutMs) {
      this.periodSec = periodSec;
      this.armedRefresh = armedRefresh;
      this.waitForConnection = waitForConnection;
      this.waitTimeoutMs = waitTimeoutMs;
      this.stopTimeoutMs = stopTimeoutMs;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PollingConfig)) {
         return false;
      } else {
         PollingConfig config = (PollingConfig)other;
         if (this.periodSec != config.periodSec) {
            return false;
         } else if (this.armedRefresh != config.armedRefresh) {
            return false;
         } else if (this.waitForConnection != config.waitForConnection) {
            return false;
         } else if (this.waitTimeoutMs != config.waitTimeoutMs) {
            return false;
         } else {
            return this.stopTimeoutMs == config.stopTimeoutMs;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Chains all five fields with multiplier 31 in declaration order. Any field change alters
      // the hash, and equal configs hash equally.
      int hash = Long.hashCode(this.periodSec) * 31;
      int withArmed = (Boolean.hashCode(this.armedRefresh) + hash) * 31;
      int withWait = (Boolean.hashCode(this.waitForConnection) + withArmed) * 31;
      int withTimeout = (Long.hashCode(this.waitTimeoutMs) + withWait) * 31;
      return Long.hashCode(this.stopTimeoutMs) + withTimeout;
   }

   @Override
   public final String toString() {
      // The printed name is ApplicantPollingConfig rather than the class name, so log searches
      // must use that string.
      return "ApplicantPollingConfig(periodSec=" + this.periodSec + ", armedRefresh=" + this.armedRefresh + ", waitForConnection=" + this.waitForConnection + ", waitTimeoutMs=" + this.waitTimeoutMs + ", stopTimeoutMs=" + this.stopTimeoutMs + ')';
   }
}
