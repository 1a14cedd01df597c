/*
 * Immutable pair of a brightness mode and a brightness value, compared and hashed by both fields
 * together.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.utils;

public final class ScreenBrightness {
   public final int mode;
   public final int value;

   public ScreenBrightness(int mode, int value) {
      this.mode = mode;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScreenBrightness)) {
         return false;
      } else {
         ScreenBrightness brightness = (ScreenBrightness)other;
         if (this.mode != brightness.mode) {
            return false;
         } else {
            return this.value == brightness.value;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: mode 0 with value 255 hashes to 0 * 31 + 255 = 255, and mode 1 with value 100
      // hashes to 31 + 100 = 131.
      return Integer.hashCode(this.mode) * 31 + Integer.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return "ScreenBrightness(mode=" + this.mode + ", value=" + this.value + ")";
   }
}
