package io.vnx.app;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.BaseScreenFragmentKt;
import com.ixrevan.sns.databinding.MultiselectDialogBinding;
import com.ixrevan.sns.internal.features.presentation.camera.photo.Chooser;
import com.ixrevan.sns.internal.features.presentation.camera.photo.ChooserEntry;
import com.ixrevan.sns.internal.features.presentation.camera.photo.DocumentOptionIdentifier;
import com.ixrevan.sns.internal.features.presentation.camera.photo.DocumentSelectorFragment;
import com.ixrevan.sns.internal.features.presentation.camera.photo.EkycOptionIdentifier;
import com.ixrevan.sns.internal.features.presentation.camera.photo.SelectorState;
import com.ixrevan.sns.internal.features.presentation.country.CountryNames;
import com.ixrevan.sns.internal.features.presentation.country.picker.CountryPickerDialog;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's part on the document selector, for the start command and the tests: the identity
 * step's screen opens it (a `SelectorRequest`), or [chooses] opens it over the step's screen for a
 * result as that screen does; the user picks the country (in the country picker, by typing part of
 * its name) and the document type, and presses Continue. Prints what they see.
 */
final class SelectorUser {
    private static final String RESULT_KEY = "document_selector";

    private SelectorUser() {
    }

    /** Opens the selector of [step] ([prefill]: its argument), chooses [country] (alpha-3, null: as shown) and [docType]; returns the result. */
    static Bundle chooses(SNSAppActivity sdk, String step, String prefill, String country, String docType) {
        Bundle[] result = new Bundle[1];
        sdk.getSupportFragmentManager().setFragmentResultListener(RESULT_KEY, sdk, (key, bundle) -> result[0] = bundle);
        DocumentSelectorFragment selector = BaseScreenFragmentKt.forResult(DocumentSelectorFragment.newInstance(step, prefill), RESULT_KEY);
        System.out.println(step + ": the step's screen asks for the document selector (SelectorRequest)");
        sdk.getSupportFragmentManager().beginTransaction().replace(R.id.sns_container, selector, RESULT_KEY).addToBackStack(RESULT_KEY).commit();
        picks(selector, country, docType);
        JavaScriptSide.runUntil(() -> result[0] != null);
        System.out.println("  result: " + (result[0] == null ? "none" : "result_selected_country=" + result[0].getString("result_selected_country")
                + ", result_selected_id_doc_type=" + result[0].getString("result_selected_id_doc_type")));
        sdk.getSupportFragmentManager().popBackStack();
        JavaScriptSide.runUntil(() -> sdk.getCurrentScreen() != selector && sdk.getCurrentScreen() != null);
        return result[0];
    }

    /** On [selector]: chooses [country] (alpha-3, null: as shown) and [docType], and presses Continue; false when the selector refuses the choice. */
    static boolean picks(DocumentSelectorFragment selector, String country, String docType) {
        JavaScriptSide.runUntil(() -> selector.getView() != null && SdkUser.text(selector, R.id.sns_primary_button).length() > 0
                && SdkUser.text(selector, R.id.sns_country).length() > 0);
        System.out.println("  selector: " + SdkUser.text(selector, R.id.sns_title) + "; country: " + SdkUser.text(selector, R.id.sns_country));
        if (country != null && !CountryNames.getByAlpha3().getOrDefault(country, country).contentEquals(SdkUser.text(selector, R.id.sns_country))
                && !picksCountry(selector, CountryNames.getByAlpha3().getOrDefault(country, country))) {
            return SdkUser.leaves("the country stays", selector, R.id.sns_country, R.id.sns_primary_button);
        }
        RadioGroup types = selector.getView().findViewById(R.id.sns_documents);
        JavaScriptSide.runUntil(() -> types.getChildCount() > 0 || selector.getView().findViewById(R.id.sns_subtitle).isShown());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < types.getChildCount(); i++) {
            RadioButton type = (RadioButton) types.getChildAt(i);
            names.add(type.getText() + (type.isChecked() ? " (chosen by itself)" : ""));
        }
        System.out.println("  document types: " + (names.isEmpty() ? SdkUser.text(selector, R.id.sns_subtitle) : String.join(", ", names)));
        String title = titleOf(selector, docType);
        for (int i = 0; i < types.getChildCount(); i++) {
            RadioButton type = (RadioButton) types.getChildAt(i);
            if (type.getText().toString().equals(title) && !type.isChecked()) {
                System.out.println("  user picks \"" + title + "\"");
                type.performClick();
            }
        }
        System.out.println("  " + SdkUser.text(selector, R.id.sns_footer));
        System.out.println("  user presses \"" + SdkUser.text(selector, R.id.sns_primary_button) + "\"");
        return SdkUser.pressed(selector, R.id.sns_primary_button) || SdkUser.leaves("nothing chosen", selector, R.id.sns_primary_button);
    }

    /** Taps the country field, types [name] in the picker and taps the first row; false (the picker closed) when it shows none. */
    private static boolean picksCountry(DocumentSelectorFragment selector, String name) {
        selector.getView().findViewById(R.id.sns_country).performClick();
        JavaScriptSide.runUntil(() -> selector.getChildFragmentManager().findFragmentByTag(CountryPickerDialog.TAG) != null);
        CountryPickerDialog picker = (CountryPickerDialog) selector.getChildFragmentManager().findFragmentByTag(CountryPickerDialog.TAG);
        MultiselectDialogBinding binding = picker.getBinding();
        binding.snsEditorLayout.getEditText().setText(name);
        List<String> rows = FormUser.filteredRows(binding, row -> row.contains(name));
        System.out.println("  country picker: user types \"" + name + "\"; it shows " + rows + "; user " + (rows.isEmpty() ? "closes it" : "taps " + rows.get(0)));
        if (rows.isEmpty()) {
            picker.dismiss();
            return false;
        }
        binding.snsList.getChildAt(0).performClick();
        JavaScriptSide.runUntil(() -> name.contentEquals(SdkUser.text(selector, R.id.sns_country)));
        return true;
    }

    /** The title that the selector shows for the document type [docType] (or the eKYC source of that id). */
    private static String titleOf(DocumentSelectorFragment selector, String docType) {
        Object state = selector.getViewModel().getState().getValue();
        if (state instanceof SelectorState && ((SelectorState) state).content instanceof Chooser) {
            for (ChooserEntry entry : ((Chooser) ((SelectorState) state).content).chooserItems) {
                if (entry.identifier instanceof DocumentOptionIdentifier && ((DocumentOptionIdentifier) entry.identifier).identityType.value.equals(docType)
                        || entry.identifier instanceof EkycOptionIdentifier && ((EkycOptionIdentifier) entry.identifier).sourceId.equals(docType)) {
                    return String.valueOf(entry.title);
                }
            }
        }
        return docType;
    }
}
