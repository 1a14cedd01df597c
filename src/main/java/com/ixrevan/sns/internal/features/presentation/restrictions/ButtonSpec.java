/*
 * Value object that pairs a button's label text with the action it triggers. Two specs are equal
 * only when both their text and their action are equal.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonSpec {
   public final ButtonAction action;
   public final String text;

   public ButtonSpec(String text, ButtonAction action) {
      this.text = text;
      this.action = action;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ButtonSpec)) {
         return false;
      } else {
         ButtonSpec spec = (ButtonSpec)other;
         if (!Intrinsics.areEqual((Object)this.text, (Object)spec.text)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.action, spec.action);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Both fields are hashed without null checks, so text and action must be non-null.
      // Multiplying the text hash by 31 before adding the action hash keeps field order
      // significant.
      return this.text.hashCode() * 31 + this.action.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ButtonSpec(text=");
      sb.append(this.text);
      sb.append(", action=");
      sb.append(this.action);
      sb.append(")");
      return sb.toString();
   }
}
