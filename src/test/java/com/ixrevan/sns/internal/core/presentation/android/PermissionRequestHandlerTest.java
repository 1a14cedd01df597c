package com.ixrevan.sns.internal.core.presentation.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.sns.core.presentation.base.BaseViewModel;
import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestHandlerTest {

    /** A screen that asks for notifications through a PermissionRequestHandler. */
    public static class NotificationsScreen extends BaseViewModel2 {
        final PermissionController controller = new PermissionController(new SavedStateHandle());
        int granted;
        int cancelled;
        final PermissionRequestHandler handler = new PermissionRequestHandler(this,
                Collections.singleton(new NotificationsPermission("sns_channel")), () -> controller,
                item -> false, () -> { granted++; return Unit.INSTANCE; }, () -> { cancelled++; return Unit.INSTANCE; });

        @Override
        public BaseViewModel getViewModel() {
            return new BaseViewModel() {
                @Override
                public Object getStrings(Continuation<? super DynamicRepository> continuation) {
                    Map<String, String> strings = new HashMap<>();
                    strings.put("sns_alert_lackOfNotificationsPermissions", "Turn on notifications in settings");
                    strings.put("sns_alert_action_settings", "Settings");
                    strings.put("sns_alert_action_cancel", "Cancel");
                    return new DynamicRepository(strings);
                }
            };
        }

        @Override
        public String getLogTag() {
            return "NotificationsScreen";
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    private static NotificationsScreen show(FragmentActivity activity) {
        NotificationsScreen screen = new NotificationsScreen();
        screen.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void setNotificationsEnabled(Context context, boolean enabled) {
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(enabled);
    }

    @Test
    public void asksTheSystemThenReportsAllGrantedOnceNotificationsAreOn() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = host.get();
        setNotificationsEnabled(activity, false);
        NotificationsScreen screen = show(activity);

        screen.handler.start();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"}, request.requestedPermissions);
        assertEquals(0, screen.granted);

        setNotificationsEnabled(activity, true);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, screen.granted);
        assertEquals(0, screen.cancelled);
        assertSame(InitialState.INSTANCE, screen.controller.getState().getValue());
    }

    @Test
    public void offersSettingsWhenTheSystemRequestLeavesItMissingAndCancelEndsTheRequest() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        FragmentActivity activity = host.setup().get();
        setNotificationsEnabled(activity, false);
        NotificationsScreen screen = show(activity);

        screen.handler.start();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Turn on notifications in settings", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, screen.cancelled);
        assertEquals(0, screen.granted);
        assertSame(InitialState.INSTANCE, screen.controller.getState().getValue());
    }

    @Test
    public void reportsAtOnceWhenNothingIsMissing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationsScreen screen = show(activity);

        screen.handler.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, screen.granted);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
