/*
 * Snapshot of the four loads an applicant screen depends on, each held as a Result, plus whether
 * an action flow is running. requiresLoading decides from this snapshot whether another load is
 * needed. The other methods provide value equality and a debug string.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic;

import com.ixrevan.sns.internal.features.data.model.common.ActionApplicant;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicantData {
   public final Result applicant;
   public final Result config;
   public final Result strings;
   public final Result featureFlags;
   public final boolean isActionFlow;

   public ApplicantData(Result applicant, Result config, Result strings, Result featureFlags, boolean isActionFlow) {
      this.applicant = applicant;
      this.config = config;
      this.strings = strings;
      this.featureFlags = featureFlags;
      this.isActionFlow = isActionFlow;
   }

   /**
    * Returns true when applicant, config or strings has no value. A Failure counts as having a
    * value if it kept its last one, and feature flags are never checked.
    */
   public final boolean requiresLoading() {
      if (this.applicant.valueOrNull() != null && this.config.valueOrNull() != null && this.strings.valueOrNull() != null) {
         // In an action flow the applicant must also be a Success holding an ActionApplicant. For
         // example, with isActionFlow true and an applicant of Failure(lastValue=x), successOrNull
         // returns null, so loading is required.
         if (this.isActionFlow) {
            Applicant current = (Applicant)this.applicant.successOrNull();
            if (current == null || !(current instanceof ActionApplicant)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ApplicantData)) {
         return false;
      } else {
         ApplicantData data = (ApplicantData)other;
         if (!Intrinsics.areEqual(this.applicant, data.applicant)) {
            return false;
         } else if (!Intrinsics.areEqual(this.config, data.config)) {
            return false;
         } else if (!Intrinsics.areEqual(this.strings, data.strings)) {
            return false;
         } else if (!Intrinsics.areEqual(this.featureFlags, data.featureFlags)) {
            return false;
         } else {
            return this.isActionFlow == data.isActionFlow;
         }
      }
   }

   @Override
   public final int hashCode() {
      int applicantHash = this.applicant.hashCode() * 31;
      int configHash = (this.config.hashCode() + applicantHash) * 31;
      int stringsHash = (this.strings.hashCode() + configHash) * 31;
      int flagsHash = (this.featureFlags.hashCode() + stringsHash) * 31;
      // Chains the five hashes with multiplier 31 in field order, ending with the flag's Boolean
      // hash.
      return Boolean.hashCode(this.isActionFlow) + flagsHash;
   }

   @Override
   public final String toString() {
      // Prints as Data(...), not ApplicantData.
      StringBuilder builder = new StringBuilder("Data(applicant=");
      builder.append(this.applicant);
      builder.append(", config=");
      builder.append(this.config);
      builder.append(", strings=");
      builder.append(this.strings);
      builder.append(", featureFlags=");
      builder.append(this.featureFlags);
      builder.append(", isActionFlow=");
      return builder.append(this.isActionFlow).append(")").toString();
   }
}
