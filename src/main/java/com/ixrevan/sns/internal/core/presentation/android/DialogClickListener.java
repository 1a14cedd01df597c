/*
 * One OnClickListener class serves both buttons of a PermissionsHandler dialog; the number given
 * at construction picks which static PermissionsHandler callback each click is forwarded to.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int $r8$classId;
    public final PermissionsHandler this$0;

    public DialogClickListener(PermissionsHandler permissionsHandler, int i) {
        this.$r8$classId = i;
        this.this$0 = permissionsHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.$r8$classId;
        PermissionsHandler permissionsHandler = this.this$0;
        // Only 0 routes to onPositiveClick; every other value, not just 1, goes to
        // onNegativeClick.
        switch (i2) {
            case 0:
                PermissionsHandler.onPositiveClick(permissionsHandler, dialogInterface, i);
                break;
            default:
                PermissionsHandler.onNegativeClick(permissionsHandler, dialogInterface, i);
                break;
        }
    }
}
