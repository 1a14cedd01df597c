package com.ixrevan.sns.internal.features.presentation.common;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import unnamed.SwitchLambda;

/**
 * Collects the warning sheet state. Each non-null WarningSheetData opens a new warning sheet, and
 * null values are ignored.
 */
public final class WarningEventCollector extends SuspendLambda implements Function2 {
    public Object event;
    public final BaseDocumentFragment this$0;

    public WarningEventCollector(BaseDocumentFragment baseDocumentFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = baseDocumentFragment;
    }

    /**
     * Forwards the data's dismissIntent to the view model.
     */
    public static final Unit invokeSuspend$dispatchIntent(BaseDocumentFragment baseDocumentFragment, WarningSheetData warningSheetData) {
        ((ImageDocumentsAwareViewModel) baseDocumentFragment.getViewModel$idensic_mobile_sdk_aar_defaultRelease()).intent(warningSheetData.dismissIntent);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WarningEventCollector warningEventCollector = new WarningEventCollector(this.this$0, continuation);
        // The emitted value is stored so invokeSuspend can read it.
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
        if (warningSheetData != null) {
            SNSCommonBottomSheetView bottomSheetView = this.this$0.getBottomSheetView();
            // Without a bottom sheet view the warning is skipped. Nothing here clears the state,
            // so it stays set until a dismiss intent arrives.
            if (bottomSheetView != null) {
                BaseDocumentFragment baseDocumentFragment = this.this$0;
                new WarningBottomSheetPresenter(bottomSheetView, new SwitchLambda(9, baseDocumentFragment, warningSheetData)).show(warningSheetData.message, warningSheetData.buttonText);
            }
        } else if (warningSheetData != null) {
            throw new NoWhenBranchMatchedException();
            return null;
        }
        return Unit.INSTANCE;
    }
}
