/*
 * Failed outcome of a Result. It holds the throwable and the last known value. valueOrNull returns
 * that value, while getOrThrow rethrows the throwable.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.jvm.internal.Intrinsics;

public final class Failure<T> extends Result<T> {
   public final Throwable throwable;
   public final Object lastValue;

   public Failure(Throwable throwable, Object lastValue) {
      this.throwable = throwable;
      this.lastValue = lastValue;
   }

   @Override
   public final Throwable exceptionOrNull() {
      // Returns the throwable directly, skipping the base class's type check.
      return this.throwable;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Failure)) {
         return false;
      } else {
         Failure failure = (Failure)other;
         if (!Intrinsics.areEqual(this.throwable, failure.throwable)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.lastValue, failure.lastValue);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The result is throwable hash * 31 + value hash, with a null lastValue counting as 0. The
      // throwable is dereferenced, so it must be non-null.
      int throwableHash = this.throwable.hashCode();
      Object lastValue = this.lastValue;
      int valueHash = 0;
      if (lastValue != null) {
         valueHash = lastValue.hashCode();
      }

      return throwableHash * 31 + valueHash;
   }

   @Override
   public final String toString() {
      return "Failure(throwable=" + this.throwable + ", lastValue=" + this.lastValue + ')';
   }
}
