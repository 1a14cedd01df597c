/*
 * Successful outcome of a Result, holding the loaded value.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.jvm.internal.Intrinsics;

public final class Success<T> extends Result<T> {
   public final Object value;

   public Success(Object value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      return other instanceof Success && Intrinsics.areEqual(this.value, ((Success)other).value);
   }

   @Override
   public final int hashCode() {
      return this.value == null ? 0 : this.value.hashCode();
   }

   @Override
   public final String toString() {
      return "Success(value=" + this.value + ')';
   }
}
