package io.vnx.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import chip.PassportChip;

import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.ViewState;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.CompleteState;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.ErrorState;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.ListeningState;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdPreviewFragment;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.ReadingState;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * What a user does on the document chip's screen, and what they see: presses Start, holds the
 * passport to the phone (its chip, the stand-in chip.PassportChip with the MRZ given, under the
 * phone as an IsoDep tag in reader mode), watches the reading; on an error presses Try again once,
 * then back and Leave in the exit confirmation. With NFC switched off (--nfc-off) the user opens the
 * settings from the screen's dialog and switches NFC on there.
 */
final class ChipUser {
    /** The tag under the phone: its commands go to the chip stand-in. */
    @Implements(IsoDep.class)
    public static class ChipTag extends ShadowIsoDep {
        static PassportChip chip;

        @Implementation
        @Override
        protected byte[] transceive(byte[] command) {
            return chip.transceive(command);
        }
    }

    /** The chip's MRZ: document number, birth and expiry dates (YYMMDD). */
    String[] mrz;
    /** The backend reads another document number from the page than the chip holds: access is refused. */
    boolean wrong;
    /** NFC is switched off on the phone until the user switches it on from the screen's dialog. */
    boolean nfcOff;
    /** The backend's chip settings name the Kinegram reader (whose licence its server refuses): no MRZ. */
    boolean kinegram;

    /** Whether the document has a chip that the backend asks to be read. */
    boolean asked() {
        return mrz != null || kinegram;
    }

