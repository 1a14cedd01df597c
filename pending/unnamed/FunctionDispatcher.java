package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactInstance;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrevan.sns.core.presentation.form.viewadapter.B;
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView;
import com.ixrevan.sns.core.widget.SNSLabeledCheckBox;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView;
import com.ixrevan.sns.databinding.L;
import com.ixrevan.sns.databinding.O;
import com.ixrevan.sns.internal.core.presentation.form.model.C;
import com.ixrevan.sns.internal.core.presentation.form.model.K;
import com.ixrevan.sns.internal.core.presentation.form.model.Z;
import com.ixrevan.sns.internal.features.presentation.prooface.session.N;
import com.ixrevan.sns.internal.features.presentation.sumsubid.Q0;
import com.ixrevan.sns.internal.features.presentation.sumsubid.S0;
import com.ixrevan.sns.internal.features.presentation.sumsubid.T0;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentFragment;
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentViewModel;
import com.swmansion.rnscreens.ScreenFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher implements Function1 {
    public final int caseId;
    public final Object first;
    public final Object second;

    public FunctionDispatcher(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            ai4 unitValue = ai4.a;
            Object secondArg = this.second;
            Object firstArg = this.first;
            switch (this.caseId) {
                case 0: {
                    TaskFailed task = (TaskFailed) firstArg;
                    File inputFile = (File) secondArg;
                    InputStream stream = (InputStream) value;
                    if (stream == null) {
                        throw new FileNotFoundException("No input stream was found for the source file");
                    }
                    if (((Number) task.copyFunction.invoke(stream, new FileOutputStream(inputFile))).longValue() == 0) {
                        ErrorLogger.fail("No data was copied to the destination file");
                        return null;
                    }
                    return unitValue;
                }
                case 1: {
                    RunnableContainer task = (RunnableContainer) firstArg;
                    CallbackRunnable runnable = (CallbackRunnable) secondArg;
                    Throwable throwable = (Throwable) value;
                    task.handler.removeCallbacks(runnable);
                    return unitValue;
                }
                case 2:
                    return ReactHostImpl.n((ReactHostImpl) firstArg,
                            (JSBundleLoader) secondArg,
                            (ReactInstance) value);
                case 3:
                    return ReactHostImpl.y((ReactHostImpl) firstArg,
                            (String) secondArg,
                            (c64) value);
                case 4: {
                    ed3 task = (ed3) firstArg;
                    fm3 task2 = (fm3) secondArg;
                    am3 task3 = (am3) value;
                    task3.getClass();
                    return task3 != task.a && !i40.w(task2.i, task3)
                            || ((ScreenFragment) task3).T().getActivityState() == el3.INACTIVE;
                }
                case 5: {
                    kw3 toolbarHost = (kw3) firstArg;
                    String itemId = (String) secondArg;
                    pn1 iconSource = (pn1) value;
                    iconSource.getClass();
                    Drawable icon;
                    if (iconSource.equals(on1.a)) {
                        icon = (Drawable) toolbarHost.y.get(itemId);
                    } else {
                        if (!(iconSource instanceof nn1)) {
                            ErrorLogger.unreachable();
                            return null;
                        }
                        Map icons = toolbarHost.y;
                        icon = ((nn1) iconSource).a;
                        icons.getClass();
                        Map singletonMap;
                        if (icons.isEmpty()) {
                            singletonMap = Collections.singletonMap(itemId, icon);
                            singletonMap.getClass();
                        } else {
                            LinkedHashMap map = new LinkedHashMap(icons);
                            map.put(itemId, icon);
                            singletonMap = map;
                        }
                        toolbarHost.y = singletonMap;
                    }

                    zw3 menu = toolbarHost.getToolbarMenu();
                    menu.getClass();
                    itemId.getClass();
                    List actions = menu.b;
                    List updatedActions = zw3.b(actions, itemId, icon);
                    zw3 newMenu = updatedActions != actions
                            ? zw3.a(menu, updatedActions)
                            : menu;

                    if (newMenu != menu) {
                        toolbarHost.setToolbarMenu$react_native_screens_release(newMenu);
                        if (!toolbarHost.G) {
                            toolbarHost.k();
                        }
                    }
                    return unitValue;
                }
                case 6: {
                    b54 tabNavState = (b54) firstArg;
                    String event = (String) secondArg;
                    w44 target = (w44) value;
                    target.getClass();
                    tabNavState.getClass();
                    jj emitter = target.getEventEmitter$react_native_screens_release();
                    emitter.getClass();
                    EventDispatcher dispatcher = (EventDispatcher) emitter.c;
                    dispatcher.b(new vq1(
                            UIManagerHelper.c((ReactContext) emitter.b),
                            emitter.a,
                            tabNavState,
                            event));
                    return unitValue;
                }
                case 7:
                    return B.a(
                            (B) firstArg,
                            (Z) secondArg,
                            (String) value);
                case 8:
                    return com.ixrevan.sns.core.presentation.form.viewadapter.l.a(
                            (com.ixrevan.sns.core.presentation.form.viewadapter.l) firstArg,
                            (C) secondArg,
                            (String) value);
                case 9:
                    return com.ixrevan.sns.core.presentation.form.viewadapter.o.a(
                            (com.ixrevan.sns.core.presentation.form.viewadapter.o) firstArg,
                            (com.ixrevan.sns.internal.core.presentation.form.model.e0) secondArg,
                            (String) value);
                case 10:
                    return com.ixrevan.sns.core.presentation.form.viewadapter.t.a(
                            (com.ixrevan.sns.core.presentation.form.viewadapter.t) firstArg,
                            (K) secondArg,
                            (String) value);
                case 11:
                    return SNSApplicantDataFieldView.f(
                            (TextInputLayout) firstArg,
                            (SNSApplicantDataFieldView) secondArg,
                            (String) value);
                case 12:
                    return SNSApplicantDataBoolFieldView.d(
                            (SNSApplicantDataBoolFieldView) firstArg,
                            (Function1) secondArg,
                            (Boolean) value);
                case 13:
                    return SNSApplicantDataMutilselectFieldView.g(
                            (SNSApplicantDataMutilselectFieldView) firstArg,
                            (SNSLabeledCheckBox) secondArg,
                            (Boolean) value);
                case 14:
                    return com.ixrevan.sns.internal.core.presentation.common.a
                            .a(
                            (com.ixrevan.sns.internal.core.presentation.common.a) firstArg,
                            (View) secondArg,
                            (com.ixrevan.sns.internal.features.data.repository.dynamic.l) value);
                case 15:
                    return com.ixrevan.sns.internal.features.presentation.prooface.k0.a(
                            (com.ixrevan.sns.internal.features.presentation.prooface.k0) firstArg,
                            (vd1) secondArg,
                            (com.ixrevan.sns.internal.core.domain.facedetector.n) value);
                case 16:
                    return N.a(
                            (N) firstArg,
                            (vd1) secondArg,
                            (com.ixrevan.sns.internal.core.domain.facedetector.n) value);
                case 17:
                    return com.ixrevan.sns.internal.features.presentation.sumsubid.ui.i.a((T0) firstArg,
                            (com.ixrevan.sns.internal.features.presentation.sumsubid.ui.i) secondArg,
                            (O) value);
                case 18:
                    return com.ixrevan.sns.internal.features.presentation.sumsubid.ui.i.a((Q0) firstArg,
                            (com.ixrevan.sns.internal.features.presentation.sumsubid.ui.i) secondArg,
                            (L) value);
                case 19:
                    return com.ixrevan.sns.internal.features.presentation.sumsubid.ui.i.a((S0) firstArg,
                            (com.ixrevan.sns.internal.features.presentation.sumsubid.ui.i) secondArg,
                            (com.ixrevan.sns.databinding.N) value);
                case 20:
                    return SNSVideoIdentFragment.U((Context) firstArg,
                            (SNSVideoIdentFragment) secondArg,
                            (Boolean) value);
                case 21:
                    return SNSVideoIdentViewModel.c((SNSVideoIdentViewModel) firstArg,
                            (ad3) secondArg,
                            (Throwable) value);
                default:
                    return com.ixrevan.sns.internal.ml.core.h.a(
                            (com.ixrevan.sns.internal.ml.core.h) firstArg,
                            (vd1) secondArg,
                            (mb0) value);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
