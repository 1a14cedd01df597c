/*
 * Pairs a document source selection with the feature flag set, with value equality over both.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.jvm.internal.Intrinsics;
import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;


public final class AppConfigFeatureFlags {
   public final DocumentSourceSelection config;
   public final FeatureFlags featureFlags;

   public AppConfigFeatureFlags(DocumentSourceSelection config, FeatureFlags featureFlags) {
      this.config = config;
      this.featureFlags = featureFlags;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppConfigFeatureFlags)) {
         return false;
      } else {
         AppConfigFeatureFlags flags = (AppConfigFeatureFlags)other;
         if (!Intrinsics.areEqual(this.config, flags.config)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.featureFlags, flags.featureFlags);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The result is config hash * 31 plus the flag list's hash. The list hash equals
      // FeatureFlags.hashCode, so this agrees with equals, which compares through
      // FeatureFlags.equals. Both fields are dereferenced, so neither may be null.
      int hash = this.config.hashCode() * 31;
      return this.featureFlags.list.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "AppConfigFeatureFlags(config=" + this.config + ", featureFlags=" + this.featureFlags + ')';
   }
}
