/*
 * Wraps the list of flags so it can be compared and hashed as one value. Both equality and the
 * hash come from the list.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlags {
   /**
    * A raw ArrayList whose contents decide equals and hashCode. Changing the list after it is used
    * as a map key changes its hash.
    */
   public final ArrayList list;

   public FeatureFlags(ArrayList list) {
      this.list = list;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeatureFlags)) {
         return false;
      } else {
         FeatureFlags flags = (FeatureFlags)other;
         return Intrinsics.areEqual(this.list, flags.list);
      }
   }

   @Override
   public final int hashCode() {
      return this.list.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FeatureFlags(list=");
      builder.append(this.list);
      builder.append(')');
      return builder.toString();
   }
}
