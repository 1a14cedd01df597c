package com.ixrevan.msdk.plugins.reactnative;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.data.model.SNSCompletionResult;
import com.ixrevan.sns.core.data.model.SNSEvent;
import com.ixrevan.sns.core.data.model.SNSSDKState;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The verification SDK as JavaScript sees it: launch(accessToken, options) opens the SDK and its
 * promise settles with the completion result when the SDK finishes; state changes and SDK events
 * are emitted to JavaScript while it runs.
 */
public final class SNSMobileSdkModule extends ReactContextBaseJavaModule {
    public static final String NAME = "SNSMobileSdkModule";
    public static final String EVENT_STATUS_CHANGED = "onStatusChanged";
    public static final String EVENT_SDK_EVENT = "onEvent";

    private Promise launchPromise;

    public SNSMobileSdkModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Opens the SDK for the applicant of [accessToken]. [options]: "locale" (a language tag, e.g.
     * "en"), "debug" (boolean) and "settings" (an object of strings the SDK reads). The promise
     * resolves with {success, status, errorType, errorMsg} when the SDK finishes, and is rejected
     * only when the SDK cannot be opened.
     */
    @ReactMethod
    public void launch(String accessToken, ReadableMap options, Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.reject("NO_ACTIVITY", "There is no activity to open the SDK from");
            return;
        }
        if (SNSMobileSDK.isLaunched()) {
            promise.reject("ALREADY_RUNNING", "The SDK is already running");
            return;
        }
        String locale = options != null && options.hasKey("locale") && !options.isNull("locale") ? options.getString("locale") : null;
        boolean debug = options != null && options.hasKey("debug") && !options.isNull("debug") && options.getBoolean("debug");
        Map<String, String> settings = new HashMap<>();
        if (options != null && options.hasKey("settings") && !options.isNull("settings")) {
            for (Map.Entry<String, Object> entry : options.getMap("settings").toHashMap().entrySet()) {
                settings.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        try {
            SNSMobileSDK.SDK sdk = new SNSMobileSDK.Builder(activity)
                    .withAccessToken(accessToken == null ? "" : accessToken)
                    .withLocale(locale == null ? Locale.getDefault() : Locale.forLanguageTag(locale))
                    .withDebug(debug)
                    .withSettings(settings)
                    .withCompleteHandler(this::onComplete)
                    .withStateChangedHandler(this::onStateChanged)
                    .withEventHandler(this::onEvent)
                    .build();
            this.launchPromise = promise;
            sdk.launch();
        } catch (RuntimeException e) {
            this.launchPromise = null;
            promise.reject("LAUNCH_FAILED", e.getMessage(), e);
        }
    }

    /** Closes the running SDK as the user would; the launch's promise then resolves. */
    @ReactMethod
    public void dismiss() {
        SNSMobileSDK.dismiss();
    }

    private void onComplete(SNSCompletionResult result, SNSSDKState state) {
        Promise promise = this.launchPromise;
        this.launchPromise = null;
        if (promise == null) {
            return;
        }
        WritableMap map = Arguments.createMap();
        map.putBoolean("success", result instanceof SNSCompletionResult.SuccessTermination);
        map.putString("status", state.getName());
        if (state instanceof SNSSDKState.Failed) {
            SNSSDKState.Failed failed = (SNSSDKState.Failed) state;
            map.putString("errorType", failed.getType().name());
            map.putString("errorMsg", failed.getMessage());
        } else if (result instanceof SNSCompletionResult.AbnormalTermination) {
            Throwable exception = ((SNSCompletionResult.AbnormalTermination) result).exception;
            map.putString("errorType", "Unknown");
            map.putString("errorMsg", exception == null ? null : exception.getMessage());
        }
        promise.resolve(map);
    }

    private void onStateChanged(SNSSDKState newState, SNSSDKState prevState) {
        WritableMap map = Arguments.createMap();
        map.putString("prevStatus", prevState.getName());
        map.putString("newStatus", newState.getName());
        emit(EVENT_STATUS_CHANGED, map);
    }

    private void onEvent(SNSEvent event) {
        WritableMap payload = Arguments.createMap();
        for (Map.Entry<String, Object> entry : event.getPayload().entrySet()) {
            payload.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        WritableMap map = Arguments.createMap();
        map.putString("eventType", event.getEventType());
        map.putMap("payload", payload);
        emit(EVENT_SDK_EVENT, map);
    }

    private void emit(String eventName, WritableMap data) {
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, data);
    }
}
