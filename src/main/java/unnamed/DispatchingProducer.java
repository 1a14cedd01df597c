/*
 * Runs one of many zero-argument actions behind Kotlin's Function0, chosen by a kind code fixed at
 * construction. Each invoke casts the stored target to the type that kind expects and either
 * returns a value from it or runs a side effect. Kind 12 builds the app-wide React host and caches
 * it in a static holder, kind 15 forwards a back press, and the highest kinds hand off to a single
 * call on the target. No other state survives between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.camera.core.featuregroup.GroupableFeature;
import androidx.fragment.app.FragmentActivity;

import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.defaults.DefaultComponentsRegistry;
import com.facebook.react.defaults.DefaultReactHostDelegate;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.modules.appearance.AppearanceModule;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.hermes.HermesInstance;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.horcrux.svg.SvgPackage;
import com.ixrevan.msdk.plugins.reactnative.SNSMobileSdkReactNativePackage;
import com.ixrevan.sns.core.widget.PhoneKit;
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionFieldView;
import com.ixrevan.sns.internal.core.presentation.android.PermissionRequestHandler;
import com.ixrevan.sns.internal.core.presentation.android.location.LocationHelper;
import com.ixrevan.sns.internal.features.domain.J;
import com.ixrevan.sns.internal.features.domain.L;
import com.ixrevan.sns.internal.features.domain.mrtd.KinegramMrtdReadUseCase;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.worklets.WorkletsPackage;

import io.invertase.notifee.NotifeePackage;
import io.vnx.app.MainApplication;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.reflect.KProperty;

/**
 * Instances never change after construction. A target whose runtime type does not match its kind
 * is not caught here; the ClassCastException comes only when invoke runs.
 */
public final class DispatchingProducer implements Function0 {
    /**
     * Selects the branch in invoke. Codes 0 to 28 have their own branches, and every other value,
     * negatives included, reaches the default.
     */
    public final int kind;
    public final Object target;

