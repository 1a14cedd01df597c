package io.vnx.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.runtime.ReactHostImpl;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrevan.msdk.plugins.reactnative.SNSMobileSdkModule;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

/**
 * What the app's JavaScript does with the SDK, and no more: it gets a token for an applicant from
 * the backend stand-in (the host's set-up call), listens to the module's events, calls the
 * module's launch and keeps what the launch's promise settles with.
 */
final class JavaScriptSide {
    final List<String> events = new CopyOnWriteArrayList<>();
    volatile Map<String, Object> result;
    volatile String rejection;

    private final ReactHostImpl host;

    JavaScriptSide(MainApplication app) {
        this.host = (ReactHostImpl) app.getReactHost();
        host.getCurrentReactContext().addDeviceEventListener((name, data) ->
                events.add(name + " " + (data instanceof ReadableMap ? ((ReadableMap) data).toHashMap() : data)));
    }

    /** POST /test/applicants on the stand-in: a token for a new applicant with [steps]. */
    static String createApplicant(String baseUrl, List<String> steps) throws IOException {
        return createApplicant(baseUrl, steps, null).get("token").getAsString();
    }

    /**
     * POST /test/applicants on the stand-in: {applicantId, token} of a new applicant with [steps];
     * a one-time code may be sent again after [resendAfterSeconds] (null: the backend's 60).
     */
    static JsonObject createApplicant(String baseUrl, List<String> steps, Integer resendAfterSeconds) throws IOException {
        return createApplicant(baseUrl, steps, resendAfterSeconds, null);
    }

    /** The same, with the steps whose instructions screen the configuration shows ([instructions], may be null). */
    static JsonObject createApplicant(String baseUrl, List<String> steps, Integer resendAfterSeconds, List<String> instructions) throws IOException {
        return createApplicant(baseUrl, steps, resendAfterSeconds, instructions, new JsonObject());
    }

    /** The same, with [extra]'s members (e.g. the applicant data step's "fields") in the set-up call's body. */
    static JsonObject createApplicant(String baseUrl, List<String> steps, Integer resendAfterSeconds, List<String> instructions, JsonObject extra) throws IOException {
        JsonObject body = extra.deepCopy();
        if (instructions != null) {
            body.add("instructions", new Gson().toJsonTree(instructions));
        }
        body.add("steps", new Gson().toJsonTree(steps));
        body.addProperty("ttlSeconds", 600);
        if (resendAfterSeconds != null) {
            body.addProperty("resendAfterSeconds", resendAfterSeconds);
        }
        return createApplicant(baseUrl, body);
    }

    /** POST /test/applicants on the stand-in with [body], the set-up call's options as DEVELOPERS.md lists them. */
    static JsonObject createApplicant(String baseUrl, JsonObject body) throws IOException {
        Request request = new Request.Builder()
                .url(baseUrl + "/test/applicants")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /**
     * GET /test/applicants/{id}/codes/last on the stand-in: the last one-time code sent
     * ({channel, target, code}), as the user reads it in the text message or email; null when none was sent.
     */
    static JsonObject lastCode(String baseUrl, String applicantId) throws IOException {
        Request request = new Request.Builder().url(baseUrl + "/test/applicants/" + applicantId + "/codes/last").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code() == 404 ? null : new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** The same, waiting until a code was sent: the code screen may show before the backend has the request. */
    static JsonObject awaitCode(String baseUrl, String applicantId) {
        return awaitCode(baseUrl, applicantId, () -> false);
    }

    /** The same, or null once [gone] holds (the code screen gave way: its request failed). */
    static JsonObject awaitCode(String baseUrl, String applicantId, BooleanSupplier gone) {
        JsonObject[] sent = new JsonObject[1];
        runUntil(() -> {
            try {
                return (sent[0] = lastCode(baseUrl, applicantId)) != null || gone.getAsBoolean();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        return sent[0];
    }

    /** GET /resources/applicants/-/one with [token]: the applicant as the backend keeps it. */
    static JsonObject applicant(String baseUrl, String token) throws IOException {
        Request request = new Request.Builder().url(baseUrl + "/resources/applicants/-/one").header("X-Access-Token", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** POST /test/applicants/{id}/restriction/lift on the stand-in: the applicant's restriction is lifted. */
    static void liftRestriction(String baseUrl, String applicantId) throws IOException {
        post(new OkHttpClient(), baseUrl + "/test/applicants/" + applicantId + "/restriction/lift", "", "{}");
    }

    /**
     * What a user does on the phone step's screen, straight against the stand-in: asks for a code
     * to [phone], reads it as the user would, and confirms it.
     */
    static void completePhoneStep(String baseUrl, String token, String phone) throws IOException {
        OkHttpClient client = new OkHttpClient();
        post(client, baseUrl + "/resources/applicants/-/verification/phone/request", token, "{\"value\":\"" + phone + "\"}");
        String code = lastCode(baseUrl, applicant(baseUrl, token).get("id").getAsString()).get("code").getAsString();
        post(client, baseUrl + "/resources/applicants/-/verification/phone/confirm", token, "{\"value\":\"" + phone + "\",\"code\":\"" + code + "\"}");
    }

    private static JsonObject post(OkHttpClient client, String url, String token, String json) throws IOException {
        Request request = new Request.Builder().url(url).header("X-Access-Token", token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** NativeModules.SNSMobileSdkModule.launch(token, {locale: "en", debug: true, settings: {}}). */
    void launch(String token) {
        SNSMobileSdkModule module = (SNSMobileSdkModule) host.getNativeModule(SNSMobileSdkModule.NAME);
        module.launch(token, JavaOnlyMap.of("locale", "en", "debug", true, "settings", JavaOnlyMap.of()), new Promise() {
            @Override
            public void resolve(Object value) {
                result = ((ReadableMap) value).toHashMap();
            }

            @Override
            public void reject(String code, String message) {
                rejection = code + ": " + message;
            }

            @Override
            public void reject(String code, String message, Throwable throwable) {
                reject(code, message);
            }
        });
    }

    /** NativeModules.SNSMobileSdkModule.dismiss(). */
    void dismiss() {
        ((SNSMobileSdkModule) host.getNativeModule(SNSMobileSdkModule.NAME)).dismiss();
    }

    boolean settled() {
        return result != null || rejection != null;
    }

    /** The activity that the launch asked Android to start, or null. */
    static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until [done] holds (the backend answers on OkHttp's threads), at most 10 s. */
    static boolean runUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Whether the SDK reported the step {@code type} completed to JavaScript. */
    boolean stepCompleted(String type) {
        return events.stream().anyMatch(e -> e.contains("StepCompleted") && e.contains(type));
    }
}
