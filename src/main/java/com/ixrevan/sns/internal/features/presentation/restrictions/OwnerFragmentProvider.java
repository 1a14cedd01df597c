/*
 * Producer that returns the fragment it was built with, for use as the source of a view-model
 * owner.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OwnerFragmentProvider extends Lambda implements Function0 {
   public final RestrictionsFragment owner;

   public OwnerFragmentProvider(RestrictionsFragment owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      return this.owner;
   }
}
