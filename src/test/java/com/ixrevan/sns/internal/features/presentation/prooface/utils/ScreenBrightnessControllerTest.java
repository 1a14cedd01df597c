package com.ixrevan.sns.internal.features.presentation.prooface.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** In the dark (the light sensor below 10 lux) the screen goes to full brightness, and back when liveness ends. */
@RunWith(RobolectricTestRunner.class)
public class ScreenBrightnessControllerTest {
    @Test
    public void brightensBelowTheThresholdOnceAndRestores() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContentResolver resolver = activity.getContentResolver();
        Settings.System.putInt(resolver, "screen_brightness_mode", 1);
        Settings.System.putInt(resolver, "screen_brightness", 100);
        SensorManager sensorManager = (SensorManager) activity.getSystemService("sensor");
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(sensorManager).addSensor(light);
        ScreenBrightnessController controller = new ScreenBrightnessController(activity, () -> true);
        controller.initSensorManager();
        controller.registerSensor();

        sendLux(sensorManager, light, 50f);
        assertEquals(100, Settings.System.getInt(resolver, "screen_brightness", -1));
        sendLux(sensorManager, light, 5f);
        sendLux(sensorManager, light, 2f);
        assertEquals(0, Settings.System.getInt(resolver, "screen_brightness_mode", -1));
        assertEquals(255, Settings.System.getInt(resolver, "screen_brightness", -1));
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);

        controller.restoreBrightness();
        sendLux(sensorManager, light, 1f);
        assertEquals(1, Settings.System.getInt(resolver, "screen_brightness_mode", -1));
        assertEquals(100, Settings.System.getInt(resolver, "screen_brightness", -1));
    }

    private static void sendLux(SensorManager sensorManager, Sensor light, float lux) {
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[] {lux}).build());
    }
}
