/*
 * Load result that carries the error from a failed update.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateFailed implements LoadResult {
   public final Throwable throwable;

   public UpdateFailed(Throwable throwable) {
      this.throwable = throwable;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateFailed)) {
         return false;
      } else {
         UpdateFailed failed = (UpdateFailed)other;
         // Throwable does not override equals, so two results are equal only when they hold the
         // same exception instance, unless a subclass defines its own equals.
         return Intrinsics.areEqual((Object)this.throwable, (Object)failed.throwable);
      }
   }

   @Override
   public final int hashCode() {
      // throwable must be non-null for hashing.
      return this.throwable.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("UpdateFailed(throwable=");
      sb.append(this.throwable);
      sb.append(")");
      return sb.toString();
   }
}
