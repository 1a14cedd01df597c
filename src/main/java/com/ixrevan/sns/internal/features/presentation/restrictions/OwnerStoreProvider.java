/*
 * Producer that calls the fragment producer and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException if the result is not one.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class OwnerStoreProvider extends Lambda implements Function0 {
   public final OwnerFragmentProvider ownerProducer;

   public OwnerStoreProvider(OwnerFragmentProvider ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final Object invoke() {
      return (ViewModelStoreOwner)this.ownerProducer.invoke();
   }
}
