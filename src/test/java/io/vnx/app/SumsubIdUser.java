package io.vnx.app;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.sumsubid.SumsubIdFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * The user's part of the reusable identity (`--sumsubid`): on the status screen they tap the banner,
 * tap the consent's link, tick the consent (with `--consent`; without it Continue stays disabled and
 * they leave by "Not now"), answer the question (`--field answer=...`), pick documents
 * (`--field documents=TITLE,...`: check boxes and radio choices), give the email (`--field email=...`)
 * and finish the web page, which the WebView loads and whose link the page opens in a new window.
 */
final class SumsubIdUser {
    boolean consent;
    String answer = "";
    String email = "";
    List<String> documents = new ArrayList<>();
    /** Whether Continue was enabled before the consent was ticked. */
    boolean continueEnabledUnticked;

    /** Goes through the reusable identity from the status screen's banner; ends back on the status screen. */
    void reusesIdentity(SNSAppActivity sdk) throws Exception {
        Shadows.shadowOf(sdk).getNextStartedActivity();
        System.out.println("  user taps the banner");
        sdk.getCurrentScreen().getView().findViewById(R.id.sns_banner).performClick();
        SumsubIdFragment screen = new SdkUser(sdk).waitForScreen(SumsubIdFragment.class);
        JavaScriptSide.runUntil(() -> SdkUser.text(screen, R.id.sns_title).length() > 0);
        System.out.println("reusable identity: " + SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle));
        for (int id : new int[] {R.id.sns_sumsubid_benefit_title_instantly, R.id.sns_sumsubid_benefit_title_optionally, R.id.sns_sumsubid_benefit_title_securely}) {
            System.out.println("  benefit: " + SdkUser.text(screen, id));
        }
        System.out.println("  " + SdkUser.text(screen, R.id.sns_footer));
        Spanned footer = (Spanned) SdkUser.text(screen, R.id.sns_footer);
        ClickableSpan link = footer.getSpans(0, footer.length(), ClickableSpan.class)[0];
        System.out.println("  user taps \"" + footer.subSequence(footer.getSpanStart(link), footer.getSpanEnd(link)) + "\"");
        link.onClick(screen.getView().findViewById(R.id.sns_footer));
        JavaScriptSide.runUntil(() -> Shadows.shadowOf(sdk).peekNextStartedActivity() != null);
        Intent opened = Shadows.shadowOf(sdk).getNextStartedActivity();
        System.out.println("    opened: " + opened.getAction() + " " + opened.getDataString());
        View next = screen.getView().findViewById(R.id.sns_primary_button);
        System.out.println("  consent: " + SdkUser.text(screen, R.id.sns_text_user_consent) + "; \"" + ((TextView) next).getText() + "\" enabled: " + next.isEnabled());
        continueEnabledUnticked = next.isEnabled();
        if (!consent) {
            leaves(sdk, screen);
            return;
        }
        System.out.println("  user ticks the consent");
        screen.getView().findViewById(R.id.sns_checkbox_user_consent).performClick();
        JavaScriptSide.runUntil(next::isEnabled);
        System.out.println("  \"" + ((TextView) next).getText() + "\" enabled: " + next.isEnabled());
        pressContinue(screen);
        if (!typesInto(screen, answer) || !picksDocuments(screen) || !typesInto(screen, email)) {
            leaves(sdk, screen);
            return;
        }
        finishesTheWebPage(screen);
        JavaScriptSide.runUntil(() -> SdkUser.text(screen, R.id.sns_title).toString().contains("ready"));
        System.out.println("  " + SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle));
        pressContinue(screen);
        System.out.println("  back on: " + new SdkUser(sdk).waitForScreen(com.ixrevan.sns.internal.features.presentation.status.StatusScreen.class).getClass().getSimpleName());
    }

    private static void pressContinue(SumsubIdFragment screen) {
        System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
        SdkUser.press(screen, R.id.sns_primary_button);
    }

    private static void leaves(SNSAppActivity sdk, SumsubIdFragment screen) {
        System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_secondary_button) + "\"");
        screen.getView().findViewById(R.id.sns_secondary_button).performClick();
        System.out.println("  back on: " + new SdkUser(sdk).waitForScreen(com.ixrevan.sns.internal.features.presentation.status.StatusScreen.class).getClass().getSimpleName());
    }

    /** The page with one text field: the user types [text] and presses Continue; false when the page shows an error. */
    private static boolean typesInto(SumsubIdFragment screen, String text) {
        JavaScriptSide.runUntil(() -> screen.getView().findViewById(R.id.sns_email_id) != null);
        System.out.println("  " + SdkUser.text(screen, R.id.sns_title) + " - " + SdkUser.text(screen, R.id.sns_subtitle));
        System.out.println("    user types " + text);
        SdkUser.type(screen, R.id.sns_email_id, text);
        View field = screen.getView().findViewById(R.id.sns_email_id);
        if (!JavaScriptSide.runUntil(() -> screen.getView().findViewById(R.id.sns_primary_button).isEnabled())) {
            System.out.println("    Continue stays disabled");
            return false;
        }
        pressContinue(screen);
        JavaScriptSide.runUntil(() -> screen.getView().findViewById(R.id.sns_email_id) != field
                || ((TextInputLayout) screen.getView().findViewById(R.id.sns_email)).getError() != null);
        CharSequence error = screen.getView().findViewById(R.id.sns_email_id) == field
                ? ((TextInputLayout) screen.getView().findViewById(R.id.sns_email)).getError() : null;
        if (error != null) {
            System.out.println("    the field shows: " + error);
        }
        return error == null;
    }

    /** Ticks the check box or radio button of each document the user named by its title, then Continue. */
    private boolean picksDocuments(SumsubIdFragment screen) {
        JavaScriptSide.runUntil(() -> screen.getView().findViewById(R.id.sns_list) != null);
        RecyclerView list = screen.getView().findViewById(R.id.sns_list);
        System.out.println("  " + SdkUser.text(screen, R.id.sns_text) + ":");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            list.scrollToPosition(position);
            JavaScriptSide.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
            TextView title = row.findViewById(R.id.sns_title);
            TextView subtitle = row.findViewById(R.id.sns_subtitle);
            CompoundButton button = row.findViewById(R.id.sns_checkbox) != null ? row.findViewById(R.id.sns_checkbox) : row.findViewById(R.id.sns_radio_button);
            String kind = button == null ? "" : button.getId() == R.id.sns_checkbox ? "[" + (button.isChecked() ? "x" : " ") + "] " : "(" + (button.isChecked() ? "o" : " ") + ") ";
            System.out.println("    " + kind + title.getText() + (subtitle == null ? "" : " - " + subtitle.getText()));
            if (button != null && documents.contains(title.getText().toString()) && !button.isChecked()) {
                System.out.println("      user ticks " + title.getText());
                button.performClick();
            }
        }
        pressContinue(screen);
        return true;
    }

    /** The WebView loads the page (with its cookie) as the page would show; the user taps its link, which opens a new window. */
    private static void finishesTheWebPage(SumsubIdFragment screen) throws Exception {
        JavaScriptSide.runUntil(() -> screen.getView().findViewById(R.id.sns_webview) != null);
        WebView webView = screen.getView().findViewById(R.id.sns_webview);
        ShadowWebView shadow = Shadows.shadowOf(webView);
        String url = shadow.getLastLoadedUrl();
        String cookie = CookieManager.getInstance().getCookie(url);
        System.out.println("  web page: " + url);
        Request request = new Request.Builder().url(url).header("Cookie", cookie).build();
        String html;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            html = response.body().string();
        }
        System.out.println("    shows: " + html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim());
        Matcher href = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        href.find();
        System.out.println("    user taps the page's link (a new window): " + href.group(1));
        shadow.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, href.group(1)));
        shadow.getWebChromeClient().onCreateWindow(webView, false, true, null);
    }
}