    /**
     * The set-up call's mrtd (the MRZ as the backend read it from the page); the chip stand-in holds
     * [mrz], and the device has NFC, switched on (off with [nfcOff]).
     */
    JsonObject setUp() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(!nfcOff);
        JsonObject read = new JsonObject();
        if (kinegram) {
            read.addProperty("reader", "kinegram");
            return read;
        }
        ChipTag.chip = new PassportChip(mrz[0], mrz[1], mrz[2]);
        read.addProperty("documentNumber", wrong ? mrz[0].substring(0, mrz[0].length() - 1) + (mrz[0].endsWith("0") ? "1" : "0") : mrz[0]);
        read.addProperty("birthDate", mrz[1]);
        read.addProperty("expiryDate", mrz[2]);
        return read;
    }

    /** Holds the document to the phone: its chip is discovered as an IsoDep tag by the reader mode on. */
    static void holdsDocument() {
        Tag tag = Tag.createMockTag(new byte[] {4, 1, 2, 3}, new int[] {3}, new Bundle[] {new Bundle()}, 0L);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).dispatchTagDiscovered(tag);
    }

    /**
     * NFC is off: the chip screen's dialog asks to switch it on; the user presses Settings (the system's
     * NFC settings open) and switches NFC on there, which the system announces (the adapter's state
     * broadcast). Returns the dialog's text and the settings' intent action, as the user saw them.
     */
    static String[] switchesNfcOn() {
        JavaScriptSide.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        String shown = title.getText() + " - " + message.getText() + " [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()
                + "] [" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]";
        String pressed = dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString();
        while (JavaScriptSide.nextStartedActivity() != null) {
            // the pickers that the page's capture opened before
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] settings = {null};
        JavaScriptSide.runUntil(() -> (settings[0] = JavaScriptSide.nextStartedActivity()) != null);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
                .putExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_ON));
        JavaScriptSide.runUntil(() -> shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).isInReaderMode());
        return new String[] {shown, pressed, settings[0].getAction()};
    }

    static ViewState state(Fragment screen) {
        return (ViewState) ((MrtdPreviewFragment) screen).getViewModel().getState().getValue();
    }

    private static String shows(Fragment screen) {
        CharSequence subtitle = SdkUser.text(screen, R.id.sns_subtitle);
        boolean button = screen.getView().findViewById(R.id.sns_primary_button).getVisibility() == android.view.View.VISIBLE;
        boolean skip = screen.getView().findViewById(R.id.sns_skip).getVisibility() == android.view.View.VISIBLE;
        return "chip screen: " + SdkUser.text(screen, R.id.sns_title) + (subtitle.length() > 0 ? " - " + subtitle : "")
                + (button ? " [" + SdkUser.text(screen, R.id.sns_primary_button) + "]" : "") + (skip ? " [" + SdkUser.text(screen, R.id.sns_skip) + "]" : "");
    }

    /** Waits for the state [type] on [screen], printing the reading (once) on the way. */
    private static void waitFor(Fragment screen, Class<?> type) {
        boolean[] reading = {false};
        JavaScriptSide.runUntil(() -> {
            ViewState state = state(screen);
            if (state instanceof ReadingState && !reading[0]) {
                reading[0] = true;
                System.out.println("  " + shows(screen) + ", progress bar at " + ((ReadingState) state).progress + "%");
            }
            return type.isInstance(state) && SdkUser.text(screen, R.id.sns_title).length() > 0;
        });
    }

    /** Start, then the passport held to the phone: the chip is read (or refused). */
    private void reads(Fragment screen, String button) {
        System.out.println("  user presses \"" + button + "\"");
        SdkUser.press(screen, R.id.sns_primary_button);
        waitFor(screen, ListeningState.class);
        if (nfcOff) {
            System.out.println("  " + shows(screen) + "; NFC reader mode: " + shadowOf(NfcAdapter.getDefaultAdapter(screen.requireContext())).isInReaderMode());
            String[] seen = switchesNfcOn();
            System.out.println("  NFC dialog: " + seen[0]);
            System.out.println("  user presses \"" + seen[1] + "\": system settings open (" + seen[2] + "); the user switches NFC on (adapter state: on)");
            nfcOff = false;
        }
        System.out.println("  " + shows(screen) + "; NFC reader mode: " + shadowOf(NfcAdapter.getDefaultAdapter(screen.requireContext())).isInReaderMode());
        System.out.println("  user holds the passport to the phone");
        holdsDocument();
        JavaScriptSide.runUntil(() -> state(screen) instanceof CompleteState || state(screen) instanceof ErrorState);
        waitFor(screen, state(screen).getClass());
    }

    /**
     * The chip screen that the identity step opened after its page: the user reads the chip. Returns
     * whether the step is done (the chip's data sent); after a refused access (and Try again) the
     * user leaves through back and the exit confirmation.
     */
    boolean reads(SNSAppActivity sdk, JavaScriptSide js, String type, String backendUrl, String token) throws Exception {
        Fragment screen = new SdkUser(sdk).waitForScreen(MrtdPreviewFragment.class);
        waitFor(screen, com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.IntroState.class);
        System.out.println("  the backend asks for the chip (nfcData); " + screen.getClass().getSimpleName() + " opens");
        System.out.println("  " + shows(screen));
        reads(screen, SdkUser.text(screen, R.id.sns_primary_button).toString());
        if (state(screen) instanceof ErrorState) {
            System.out.println("  " + shows(screen));
            reads(screen, SdkUser.text(screen, R.id.sns_primary_button).toString());
            System.out.println("  " + shows(screen));
            System.out.println("  user presses back");
            sdk.onBackPressed();
            JavaScriptSide.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            TextView message = dialog.findViewById(android.R.id.message);
            System.out.println("  exit confirmation: " + message.getText() + " [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()
                    + "] [" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
            System.out.println("  user presses \"" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "\"");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            JavaScriptSide.runUntil(() -> !(sdk.getCurrentScreen() instanceof MrtdPreviewFragment));
            System.out.println("  on show: " + sdk.getCurrentScreen().getClass().getSimpleName() + "; the step stays open");
            return false;
        }
        System.out.println("  " + shows(screen));
        JavaScriptSide.runUntil(() -> js.stepCompleted(type) && !(sdk.getCurrentScreen() instanceof MrtdPreviewFragment));
        System.out.println("  chip data stored: " + JavaScriptSide.applicant(backendUrl, token).get("mrtd"));
        System.out.println("  step done: " + type + " (event StepCompleted)");
        return true;
    }
}
