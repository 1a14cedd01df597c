/*
 * Base for lifecycle nodes that show one AlertDialog at a time. showDialog runs StringsFetcher in
 * the view lifecycle scope, and with the DynamicRepository it provides, showWithStrings dismisses
 * any earlier dialog and asks the subclass's createDialog for a new one. It wires show and dismiss
 * listeners that log and call onShown and onDismissed, then keeps the dialog in the dialog field.
 * afterDestroyView dismisses and drops the dialog.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.core.widget.SNSAlertDialogBuilder;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public abstract class DialogPresenter extends ScreenLifecycleNode {

    /**
     * The dialog last shown, or null. showDialog reads it to skip a new fetch while a dialog is
     * visible.
     */
    public AlertDialog dialog;

    public DialogPresenter(ScreenLifecycleNode screenLifecycleNode) {
        super(screenLifecycleNode.screen, screenLifecycleNode);
    }

    public static final void onDialogDismissed(DialogPresenter dialogPresenter, DialogInterface dialogInterface) {
        dialogPresenter.logLifecycle("Dismissing dialog.");
        dialogPresenter.onDismissed();
    }

    public static final Unit showWithStrings(DialogPresenter dialogPresenter, DynamicRepository strings) {
        AlertDialog current = dialogPresenter.dialog;
        if (current != null) {
            // Dismissing the old dialog fires its dismiss listener, so onDismissed also runs for
            // the dialog being replaced.
            current.dismiss();
        }
        AlertDialog shown = null;
        dialogPresenter.dialog = null;
        // createDialog may return null. Then nothing is shown and the dialog field stays null.
        AlertDialog created = dialogPresenter.createDialog(strings);
        if (created != null) {
            created.setOnShowListener(shownDialog -> onDialogShown(dialogPresenter, shownDialog));
            created.setOnDismissListener(dismissedDialog -> onDialogDismissed(dialogPresenter, dismissedDialog));
            SNSAlertDialogBuilder.Companion.showWithThemeExtension(created);
            shown = created;
        }
        dialogPresenter.dialog = shown;
        return Unit.INSTANCE;
    }

    public static final void onDialogShown(DialogPresenter dialogPresenter, DialogInterface dialogInterface) {
        dialogPresenter.logLifecycle("Showing dialog.");
        dialogPresenter.onShown();
    }

    public abstract AlertDialog createDialog(DynamicRepository strings);

    @Override
    public void afterDestroyView() {
        AlertDialog current = this.dialog;
        if (current != null) {
            // Dismissing here also goes through the dismiss listener, so onDismissed runs for this
            // dialog too.
            current.dismiss();
        }
        this.dialog = null;
    }

    /**
     * Does nothing by default. The dismiss listener calls it each time a dialog this presenter
     * showed is dismissed.
     */
    public void onDismissed() {
    }

    public void onShown() {
    }

    public void showDialog() {
        Dialog current = this.dialog;
        // Returns early only while the current dialog is showing. When no dialog exists, or one
        // exists but is hidden, a new fetch starts, and its result replaces any existing dialog.
        if (current != null && current.isShowing()) {
            return;
        }
        // The dialog is created once the localized strings are available
        Function1<DynamicRepository, Unit> showCallback = strings -> showWithStrings(this, strings);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.screen.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StringsFetcher(this, showCallback).run(continuation));
    }

    public DialogPresenter(BaseViewModel2 screen) {
        super(screen, null);
    }
}
