/*
 * Coroutine body run with each warning sheet value handed to it. A non-null WarningSheetData is
 * shown through a new WarningBottomSheetPresenter on the fragment's bottom sheet, and closing that
 * sheet sends the data's dismissIntent back to the view model; a null value, or a fragment without
 * a bottom sheet, does nothing.
 */
package com.ixrevan.sns.internal.features.presentation.common;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;


public final class WarningEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value being handled; create stores its first argument here, so each run sees one value.
     */
    public Object event;
    public final BaseDocumentFragment this$0;

    public WarningEventCollector(BaseDocumentFragment baseDocumentFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = baseDocumentFragment;
    }

    /**
     * When dismissIntent is a DismissBottomSheetIntent, the view model clears the warning state,
     * which lets the next warning be shown.
     */
    public static final Unit invokeSuspend$dispatchIntent(BaseDocumentFragment baseDocumentFragment, WarningSheetData warningSheetData) {
        ((ImageDocumentsAwareViewModel) baseDocumentFragment.getViewModel()).intent(warningSheetData.dismissIntent);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WarningEventCollector warningEventCollector = new WarningEventCollector(this.this$0, continuation);
        warningEventCollector.event = obj;
        return warningEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WarningEventCollector) create((WarningSheetData) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WarningSheetData warningSheetData = (WarningSheetData) this.event;
        // Null is the cleared state, so nothing is shown for it.
        if (warningSheetData != null) {
            SNSCommonBottomSheetView bottomSheetView = this.this$0.getBottomSheet();
            // Without a bottom sheet view the warning is skipped and no dismiss intent is sent.
            if (bottomSheetView != null) {
                BaseDocumentFragment baseDocumentFragment = this.this$0;
                new WarningBottomSheetPresenter(bottomSheetView, () -> invokeSuspend$dispatchIntent(baseDocumentFragment, warningSheetData)).show(warningSheetData.message, warningSheetData.buttonText);
            }
        }
        return Unit.INSTANCE;
    }
}
