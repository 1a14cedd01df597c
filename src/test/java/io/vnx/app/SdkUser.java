package io.vnx.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.verification2.host.VerificationStepHostFragment;

import java.util.ArrayList;
import java.util.List;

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
        if (!pressed(screen, id)) {
            throw new AssertionError("the button \"" + text(screen, id) + "\" stays disabled");
        }
    }

    /** Presses the button [id] as soon as it is enabled; false when it stays disabled. */
    static boolean pressed(Fragment screen, int id) {
        TextView button = screen.getView().findViewById(id);
        if (!JavaScriptSide.runUntil(button::isEnabled)) {
            return false;
        }
        button.performClick();
        return true;
    }

    /** What [screen]'s views [ids] show: a field's error, a field's text, a text on show, a button that stays disabled. */
    static String shows(Fragment screen, int... ids) {
        List<String> shown = new ArrayList<>();
        for (int id : ids) {
            View view = screen.getView().findViewById(id);
            if (view instanceof TextInputLayout && ((TextInputLayout) view).getError() != null) {
                shown.add(((TextInputLayout) view).getError().toString());
            } else if (view instanceof EditText) {
                shown.add("field: " + (((EditText) view).length() == 0 ? "empty" : ((EditText) view).getText()));
            } else if (view instanceof Button && !view.isEnabled()) {
                shown.add("\"" + ((Button) view).getText() + "\" stays disabled");
            } else if (view instanceof TextView && !(view instanceof Button) && view.isShown() && ((TextView) view).length() > 0) {
                shown.add(((TextView) view).getText().toString());
            }
        }
        return shown.isEmpty() ? "no error" : String.join("; ", shown);
    }

    /** Prints [what] happened and what [screen]'s views [ids] show; false: the user leaves the step (back). */
    static boolean leaves(String what, Fragment screen, int... ids) {
        System.out.println("  " + what + "; the screen shows: " + shows(screen, ids));
        return false;
    }

    private static String describe(Fragment screen) {
        return screen == null ? "nothing" : screen.getClass().getSimpleName();
    }
}
