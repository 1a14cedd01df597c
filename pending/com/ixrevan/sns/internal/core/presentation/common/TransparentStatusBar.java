/*
 * Lifecycle node that changes the host activity's window after its view is created and reverses
 * the change after the view is destroyed, but only while the CAMERA_FULL_SCREEN flag is enabled.
 * Setup tags the decor view with this node's toString under sns_fullscreen_owner. Teardown acts
 * only while that tag still matches, and then clears the tag. Both constructors build the flag
 * from FeatureFlags.cameraFullScreen. One attaches to a CameraScreenNode's screen and passes that
 * node to the base class, and the other attaches to a CameraFragment with null.
 */
package com.ixrevan.sns.internal.core.presentation.common;

import android.os.Build;
import android.view.Window;

import com.ixrevan.sns.R$id;
import com.ixrevan.sns.internal.features.presentation.camera.CameraFragment;
import com.ixrevan.sns.internal.features.presentation.camera.CameraScreenNode;
import com.ixrevan.sns.internal.ff.FeatureFlags;

import unnamed.bs1;
import unnamed.ke5;
import unnamed.ms4;
import unnamed.ns4;
import unnamed.ps4;
import unnamed.qs4;
import unnamed.sh3;
import unnamed.we5;

public final class TransparentStatusBar extends ScreenLifecycleNode {

    public final String name;

    public final FullScreenFlag fullScreenFlag;

    public TransparentStatusBar(CameraScreenNode cameraScreenNode) {
        super(cameraScreenNode.screen, cameraScreenNode);
        this.name = "TransparentStatusBar";
        boolean enabled = FeatureFlags.cameraFullScreen.isEnabled();
        this.fullScreenFlag = new FullScreenFlag("CAMERA_FULL_SCREEN", enabled);
    }

    @Override
    public final String getLogPrefix() {
        return this.name;
    }

    @Override
    public void afterCreateView() {
        if (this.fullScreenFlag.isEnabled(this)) {
            Window window = this.screen.requireActivity().getWindow();
            ke5.b(window, false);
            sh3 viewCompat = new sh3(this.screen.requireView());
            // Picks the insets controller by SDK level: qs4 from 35, ps4 from 30, ns4 from 26, and
            // ms4 below that. For example, SDK 31 fails the first test and passes the second, so
            // it gets ps4.
            we5 insetsController = Build.VERSION.SDK_INT >= 35 ? new qs4(window, viewCompat) : Build.VERSION.SDK_INT >= 30 ? new ps4(window, viewCompat) : Build.VERSION.SDK_INT >= 26 ? new ns4(window, viewCompat) : new ms4(window, viewCompat);
            // Teardown passes the same 519 to k on a controller chosen by the same SDK rule.
            insetsController.c(519);
            insetsController.j();
            // Remember which node switched the window to full screen
            window.getDecorView().setTag(R$id.sns_fullscreen_owner, toString());
        }
    }

    @Override
    public void afterDestroyView() {
        // The flag is checked again at teardown, so nothing is restored if it reports disabled at
        // this point, even when setup ran.
        if (this.fullScreenFlag.isEnabled(this)) {
            Window window = this.screen.requireActivity().getWindow();
            // Only the node that switched to full screen restores the window
            if (bs1.d(window.getDecorView().getTag(R$id.sns_fullscreen_owner), toString())) {
                window.getDecorView().setTag(R$id.sns_fullscreen_owner, null);
                ke5.b(window, true);
                sh3 viewCompat = new sh3(this.screen.requireView());
                (Build.VERSION.SDK_INT >= 35 ? new qs4(window, viewCompat) : Build.VERSION.SDK_INT >= 30 ? new ps4(window, viewCompat) : Build.VERSION.SDK_INT >= 26 ? new ns4(window, viewCompat) : new ms4(window, viewCompat)).k(519);
            }
        }
    }

    public TransparentStatusBar(CameraFragment fragment) {
        super(fragment, null);
        this.name = "TransparentStatusBar";
        boolean enabled = FeatureFlags.cameraFullScreen.isEnabled();
        this.fullScreenFlag = new FullScreenFlag("CAMERA_FULL_SCREEN", enabled);
    }
}
