package io.vnx.app;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationStepHostFragment;

/**
 * What a user does on the SDK's verification screens, and what they see: types into a field,
 * presses a button, reads a text. Each action waits (JavaScriptSide.runUntil) until its screen or
 * view is there.
 */
final class SdkUser {
    private final SNSAppActivity sdk;

    SdkUser(SNSAppActivity sdk) {
        this.sdk = sdk;
    }

    /** The screen inside the current step's verification host (number or address, code, status), or null. */
    Fragment screen() {
        Fragment step = sdk.getCurrentScreen();
        if (!(step instanceof VerificationStepHostFragment) || step.getView() == null) {
            return null;
        }
        Fragment screen = step.getChildFragmentManager().findFragmentById(R.id.sns_verification_container);
        return screen != null && screen.getView() != null ? screen : null;
    }

    /** Waits until [type] is the screen on show, and returns it. */
    <T extends Fragment> T waitFor(Class<T> type) {
        if (!JavaScriptSide.runUntil(() -> type.isInstance(screen()))) {
            throw new AssertionError("not shown: " + type.getSimpleName() + " (on show: " + describe(screen()) + ")");
        }
        return type.cast(screen());
    }

    /** Waits until [type] is the SDK's screen on show (a step's, or one that is no step), and returns it. */
    <T extends Fragment> T waitForScreen(Class<T> type) {
        if (!JavaScriptSide.runUntil(() -> type.isInstance(sdk.getCurrentScreen()) && sdk.getCurrentScreen().getView() != null)) {
            throw new AssertionError("not shown: " + type.getSimpleName() + " (on show: " + describe(sdk.getCurrentScreen()) + ")");
        }
        return type.cast(sdk.getCurrentScreen());
    }

    /** Waits until the view [id] of [screen] shows [text]. */
    static void waitForText(Fragment screen, int id, String text) {
        if (!JavaScriptSide.runUntil(() -> text.contentEquals(text(screen, id)))) {
            throw new AssertionError("expected \"" + text + "\" but the screen shows \"" + text(screen, id) + "\"");
        }
    }

    static void type(Fragment screen, int fieldId, String text) {
        ((EditText) screen.getView().findViewById(fieldId)).setText(text);
    }

    static CharSequence text(Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText();
    }

    /** Presses the button [id] as soon as it is enabled. */
    static void press(Fragment screen, int id) {
        TextView button = screen.getView().findViewById(id);
        if (!JavaScriptSide.runUntil(button::isEnabled)) {
            throw new AssertionError("the button \"" + button.getText() + "\" stays disabled");
        }
        button.performClick();
    }

    private static String describe(Fragment screen) {
        return screen == null ? "nothing" : screen.getClass().getSimpleName();
    }
}