    public DispatchingProducer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReactHostImpl host;
        Activity currentActivity;
        ComponentActivity backHandlingActivity = null;
        switch (this.kind) {
            case 0:
                return ((AppearanceModule) this.target).getColorScheme();
            case 1:
                // Kind 1 needs an object array, since a primitive array fails this cast, and
                // returns an iterator over it. Kind 2 does the same for any Iterable.
                return ArrayIteratorKt.iterator((Object[]) this.target);
            case 2:
                return ((Iterable) this.target).iterator();
            case 3:
                ((FragmentActivity) this.target).reportFullyDrawn();
                // The other side-effect branches return Unit.INSTANCE, but kind 3 returns null, so
                // callers cannot count on a non-null result.
                return null;
            case 4:
                return ((SupportedSizesHolder) this.target).source.getSupportedResolutions(34);
            case 5:
                ((EventRecorder) target).record("timeline");
                return Unit.INSTANCE;
            case 6:
                ViewListenerPair pair = (ViewListenerPair) target;
                ((EditText) pair.view).getViewTreeObserver().removeOnPreDrawListener((PreDrawCallback) pair.listener);
                return Unit.INSTANCE;
            case 7:
                ValueDelegate delegate = ((EventDelegateOwner) target).eventDelegate;
                KProperty property = EventDelegateOwner.properties[0];
                // These getClass calls are null checks, so a null delegate or property throws
                // NullPointerException before the value is read. A null stored event target sends
                // nothing.
                delegate.getClass();
                property.getClass();
                EventTarget eventTarget = (EventTarget) delegate.value;
                if (eventTarget != null) {
                    EventDispatcher eventDispatcher = (EventDispatcher) eventTarget.dispatcher;
                    int surfaceId = UIManagerHelper.getSurfaceId((ReactContext) eventTarget.context);
                    int i = eventTarget.viewTag;
                    // The event carries the surface id looked up from the target's React context,
                    // the stored view tag, and the fixed code 6.
                    eventDispatcher.dispatchEvent(new SimpleEvent(surfaceId, i, 6));
                }
                return Unit.INSTANCE;
            case 8:
                DismissController controller = (DismissController) target;
                DismissState status = controller.state;
                DismissState dismissing = DismissState.DISMISSING;
                // Nothing happens while the state is DISMISSING or DISMISSED. Otherwise the
                // callback runs first, then active is cleared and finish is called.
                if (status != dismissing && status != DismissState.DISMISSED) {
                    controller.onDismiss.invoke();
                    controller.active = false;
                    controller.finish();
                }
                return Unit.INSTANCE;
            case 9:
                return ((GroupableFeature) target).getFeatureType();
            case 10:
                // Casts the current value to float and returns it boxed as a Float.
                return (float) ((MetricsSource) target).current().value;
            case 11:
                OwnerState ownerState = (OwnerState) target;
                // Kinds 11, 13 and 14 build a new handle around their state on each call, so
                // callers get a fresh object every time.
                return new OwnerStateHandle(ownerState);
            case 12:
                MainApplication mainApplication = (MainApplication) target;
                int i2 = MainApplication.initFlags;
                Context applicationContext = mainApplication.getApplicationContext();
                applicationContext.getClass();
                // The package list is built on every kind-12 call, even when a host already
                // exists. Copying it into an ArrayList gives the delegate a resizable list in the
                // order written here.
                ArrayList arrayList = new ArrayList(Arrays.asList(new ReactPackage[]{new CorePackage(), new ModulePackage(1), new NotifeePackage(), new ModulePackage(5), new FeaturePackage(0), new AppPackage(), new ModulePackage(2), new LibraryPackage(5), new LibraryPackage(7), new LibraryPackage(6), new ModulePackage(4), new SNSMobileSdkReactNativePackage(), new LibraryPackage(2), new LibraryPackage(0), new FastImageViewPackage(), new LibraryPackage(3), new ViewManagerPackage(), new LibraryPackage(4), new FeaturePackage(2), new ModulePackage(0), new LibraryPackage(1), new FeaturePackage(1), new ReanimatedPackage(), new ModulePackage(6), new ModulePackage(3), new FeaturePackage(3), new SvgPackage(), new WorkletsPackage()}));
                DelegateOption delegateOption = new DelegateOption(1);
                // The first kind-12 call creates the host and stores it in the static
                // ReactHostHolder.host. Later calls return that same instance and ignore the
                // package list they just built.
                if (ReactHostHolder.host == null) {
                    // Loads the JavaScript bundle named index.android.bundle from the app's
                    // assets, with the loader's third argument set to true.
                    JSBundleLoader createAssetLoader = JSBundleLoader.Companion.createAssetLoader(applicationContext, "assets://".concat("index.android.bundle"), true);
                    DelegateHandler delegateHandler = new DelegateHandler(9);
                    HermesInstance hermesInstance = new HermesInstance(HermesInstance.initHybrid(false));
                    DefaultReactHostDelegate defaultReactHostDelegate = new DefaultReactHostDelegate("index", createAssetLoader, arrayList, hermesInstance, delegateOption, delegateHandler);
                    ComponentFactory componentFactory = new ComponentFactory();
                    // Default components are registered on the factory before the host is built
                    // with it.
                    DefaultComponentsRegistry.register(componentFactory);
                    ReactHostImpl reactHostImpl = new ReactHostImpl(applicationContext, defaultReactHostDelegate, componentFactory, true, false);
                    // Stores the new host before returning it, so the next call takes the cached
                    // branch below.
                    ReactHostHolder.host = reactHostImpl;
                    return reactHostImpl;
                }
                host = ReactHostHolder.host;
                return host;
            case 13:
                NodeState nodeState = (NodeState) target;
                return new NodeStateHandle(nodeState);
            case 14:
                StoreState storeState = (StoreState) target;
                return new StoreStateHandle(storeState);
            case 15:
                Context context = ((ViewWrapper) target).view.getContext();
                // Any missing link leaves back handling undone without an error: a view outside a
                // React context, no current activity, an activity that is not a
                // ComponentActivity, or no dispatcher.
                ReactContext reactContext = context instanceof ReactContext ? (ReactContext) context : null;
                if (reactContext != null) {
                    currentActivity = reactContext.getCurrentActivity();
                } else {
                    currentActivity = null;
                }
                if (currentActivity instanceof ComponentActivity) {
                    backHandlingActivity = (ComponentActivity) currentActivity;
                }
                if (backHandlingActivity != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = backHandlingActivity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                    }
                }
                return Unit.INSTANCE;
            case 16:
                // Kinds 16 to 28 each pass the target to one call and return its result unchanged.
                // The target must have the type named in the cast.
                return com.ixrevan.sentry.android.g.a((com.ixrevan.sentry.android.g) target);
            case 17:
                return com.ixrevan.sns.core.presentation.base.f.a((com.ixrevan.sns.core.presentation.base.f) target);
            case 18:
                return com.ixrevan.sns.core.presentation.form.f.a((com.ixrevan.sns.core.presentation.form.f) target);
            case 19:
                return com.ixrevan.sns.core.presentation.form.viewadapter.v.a((PhoneKit) target);
            case 20:
                return SNSApplicantDataFieldView.g((SNSApplicantDataFieldView) target);
            case 21:
                return SNSApplicantDataSelectionFieldView.l((SNSApplicantDataSelectionFieldView) target);
            case 22:
                return com.ixrevan.sns.internal.core.common.m0.a((com.ixrevan.sns.internal.core.common.m0) target);
            case 23:
                return com.ixrevan.sns.internal.core.data.network.interceptor.a.a((com.ixrevan.sns.internal.core.data.network.interceptor.a) target);
            case 24:
                return LocationHelper.isLocationEnabled((LocationManager) target);
            case 25:
                return PermissionRequestHandler.getState((PermissionRequestHandler) target);
            case 26:
                return com.ixrevan.sns.internal.core.presentation.common.t.a((com.ixrevan.sns.internal.core.presentation.common.t) target);
            case 27:
                return com.ixrevan.sns.internal.features.data.repository.socket.p.a((com.ixrevan.sns.internal.features.data.repository.socket.p) target);
            case 28:
                return J.a((L) target);
            // Every kind outside 0 to 28 ends up here. Its target is treated as a
            // KinegramMrtdReadUseCase and a reader is created from it, and a target of any other
            // type throws ClassCastException.
            default:
                return KinegramMrtdReadUseCase.createReader((KinegramMrtdReadUseCase) target);
        }
    }
}
