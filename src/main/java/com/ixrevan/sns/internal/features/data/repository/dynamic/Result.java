/*
 * Base for load outcomes with three known shapes, Success, Failure and Loading. Its accessors pick
 * the value or the error by checking the subtype.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.NoWhenBranchMatchedException;

public abstract class Result<T> {
   public Throwable exceptionOrNull() {
      Failure failure;
      if (this instanceof Failure) {
         failure = (Failure)this;
      } else {
         failure = null;
      }

      if (failure != null) {
         return failure.throwable;
      }

      return null;
   }

   public final T valueOrNull() {
      if (this instanceof Success) {
         return (T) ((Success)this).value;
      }
      if (this instanceof Failure) {
         // A Failure still yields its last value, so valueOrNull can return data during an error.
         return (T) ((Failure)this).lastValue;
      }
      if (this instanceof Loading) {
         // Loading never carries a value.
         return null;
      }

      // Not reached for the three known subtypes. Any other subclass makes this throw.
      throw new NoWhenBranchMatchedException();
   }

   public final Object successOrNull() {
      Success success;
      if (this instanceof Success) {
         success = (Success)this;
      } else {
         success = null;
      }

      if (success != null) {
         return success.value;
      }

      return null;
   }

   public final Object getOrThrow() {
      try {
         if (this instanceof Failure) {
            // A Failure always throws its own throwable, even when it has a lastValue.
            throw ((Failure)this).throwable;
         }
         Object value = valueOrNull();
         if (value != null) {
            return value;
         }
         // Reached for Loading, or for a Success or Failure whose value is null.
         throw new IllegalStateException("Required value was null.");
      } catch (Throwable thrown) {
         // Checked throwables pass through unchanged, without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
