/*
 * Yes/no dialog whose message and button labels come from the sns_prompt_doubleSide keys in
 * DynamicRepository. The answer goes to the Function1 callback: TRUE from the positive button and
 * FALSE from the negative one. These are wired through SecondSideClickListener instances tagged 0
 * and 1.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import android.content.DialogInterface;

import com.ixrevan.sns.core.presentation.base.DialogHost;
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;
import com.ixrevan.sns.internal.core.presentation.common.DialogPresenter;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import kotlin.jvm.functions.Function1;

import unnamed.AppAlertDialog;

public final class SecondSideDialog extends DialogPresenter {
    public final String dialogTag;
    public final Function1 callback;

    public SecondSideDialog(DialogHost host, Function1 function1) {
        super(host);
        // Fixed tag returned by getDialogTag, the same for every instance.
        this.dialogTag = "SecondSideDialog";
        this.callback = function1;
    }

    /**
     * Reports a negative answer; dialogInterface and which are ignored.
     */
    public static final void onNegativeClick(SecondSideDialog dialog, DialogInterface dialogInterface, int which) {
        dialog.callback.invoke(Boolean.FALSE);
    }

    @Override // com.ixrevan.sns.internal.core.presentation.common.DialogPresenter
    public final AppAlertDialog createDialog(DynamicRepository dynamicRepository) {
        // Built non-cancelable, so the two buttons are the intended exits. owner.requireActivity()
        // runs while building, so the owner must have an activity at that point.
        return new SNSAlertDialogBuilder(owner.requireActivity()).setMessage(dynamicRepository.getString("sns_prompt_doubleSide_text")).setPositiveButton(dynamicRepository.getString("sns_prompt_doubleSide_action_yes"), new SecondSideClickListener(this, 0)).setNegativeButton(dynamicRepository.getString("sns_prompt_doubleSide_action_no"), new SecondSideClickListener(this, 1)).setCancelable(false).create();
    }

    @Override // com.ixrevan.sns.internal.core.presentation.common.DialogPresenter
    public final String getDialogTag() {
        return this.dialogTag;
    }

    /**
     * Reports a positive answer; dialogInterface and which are ignored.
     */
    public static final void onPositiveClick(SecondSideDialog dialog, DialogInterface dialogInterface, int which) {
        dialog.callback.invoke(Boolean.TRUE);
    }
}
