package io.vnx.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrevan.sns.R;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The user's part on the agreement screen, for the start command: reads it, picks a country, taps links, accepts. */
final class ConsentUser {
    private ConsentUser() {
    }

    /** The links of the agreement's text, as the user sees them. */
    static ClickableSpan[] links(Fragment screen) {
        Spanned text = (Spanned) SdkUser.text(screen, R.id.sns_agreement_text);
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    /** Taps [link]; returns what the SDK did: the text it shows, or the address it opens. */
    static String tap(SNSAppActivity sdk, Fragment screen, ClickableSpan link) {
        link.onClick(screen.getView().findViewById(R.id.sns_agreement_text));
        JavaScriptSide.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null || Shadows.shadowOf(sdk).peekNextStartedActivity() != null);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        if (shown != null) {
            ShadowAlertDialog.reset();
            shown.dismiss();
            return "shown: " + Shadows.shadowOf(shown).getMessage().toString().trim().replace("\n", " ");
        }
        Intent opened = Shadows.shadowOf(sdk).getNextStartedActivity();
        return "opened: " + opened.getAction() + " " + opened.getDataString();
    }

    /** Picks the first country where there are several, taps the first and last links, presses Continue; prints each. */
    static void agrees(SNSAppActivity sdk, Fragment screen) {
        JavaScriptSide.runUntil(() -> SdkUser.text(screen, R.id.sns_title).length() > 0);
        System.out.println("agreement screen: " + SdkUser.text(screen, R.id.sns_title) + (SdkUser.text(screen, R.id.sns_subtitle).length() > 0 ? " - " + SdkUser.text(screen, R.id.sns_subtitle) : ""));
        RadioGroup countries = screen.getView().findViewById(R.id.sns_countries);
        if (countries.getVisibility() == View.VISIBLE) {
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < countries.getChildCount(); i++) {
                names.append(i == 0 ? "" : ", ").append(((RadioButton) countries.getChildAt(i)).getText());
            }
            System.out.println("  countries: " + names);
            System.out.println("  user picks \"" + ((RadioButton) countries.getChildAt(0)).getText() + "\"");
            countries.getChildAt(0).performClick();
            JavaScriptSide.runUntil(() -> screen.getView().findViewById(R.id.sns_primary_button).isEnabled());
        }
        Spanned text = (Spanned) SdkUser.text(screen, R.id.sns_agreement_text);
        System.out.println("  text: " + text.toString().replace("\n", " "));
        ClickableSpan[] links = links(screen);
        for (ClickableSpan link : new ClickableSpan[] {links[0], links[links.length - 1]}) {
            System.out.println("  user taps \"" + text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)) + "\"");
            System.out.println("    " + tap(sdk, screen, link));
        }
        System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
        SdkUser.press(screen, R.id.sns_primary_button);
        JavaScriptSide.runUntil(() -> analytics(screen) != null);
        System.out.println("    SDK log: " + analytics(screen));
    }

    /** The last analytics event that the agreement screen logged (under its log tag), or null. */
    static String analytics(Fragment screen) {
        String last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(screen.getClass().getSimpleName())) {
            last = item.msg.startsWith("Analytics event") ? item.msg : last;
        }
        return last;
    }
}
