/*
 * Outcome of a Result whose load has not finished; it carries no value.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

public final class Loading extends Result {
   public static final Loading INSTANCE = new Loading();

   private Loading() {
   }

   @Override
   public final String toString() {
      return "Loading";
   }
}
