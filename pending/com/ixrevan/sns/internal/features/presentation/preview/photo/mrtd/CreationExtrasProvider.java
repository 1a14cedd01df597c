/*
 * Resolves the Lazy owner and returns that owner's getDefaultViewModelCreationExtras() when it is
 * also a wi1. Any other owner gets the constant vb0.b instead.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import kotlin.Lazy;

import unnamed.no4;
import unnamed.qy1;
import unnamed.vb0;
import unnamed.vd1;
import unnamed.wi1;

public final class CreationExtrasProvider extends qy1 implements vd1 {
    public final Lazy owner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override // unnamed.vd1
    public final Object invoke() {
        no4 no4Var = (no4) this.owner.getValue();
        // instanceof is false for null, so a null owner also ends at the vb0.b fallback.
        wi1 wi1Var = no4Var instanceof wi1 ? (wi1) no4Var : null;
        if (wi1Var != null) {
            return wi1Var.getDefaultViewModelCreationExtras();
        }
        return vb0.b;
    }
}
