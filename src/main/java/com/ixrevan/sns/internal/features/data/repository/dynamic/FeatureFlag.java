/*
 * A single named flag with an on/off state and an optional string value, compared by all three
 * fields.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlag {
   public final String name;
   public final boolean isEnabled;
   public final String value;

   public FeatureFlag(String name, boolean isEnabled, String value) {
      this.name = name;
      this.isEnabled = isEnabled;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeatureFlag)) {
         return false;
      } else {
         FeatureFlag flag = (FeatureFlag)other;
         if (!Intrinsics.areEqual(this.name, flag.name)) {
            return false;
         } else if (this.isEnabled != flag.isEnabled) {
            return false;
         } else {
            return Intrinsics.areEqual(this.value, flag.value);
         }
      }
   }

   @Override
   public final int hashCode() {
      // name is dereferenced, so it must be non-null. value may be null and then adds 0. The hash
      // chains name, isEnabled and value with multiplier 31.
      int nameHash = this.name.hashCode() * 31;
      int hash = (Boolean.hashCode(this.isEnabled) + nameHash) * 31;
      String value = this.value;
      return hash + (value == null ? 0 : value.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FeatureFlag(name=");
      builder.append(this.name);
      builder.append(", isEnabled=");
      builder.append(this.isEnabled);
      builder.append(", value=");
      return builder.append(this.value).append(")").toString();
   }
}
