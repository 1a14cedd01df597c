/*
 * Raises screen brightness while light readings stay below 10 and puts it back later. Each sensor
 * reading updates illuminance and retries applyLowLightAdjust, which saves the current system mode
 * and value once and then forces full brightness. restoreBrightness stops listening and writes the
 * saved values back. Both steps act only while canAdjustBrightness returns true. initSensorManager
 * must run before registerSensor, because registration is skipped while sensorManager is null.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.utils;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.ixrevan.sns.internal.log.LogHolder;

import kotlin.jvm.functions.Function0;

public final class ScreenBrightnessController implements SensorEventListener {
    public final Activity activity;
    public final Function0 canAdjustBrightness;
    public Sensor lightSensor;
    /**
     * Starts at the largest float so that no adjustment happens before the first sensor reading.
     */
    public float illuminance = Float.MAX_VALUE;
    /**
     * Non-null while a boost is active, which blocks a second save that would record the boosted
     * level as the original one.
     */
    public ScreenBrightness savedBrightness;
    public SensorManager sensorManager;

    public ScreenBrightnessController(FragmentActivity activity, Function0 canAdjustBrightness) {
        this.activity = activity;
        this.canAdjustBrightness = canAdjustBrightness;
    }

    public final void applyBrightness(ScreenBrightness screenBrightness) {
        LogHolder.logger.d("ScreenBrightnessController", "changeScreenBrightness: illumination: " + this.illuminance);
        Settings.System.putInt(this.activity.getContentResolver(), "screen_brightness_mode", screenBrightness.mode);
        Settings.System.putInt(this.activity.getContentResolver(), "screen_brightness", screenBrightness.value);
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        // Also sets the window's own brightness as a fraction of 255, so 255 gives 1.0 and 128
        // gives about 0.5.
        attributes.screenBrightness = ((float) screenBrightness.value) / 255.0f;
        this.activity.getWindow().setAttributes(attributes);
    }

    // In low light, remembers the current brightness and switches to manual full brightness.
    public final void applyLowLightAdjust() {
        if (this.savedBrightness == null && this.illuminance < 10.0f && ((Boolean) this.canAdjustBrightness.invoke()).booleanValue()) {
            int mode = Settings.System.getInt(this.activity.getContentResolver(), "screen_brightness_mode", -1);
            int value = Settings.System.getInt(this.activity.getContentResolver(), "screen_brightness", -1);
            // If either setting is missing, the -1 default leaves savedBrightness null, so
            // restoreBrightness has nothing to write back.
            this.savedBrightness = (mode == -1 || value == -1) ? null : new ScreenBrightness(mode, value);
            applyBrightness(new ScreenBrightness(0, 255));
        }
    }

    public final void registerSensor() {
        SensorManager sensorManager2 = this.sensorManager;
        if (sensorManager2 != null) {
            sensorManager2.registerListener(this, this.lightSensor, 3);
        }
    }

    public final void restoreBrightness() {
        SensorManager sensorManager2 = this.sensorManager;
        if (sensorManager2 != null) {
            sensorManager2.unregisterListener(this);
        }
        ScreenBrightness screenBrightness = this.savedBrightness;
        // When adjusting is not allowed, the saved values are kept, so a later call can still
        // restore them.
        if (screenBrightness != null && ((Boolean) this.canAdjustBrightness.invoke()).booleanValue()) {
            applyBrightness(screenBrightness);
            this.savedBrightness = null;
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        LogHolder.logger.d("ScreenBrightnessController", "onAccuracyChanged: sensor: " + sensor + ", accuracy: " + accuracy);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Only the first value of the event is read.
        this.illuminance = sensorEvent.values[0];
        applyLowLightAdjust();
    }

    public final void initSensorManager() {
        SensorManager sensorManager2 = (SensorManager) this.activity.getSystemService("sensor");
        this.sensorManager = sensorManager2;
        this.lightSensor = sensorManager2 != null ? sensorManager2.getDefaultSensor(5) : null;
    }
}
