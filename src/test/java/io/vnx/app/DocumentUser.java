package io.vnx.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCommonBottomSheetView;
import com.ixrevan.sns.internal.features.presentation.camera.CameraScreen;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.common.BaseDocumentFragment;
import com.ixrevan.sns.internal.features.presentation.preview.simplepreview.SimplePreviewFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;

/**
 * What a user does on the proof-of-address screen, and what they see: opens the examples, adds
 * pages from the gallery (the system picker answered with the file, as Android would), looks at
 * each page's preview, presses Continue, reads the warning sheet.
 */
final class DocumentUser {
    private final SNSAppActivity sdk;
    final List<String> seen = new ArrayList<>();

    DocumentUser(SNSAppActivity sdk) {
        this.sdk = sdk;
        // The device reads pictures as Android does: a file that is no picture does not decode, and
        // file names map to their types.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        MimeTypeMap types = MimeTypeMap.getSingleton();
        shadowOf(types).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(types).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(types).addExtensionMimeTypeMapping("jpeg", "image/jpeg");
        shadowOf(types).addExtensionMimeTypeMapping("pdf", "application/pdf");
    }

    private void show(String line) {
        seen.add(line);
        System.out.println(line);
    }

    /** Waits for the upload screen's content (the proof-of-address screen, or the legacy one), and returns it. */
    Fragment screen() {
        JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() instanceof BaseDocumentFragment && visible(sdk.getCurrentScreen(), R.id.sns_title));
        if (!(sdk.getCurrentScreen() instanceof BaseDocumentFragment)) {
            throw new AssertionError("not shown: ProofOfAddressFragment (on show: " + sdk.getCurrentScreen() + ")");
        }
        return sdk.getCurrentScreen();
    }

    /** The legacy screen's title and prompt. */
    void readTitle() {
        Fragment screen = screen();
        show("  screen: " + SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle));
    }

    void readScreen() {
        Fragment poa = screen();
        show("  screen: " + SdkUser.text(poa, R.id.sns_title) + " - " + SdkUser.text(poa, R.id.sns_subtitle));
        ViewGroup examples = poa.getView().findViewById(R.id.sns_examples_layout);
        // The examples come with the step's document types, after the title.
        JavaScriptSide.runUntil(() -> examples.getChildCount() > 0);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < examples.getChildCount(); i++) {
            lines.append(i == 0 ? "" : "; ").append(((TextView) examples.getChildAt(i)).getText());
        }
        show("  " + SdkUser.text(poa, R.id.sns_example_title) + " " + lines + " (" + SdkUser.text(poa, R.id.sns_file_formats_text_view) + ")");
    }

    /** Presses "What else" and prints the examples sheet, then closes it. */
    void readExamples() {
        Fragment poa = screen();
        show("  user presses \"" + SdkUser.text(poa, R.id.sns_example_more) + "\"");
        SdkUser.press(poa, R.id.sns_example_more);
        SNSCommonBottomSheetView sheet = poa.getView().findViewById(R.id.sns_poa_bottom_sheet);
        JavaScriptSide.runUntil(() -> !sheet.isHidden() && sheet.findViewById(R.id.sns_poa_examples_scroller_content) != null);
        ViewGroup content = sheet.findViewById(R.id.sns_poa_examples_scroller_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            show("    " + texts(content.getChildAt(i)));
        }
        TextView close = sheet.findViewById(R.id.sns_poa_examples_button);
        show("  user presses \"" + close.getText() + "\"");
        close.performClick();
    }

    /**
     * Adds [file] as page [page] (0 or 1): taps the primary button or the page's slot, chooses
     * Gallery, picks the file, reads the preview and presses its Continue, or Retake when it shows
     * no picture. Returns true when the page was kept.
     */
    boolean addPage(int page, File file) throws Exception {
        startPage(page);
        if (camera("Gallery") != null) {
            show("  user taps the camera's gallery button");
            sdk.getCurrentScreen().getView().findViewById(R.id.sns_gallery).performClick();
        }
        pick(file);
        return readPreview(page, false);
    }

    /**
     * Takes page [page] (0 or 1) with the camera: taps the primary button or the page's slot, chooses
     * Camera, points the camera at [file], reads the camera screen and presses the shutter; then the
     * preview as for a picked page, where [retake] presses Retake once and takes the page again.
     */
    boolean takePage(int page, File file, boolean retake) throws Exception {
        startPage(page);
        Fragment camera = camera("Camera");
        if (camera == null) {
            JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() instanceof CameraScreen && SdkUser.text(sdk.getCurrentScreen(), R.id.sns_title).length() > 0);
            camera = showCamera();
        }
        device.Camera.pointAt(file, null);
        show("  the camera sees " + file.getName() + "; user presses the shutter");
        camera.getView().findViewById(R.id.sns_take_picture).performClick();
        if (!retake) {
            return readPreview(page, false);
        }
        readPreview(page, true);
        return takePage(page, file, false);
    }

    /** Taps the primary button (page 0) or the second page's slot. */
    private void startPage(int page) {
        Fragment poa = screen();
        if (page == 0) {
            show("  user presses \"" + SdkUser.text(poa, R.id.sns_primary_button) + "\"");
            SdkUser.press(poa, R.id.sns_primary_button);
        } else {
            View slot = poa.getView().findViewById(R.id.sns_file2);
            JavaScriptSide.runUntil(() -> slot.getVisibility() == View.VISIBLE);
            show("  user taps \"" + ((TextView) slot.findViewById(R.id.sns_file_add)).getText() + "\"");
            slot.performClick();
        }
    }

    /**
     * After a press that takes a page: chooses [source] where the source menu shows and returns null;
     * where the camera opened at once (the back side), prints it and returns it.
     */
    private Fragment camera(String source) throws Exception {
        JavaScriptSide.runUntil(() -> findMenu() != null || sdk.getCurrentScreen() instanceof CameraScreen
                && SdkUser.text(sdk.getCurrentScreen(), R.id.sns_title).length() > 0);
        if (sdk.getCurrentScreen() instanceof CameraScreen) {
            return showCamera();
        }
        chooseFromMenu(source);
        return null;
    }

    /** Prints the camera screen on show: its helper's texts and whether it offers the gallery. */
    private Fragment showCamera() {
        Fragment camera = sdk.getCurrentScreen();
        if (!(camera instanceof CameraScreen)) {
            throw new AssertionError("no camera (on show: " + camera + ")");
        }
        show("  camera (" + camera.getClass().getSimpleName() + "): " + SdkUser.text(camera, R.id.sns_title) + " - " + SdkUser.text(camera, R.id.sns_subtitle)
                + (camera.getView().findViewById(R.id.sns_gallery).getVisibility() == View.VISIBLE ? " (gallery offered)" : ""));
        return camera;
    }

    /** Reads the preview of the page, presses its Continue (Retake when it shows no picture, or [retake]). */
    private boolean readPreview(int page, boolean retake) {
        JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() instanceof SimplePreviewFragment && sdk.getCurrentScreen().getView() != null
                && SdkUser.text(sdk.getCurrentScreen(), R.id.sns_primary_button).length() > 0);
        Fragment preview = sdk.getCurrentScreen();
        if (!(preview instanceof SimplePreviewFragment)) {
            throw new AssertionError("no preview (on show: " + preview + ")");
        }
        ImageView picture = preview.getView().findViewById(R.id.sns_image);
        boolean decoded = picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap() != null;
        if (decoded) {
            show("  preview: the page's picture, " + ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() + "x"
                    + ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight() + " px");
        } else {
            show("  preview: no picture (the file cannot be read as a picture)");
        }
        int button = decoded && !retake ? R.id.sns_primary_button : R.id.sns_secondary_button;
        show("  user presses \"" + SdkUser.text(preview, button) + "\"");
        SdkUser.press(preview, button);
        Fragment back = screen();
        if (retake) {
            return false;
        }
        int slotId = page == 0 ? R.id.sns_file1 : R.id.sns_file2;
        if (decoded) {
            JavaScriptSide.runUntil(() -> ((TextView) back.getView().findViewById(slotId).findViewById(R.id.sns_file_name)).length() > 0);
            show("  " + slot(back, slotId));
        }
        return decoded;
    }

    /** Presses Continue; prints the upload and what follows (the warning sheet, or the step done). */
    void upload(JavaScriptSide js) {
        Fragment poa = screen();
        show("  user presses \"" + SdkUser.text(poa, R.id.sns_primary_button) + "\"");
        SdkUser.press(poa, R.id.sns_primary_button);
        SNSCommonBottomSheetView sheet = ((BaseDocumentFragment<?, ?, ?>) poa).getBottomSheet();
        JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != poa || !sheet.isHidden()
                || SdkUser.text(poa, R.id.sns_primary_button).toString().startsWith("Continue") && ((TextView) poa.getView()
                .findViewById(R.id.sns_file1).findViewById(R.id.sns_file_state)).length() > 0);
        if (sdk.getCurrentScreen() == poa && poa.getView() != null) {
            show("  " + slot(poa, R.id.sns_file1));
            if (poa.getView().findViewById(R.id.sns_file2).getVisibility() == View.VISIBLE) {
                show("  " + slot(poa, R.id.sns_file2));
            }
        }
    }

    /** The warning sheet on show: its message and button. */
    static final class Warning {
        final String message;
        final String button;

        Warning(String message, String button) {
            this.message = message;
            this.button = button;
        }
    }

    /** The warning sheet of the upload screen, or null when it is hidden. */
    Warning warning() {
        SNSCommonBottomSheetView sheet = ((BaseDocumentFragment<?, ?, ?>) screen()).getBottomSheet();
        if (sheet.isHidden() || sheet.findViewById(R.id.sns_warning_message) == null) {
            return null;
        }
        return new Warning(((TextView) sheet.findViewById(R.id.sns_warning_message)).getText().toString(),
                ((TextView) sheet.findViewById(R.id.sns_warning_primary_button)).getText().toString());
    }

    /** Presses the warning sheet's button. */
    void dismissWarning() {
        SNSCommonBottomSheetView sheet = ((BaseDocumentFragment<?, ?, ?>) screen()).getBottomSheet();
        sheet.findViewById(R.id.sns_warning_primary_button).performClick();
        JavaScriptSide.runUntil(sheet::isHidden);
    }

    /** The last decoding error that the SDK logged for a picked page (its log message and error), or null. */
    static String lastDecodeError() {
        String last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == android.util.Log.ERROR && item.throwable != null && item.tag.equals("DocumentCapturePresenter")) {
                last = item.msg.isEmpty() ? item.throwable.toString() : item.msg;
            }
        }
        return last;
    }

    /** The page slot's label, name and state or warning; "(empty)" for a slot without a page. */
    static String slot(Fragment poa, int slotId) {
        View slot = poa.getView().findViewById(slotId);
        if (slot.findViewById(R.id.sns_file_name).getVisibility() != View.VISIBLE) {
            return ((TextView) slot.findViewById(R.id.sns_file_label)).getText() + ": (empty)";
        }
        return ((TextView) slot.findViewById(R.id.sns_file_label)).getText() + ": " + ((TextView) slot.findViewById(R.id.sns_file_name)).getText()
                + (((TextView) slot.findViewById(R.id.sns_file_state)).length() > 0 ? " - " + ((TextView) slot.findViewById(R.id.sns_file_state)).getText().toString().replace("\n", " / ") : "");
    }

    /** Taps the item [title] of the source menu on show. */
    void chooseFromMenu(String title) throws Exception {
        ListView[] menu = new ListView[1];
        JavaScriptSide.runUntil(() -> (menu[0] = findMenu()) != null);
        if (menu[0] == null) {
            throw new AssertionError("no source menu");
        }
        ListAdapter adapter = menu[0].getAdapter();
        StringBuilder items = new StringBuilder();
        int chosen = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            String item = String.valueOf(((android.view.MenuItem) adapter.getItem(i)).getTitle());
            items.append(i == 0 ? "" : ", ").append(item);
            if (item.equals(title)) {
                chosen = i;
            }
        }
        show("  source menu: " + items + "; user chooses " + title);
        menu[0].performItemClick(adapter.getView(chosen, null, menu[0]), chosen, adapter.getItemId(chosen));
    }

    /** Answers the system picker that the screen opened with [file], as Android's picker would. */
    void pick(File file) {
        ShadowActivity activity = shadowOf((Activity) sdk);
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        JavaScriptSide.runUntil(() -> (request[0] = activity.peekNextStartedActivityForResult()) != null);
        if (request[0] == null) {
            throw new AssertionError("no picker opened");
        }
        activity.getNextStartedActivityForResult();
        show("  system picker (" + request[0].intent.getAction() + "): user picks " + file.getName());
        activity.receiveResult(request[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The list of the popup menu on show, or null. */
    @SuppressWarnings("unchecked")
    private static ListView findMenu() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) views.get(instance))) {
                ListView list = findList(root);
                if (list != null && root.isShown()) {
                    return list;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ListView findList(View view) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() > 0
                && ((ListView) view).getAdapter().getItem(0) instanceof android.view.MenuItem) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean visible(Fragment screen, int id) {
        View view = screen.getView() == null ? null : screen.getView().findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty() && ((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE) {
                    out.append(out.length() == 0 ? "" : " | ").append(text);
                }
            }
        }
        return out.toString();
    }
}
