/*
 * Bottom sheet for eKYC confirmation instructions. On host creation it takes an EKycFooterState
 * from the footer provider, fills the title, body and button from it, and wires the button to
 * dismiss the sheet and then call the continue callback. A null footer dismisses the sheet at once
 * instead. Dismissal uses the held fragment if present and otherwise looks the sheet up by its tag
 * in the host's child fragment manager. Views are bound by id through delegates read with the
 * VIEW_PROPERTIES references, and analytics are tagged with the eKYC confirmation popup.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.analytics.Popup;
import com.ixrevan.sns.internal.core.presentation.bottomsheet.AnalyticsTarget;
import com.ixrevan.sns.internal.core.presentation.bottomsheet.BaseBottomSheet;
import com.ixrevan.sns.internal.core.presentation.bottomsheet.PopupTarget;
import com.ixrevan.sns.internal.core.presentation.bottomsheet.SheetDialogFragment;
import com.ixrevan.sns.internal.core.presentation.common.ViewByIdDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class EkycInstructionsBottomSheet extends BaseBottomSheet {
    /**
     * Index 0 is the title, 1 the body and 2 the button. The delegates are read with these
     * entries, so the order must match the delegates.
     */
    public static final KProperty[] VIEW_PROPERTIES;
    /**
     * Yields the footer to show, or null to close the sheet without filling any view.
     */
    public final Function0 footerProvider;
    /**
     * Called after the dismissal attempt when the confirm button is pressed.
     */
    public final Function0 onContinue;
    public final String tag = "SNSEkycInstructionsBottomSheet";
    public final String sheetTag = "SNSEkycInstructionsBottomSheet";
    public final PopupTarget analyticsTarget = new PopupTarget(Popup.EkycConfirmationPopup);
    public final ViewByIdDelegate titleDelegate = addDisposable(R.id.sns_ekyc_instructions_title);
    public final ViewByIdDelegate bodyDelegate = addDisposable(R.id.sns_ekyc_instructions_body);
    public final ViewByIdDelegate buttonDelegate = addDisposable(R.id.sns_ekyc_instructions_button);

    static {
        Class<EkycInstructionsBottomSheet> cls = EkycInstructionsBottomSheet.class;
        VIEW_PROPERTIES = new KProperty[]{
                Reflection.property1(new PropertyReference1Impl(cls, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(cls, "tvBody", "getTvBody()Landroid/widget/TextView;", 0)),
                Reflection.property1(new PropertyReference1Impl(cls, "btnContinue", "getBtnContinue()Landroid/widget/Button;", 0))};
    }

    public EkycInstructionsBottomSheet(EkycStoreOwner ekycStoreOwner, Function0 function0, Function0 function02) {
        super(ekycStoreOwner);
        this.footerProvider = function0;
        this.onContinue = function02;
    }

    /**
     * Sends the confirm analytics event before dismissing, and invokes onContinue whether or not a
     * sheet was found to dismiss.
     */
    public static final void onContinueClick$lambda$5(EkycInstructionsBottomSheet ekycInstructionsBottomSheet, View view) {
        BaseBottomSheet.sendAnalytics(ekycInstructionsBottomSheet, Control.ConfirmButton);
        SheetDialogFragment coVar = ekycInstructionsBottomSheet.fragment;
        if (coVar == null) {
            FragmentManager childFragmentManager = ekycInstructionsBottomSheet.screen.getChildFragmentManager();
            // Pending transactions are run first so that a sheet added just before can be found by
            // findFragmentByTag.
            childFragmentManager.executePendingTransactions();
            Fragment fragment = childFragmentManager.findFragmentByTag(ekycInstructionsBottomSheet.getSheetTag());
            if (fragment instanceof SheetDialogFragment) {
                coVar = (SheetDialogFragment) fragment;
            } else {
                coVar = null;
            }
            if (coVar == null) {
                // When no sheet is found, it is treated as already dismissed and only a log line
                // is written.
                ekycInstructionsBottomSheet.logLifecycle("Bottom sheet is dismissed");
            } else {
                coVar.dismiss();
            }
        } else {
            coVar.dismiss();
        }
        ekycInstructionsBottomSheet.onContinue.invoke();
    }

    @Override
    public final String getLogPrefix() {
        return this.tag;
    }

    @Override
    public final String getSheetTag() {
        return this.sheetTag;
    }

    @Override
    public final AnalyticsTarget getAnalyticsTarget() {
        return this.analyticsTarget;
    }

    @Override
    public final void onHostCreate() {
        EKycFooterState footerState = (EKycFooterState) this.footerProvider.invoke();
        // With no footer there is nothing to show, so the sheet closes through the same two-step
        // fragment lookup the button uses and returns before any view is filled.
        if (footerState == null) {
            SheetDialogFragment coVar = this.fragment;
            if (coVar != null) {
                coVar.dismiss();
                return;
            }
            FragmentManager childFragmentManager = this.screen.getChildFragmentManager();
            childFragmentManager.executePendingTransactions();
            Fragment fragment = childFragmentManager.findFragmentByTag(getSheetTag());
            SheetDialogFragment coVar2;
            if (fragment instanceof SheetDialogFragment) {
                coVar2 = (SheetDialogFragment) fragment;
            } else {
                coVar2 = null;
            }
            if (coVar2 != null) {
                coVar2.dismiss();
                return;
            }
            logLifecycle("Bottom sheet is dismissed");
            return;
        }
        // The delegates may return null, so every view access is guarded and a missing view is
        // skipped.
        TextView textView = (TextView) this.titleDelegate.getValue(this, VIEW_PROPERTIES[0]);
        if (textView != null) {
            textView.setText(footerState.title);
        }
        TextView textView2 = (TextView) this.bodyDelegate.getValue(this, VIEW_PROPERTIES[1]);
        if (textView2 != null) {
            textView2.setText(footerState.body);
        }
        TextView textView3 = (TextView) this.bodyDelegate.getValue(this, VIEW_PROPERTIES[1]);
        if (textView3 != null) {
            CharSequence body = footerState.body;
            // A null or blank body hides the body view with GONE (8), and any other body shows it
            // with VISIBLE (0). For example, a body of only spaces is hidden.
            textView3.setVisibility((body == null || StringsKt.isBlank(body)) ? 8 : 0);
        }
        Button button = (Button) this.buttonDelegate.getValue(this, VIEW_PROPERTIES[2]);
        if (button != null) {
            button.setText(footerState.buttonText);
        }
        Button button2 = (Button) this.buttonDelegate.getValue(this, VIEW_PROPERTIES[2]);
        if (button2 != null) {
            // The listener is set on each host creation and replaces any earlier one on the same
            // button.
            button2.setOnClickListener(view -> onContinueClick$lambda$5(this, view));
        }
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent supplies only the layout parameters and the view is
        // returned unattached.
        return layoutInflater.inflate(R.layout.sns_ekyc_instructions_bottom_sheet, viewGroup, false);
    }
}
