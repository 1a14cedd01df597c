/*
 * Load result that carries a restrictions response. Equality, hash and text form all defer to that
 * response, so two Blocked values are equal when their responses are equal.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import com.ixrevan.sns.internal.features.data.model.common.remote.response.RestrictionsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class Blocked implements LoadResult {
   public final RestrictionsResponse restriction;

   public Blocked(RestrictionsResponse restriction) {
      this.restriction = restriction;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Blocked)) {
         return false;
      } else {
         Blocked blocked = (Blocked)other;
         return Intrinsics.areEqual((Object)this.restriction, (Object)blocked.restriction);
      }
   }

   @Override
   public final int hashCode() {
      // There is no null check here, so restriction must be non-null for hashing, even though
      // equals accepts null.
      return this.restriction.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Blocked(restriction=");
      sb.append(this.restriction);
      sb.append(")");
      return sb.toString();
   }
}
