package com.ixrevan.sns.internal.core.presentation.common;

import android.app.Dialog;
import android.content.DialogInterface;

import com.ixrevan.sns.core.presentation.base.BaseFragment;
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;
import com.ixrevan.sns.core.widget.applicantData.DismissListenerLambda;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import unnamed.ai4;
import unnamed.dg5;
import unnamed.ia1;
import unnamed.mx5;
import unnamed.w5;

/**
 * Holds at most one dialog per node. The dialog is built from localized strings and dismissed when
 * the view is destroyed.
 */
public abstract class DialogPresenter extends ScreenLifecycleNode {

    public w5 dialog;

    public DialogPresenter(ScreenLifecycleNode screenLifecycleNode) {
        super(screenLifecycleNode.screen, screenLifecycleNode);
    }

    public static final void onDialogDismissed(DialogPresenter dialogPresenter, DialogInterface dialogInterface) {
        dialogPresenter.logLifecycle("Dismissing dialog.");
        dialogPresenter.onDismissed();
    }

    /**
     * Any earlier dialog is dismissed first, so only the newest one is tracked. If createDialog
     * returns null, the field stays null.
     */
    public static final ai4 showWithStrings(DialogPresenter dialogPresenter, DynamicRepository strings) {
        w5 current = dialogPresenter.dialog;
        if (current != null) {
            current.dismiss();
        }
        w5 shown = null;
        dialogPresenter.dialog = null;
        w5 created = dialogPresenter.createDialog(strings);
        if (created != null) {
            created.setOnShowListener(new ia1(3, dialogPresenter));
            created.setOnDismissListener(new DismissListenerLambda(1, dialogPresenter));
            SNSAlertDialogBuilder.Companion.showWithThemeExtension(created);
            shown = created;
        }
        dialogPresenter.dialog = shown;
        return ai4.a;
    }

    public static final void onDialogShown(DialogPresenter dialogPresenter, DialogInterface dialogInterface) {
        dialogPresenter.logLifecycle("Showing dialog.");
        dialogPresenter.onShown();
    }

    public abstract w5 createDialog(DynamicRepository strings);

    @Override
    public void afterDestroyView() {
        // Dismissing here and dropping the reference keeps the dialog from outliving the view it
        // was shown over.
        w5 current = this.dialog;
        if (current != null) {
            current.dismiss();
        }
        this.dialog = null;
    }

    public void onDismissed() {
    }

    public void onShown() {
    }

    /**
     * Only a dialog that is currently showing blocks a new request. Two calls made before the
     * strings arrive each build a dialog, and the second replaces the first.
     */
    public void showDialog() {
        Dialog current = this.dialog;
        if (current != null && current.isShowing()) {
            return;
        }
        // The dialog is created once the localized strings are available
        unnamed.p showCallback = new unnamed.p(25, this);
        dg5.b(mx5.a(this.screen.getViewLifecycleOwner()), null, new StringsFetcher(this, showCallback, null), 3);
    }

    /**
     * Constructor for a node attached directly to a screen with no parent node.
     */
    public DialogPresenter(BaseFragment screen) {
        super(screen, null);
    }
}
