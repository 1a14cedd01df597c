/*
 * Single ActivityResultCallback class reused for two kinds of PermissionResultHandler result, one
 * delivering a single Uri and the other a List, with the constructor number choosing which.
 */
package com.ixrevan.sns.internal.core.presentation.android;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class ResultCallback implements ActivityResultCallback {
    public final int $r8$classId;
    public final PermissionResultHandler this$0;

    public ResultCallback(PermissionResultHandler permissionResultHandler, int i) {
        this.$r8$classId = i;
        this.this$0 = permissionResultHandler;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.$r8$classId;
        PermissionResultHandler permissionResultHandler = this.this$0;
        // 0 casts the result to Uri; any other number casts it to List, so a mismatched result
        // type throws ClassCastException.
        switch (i) {
            case 0:
                PermissionResultHandler.onUriSelected(permissionResultHandler, (Uri) obj);
                break;
            default:
                PermissionResultHandler.onUrisSelected(permissionResultHandler, (List) obj);
                break;
        }
    }
}
