package io.vnx.app;

import backend.LocalBackend;

import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.internal.core.data.network.NetworkModule;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests that launch the SDK share: the backend stand-in that the network points at, and the
 * app's JavaScript side over the started host; after each test the SDK is dismissed and the backend stopped.
 */
public abstract class SdkLaunchTest {
    protected LocalBackend backend;
    protected JavaScriptSide js;

    @Before
    public void setUp() {
        backend = LocalBackend.start();
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl());
        Robolectric.buildActivity(MainActivity.class).setup();
        js = new JavaScriptSide((MainApplication) RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        if (SNSMobileSDK.isLaunched()) {
            js.dismiss();
            JavaScriptSide.runUntil(js::settled);
        }
        backend.stop();
    }
}
