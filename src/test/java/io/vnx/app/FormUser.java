package io.vnx.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.databinding.MultiselectDialogBinding;
import com.ixrevan.sns.internal.core.presentation.form.FormState;
import com.ixrevan.sns.internal.core.presentation.form.FormViewModelOwner;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldData;
import com.ixrevan.sns.internal.core.presentation.form.model.MultipleCountryFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.MultiselectFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.RadioGroupFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionCountryFormField;
import com.ixrevan.sns.internal.features.presentation.country.picker.CountryPickerDialog;
import com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyFragment;
import com.ixrevan.sns.internal.features.presentation.common.MultiselectBottomSheetDialog;
import com.ixrevan.sns.internal.features.presentation.main.MainNavigator;
import com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity;
import com.ixrevan.sns.internal.features.presentation.preview.applicantdata.ApplicantDataFragment;
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment;
import com.ixrevan.sns.internal.features.presentation.simplepicker.SimplePickerDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * What a user does on the SDK's form screens (the applicant data step), and what they see: fills
 * fields (a country through the country picker: types part of its name and taps the first row),
 * presses Submit, reads the errors under the fields; answers a questionnaire page by page. Used by the
 * start command and the tests.
 */
final class FormUser {
    /** The applicant data fields that the start command's applicant is asked for (the set-up call's "fields"). */
    static final String FIELDS = "[{\"name\":\"firstName\",\"required\":true},{\"name\":\"lastName\",\"required\":true},"
            + "{\"name\":\"dob\"},{\"name\":\"country\",\"required\":true},{\"name\":\"phone\"},{\"name\":\"tin\"}]";

    /** The questionnaire that the start command's applicant is given (the set-up call's "questionnaire"). */
    static final String QUESTIONNAIRE = "{\"id\":\"onboarding\",\"sections\":["
            + "{\"id\":\"about\",\"title\":\"About you\",\"items\":[{\"id\":\"occupation\",\"title\":\"Occupation\",\"type\":\"text\",\"required\":true},"
            + "{\"id\":\"income\",\"title\":\"Yearly income\",\"type\":\"radio\",\"required\":true,\"options\":["
            + "{\"value\":\"low\",\"title\":\"Low\"},{\"value\":\"high\",\"title\":\"High\"}]},"
            + "{\"id\":\"source\",\"title\":\"Source of funds\",\"type\":\"select\",\"options\":[{\"value\":\"salary\",\"title\":\"Salary\"},"
            + "{\"value\":\"savings\",\"title\":\"Savings\"},{\"value\":\"inheritance\",\"title\":\"Inheritance\"},{\"value\":\"investments\",\"title\":\"Investments\"},"
            + "{\"value\":\"business\",\"title\":\"Business\"},{\"value\":\"gifts\",\"title\":\"Gifts\"}]}]},"
            + "{\"id\":\"purpose\",\"title\":\"Your account\",\"items\":[{\"id\":\"use\",\"title\":\"What will you use it for?\",\"type\":\"multiSelect\",\"required\":true,"
            + "\"options\":[{\"value\":\"savings\",\"title\":\"Savings\"},{\"value\":\"payments\",\"title\":\"Payments\"},{\"value\":\"trading\",\"title\":\"Trading\"}]},"
            + "{\"id\":\"residence\",\"title\":\"Countries you live in\",\"type\":\"countries\"},"
            + "{\"id\":\"comment\",\"title\":\"Anything else?\",\"type\":\"textArea\"}]}]}";

    /** The exit survey's reasons that the start command's configuration offers (the set-up call's "exitSurvey"). */
    static final String EXIT_SURVEY = "[{\"value\":\"tooLong\",\"title\":\"It takes too long\"},"
            + "{\"value\":\"noDocument\",\"title\":\"I don't have my document\"},{\"value\":\"privacy\",\"title\":\"Privacy concerns\"}]";

    /** What the user types, by field name ("country": what they type in the country picker). */
    final Map<String, String> fields = new LinkedHashMap<>();
    /** The questionnaire's answers, by question id (options by their titles, several with commas). */
    final Map<String, String> answers = new LinkedHashMap<>();
    /** The exit survey's reasons the user ticks (titles, several with commas); null: no survey. */
    String exitSurvey;
    String backendUrl;
    String token;

    /** The set-up call's extra members for [steps]: the applicant data step's fields. */
    static JsonObject setUp(List<String> steps) {
        JsonObject extra = new JsonObject();
        if (steps != null && steps.contains("APPLICANT_DATA")) {
            extra.add("fields", new Gson().fromJson(FIELDS, com.google.gson.JsonArray.class));
        }
        if (steps != null && steps.contains("QUESTIONNAIRE")) {
            extra.add("questionnaire", new Gson().fromJson(QUESTIONNAIRE, JsonObject.class));
        }
        return extra;
    }

    /** Does the applicant data step when it is on show; false when there is nothing to do or the screen refused the data. */
    boolean doesStep(SNSAppActivity sdk, MainNavigator navigator, JavaScriptSide js) throws Exception {
        Fragment step = sdk.getCurrentScreen();
        if (step instanceof SNSQuestionnaireFragment) {
            return answers(sdk, (SNSQuestionnaireFragment) step, js);
        }
        if (!(step instanceof ApplicantDataFragment)) {
            return false;
        }
        ApplicantDataFragment screen = (ApplicantDataFragment) step;
        JavaScriptSide.runUntil(() -> items(screen).size() > 0 && SdkUser.text(screen, R.id.sns_primary_button).length() > 0);
        System.out.println("APPLICANT_DATA: " + screen.getClass().getSimpleName() + ": " + SdkUser.text(screen, R.id.sns_title));
        for (Map.Entry<String, String> field : fields.entrySet()) {
            fill(sdk, screen, field.getKey(), field.getValue());
        }
        for (SNSApplicantDataBaseFieldView view : fieldViews(screen)) {
            if (view.getEditText() != null) {
                System.out.println("  " + view.getLabel() + ": " + view.getEditText().getText());
            }
        }
        System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
        SdkUser.press(screen, R.id.sns_primary_button);
        JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != step || !errors(screen).isEmpty());
        if (!errors(screen).isEmpty()) {
            System.out.println("  not sent; the screen shows: " + String.join("; ", errors(screen)));
            return false;
        }
        JsonObject applicant = JavaScriptSide.applicant(backendUrl, token);
        System.out.println("  saved: profile " + applicant.get("profile") + ", phone " + applicant.get("phone"));
        System.out.println("  step done: APPLICANT_DATA" + (js.stepCompleted("APPLICANT_DATA") ? " (event StepCompleted)" : ""));
        return true;
    }

    /** Answers the questionnaire page by page: the answers of each page's questions, then Continue. */
    private boolean answers(SNSAppActivity sdk, SNSQuestionnaireFragment screen, JavaScriptSide js) throws Exception {
        JavaScriptSide.runUntil(() -> items(screen).size() > 0);
        System.out.println("QUESTIONNAIRE: " + screen.getClass().getSimpleName());
        while (true) {
            FormState page = screen.getFormViewModel().getFormState().getValue();
            System.out.println("  page " + (page.index + 1) + " of " + page.pages.size() + ": " + SdkUser.text(screen, R.id.sns_title));
            for (FormField item : items(screen)) {
                if (answers.containsKey(item.payload().id)) {
                    fill(sdk, screen, item.payload().id, answers.get(item.payload().id));
                }
            }
            System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_primary_button) + "\"");
            SdkUser.press(screen, R.id.sns_primary_button);
            JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() != screen || !errors(screen).isEmpty()
                    || screen.getFormViewModel().getFormState().getValue().index != page.index);
            if (!errors(screen).isEmpty()) {
                System.out.println("  not sent; the screen shows: " + String.join("; ", errors(screen)));
                return false;
            }
            if (js.settled() || sdk.getCurrentScreen() != screen) {
                System.out.println("  saved: answers " + JavaScriptSide.applicant(backendUrl, token).get("answers"));
                System.out.println("  step done: QUESTIONNAIRE" + (js.stepCompleted("QUESTIONNAIRE") ? " (event StepCompleted)" : ""));
                return true;
            }
        }
    }

    /**
     * The exit survey that closing the SDK shows: ticks the reasons, presses Continue, reads the thanks until the screen
     * closes; presses Skip where Continue stays disabled. Returns once the SDK closes, or the survey gives way to the error screen.
     */
    void answersExitSurvey(SNSAppActivity sdk, JavaScriptSide js) throws Exception {
        JavaScriptSide.runUntil(() -> js.settled() || sdk.getCurrentScreen() instanceof ExitSurveyFragment);
        Fragment screen = sdk.getCurrentScreen();
        if (!(screen instanceof ExitSurveyFragment) || !JavaScriptSide.runUntil(() -> items(screen).size() > 0 && SdkUser.text(screen, R.id.sns_continue).length() > 0)) {
            return;
        }
        System.out.println("exit survey: " + items(screen).get(0).payload().label);
        fill(sdk, screen, "reasons", exitSurvey);
        System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_continue) + "\"");
        if (!SdkUser.pressed(screen, R.id.sns_continue)) {
            SdkUser.leaves("not sent", screen, R.id.sns_continue);
            System.out.println("  user presses \"" + SdkUser.text(screen, R.id.sns_skip) + "\"");
            SdkUser.press(screen, R.id.sns_skip);
            return;
        }
        JavaScriptSide.runUntil(() -> screen.getView() == null || screen.getView().findViewById(R.id.sns_success_title) != null);
        if (screen.getView() == null) {
            return;
        }
        System.out.println("  thanks view: " + SdkUser.text(screen, R.id.sns_success_title));
        System.out.println("  sent: " + JavaScriptSide.applicant(backendUrl, token).get("exitSurvey"));
        long shown = android.os.SystemClock.uptimeMillis();
        JavaScriptSide.runUntil(js::settled);
        System.out.println("  the screen closes " + (android.os.SystemClock.uptimeMillis() - shown) / 1000 + " s later");
    }

    /** Fills the field [name] with [value]; a country is picked in the country picker; a read-only field is only read. */
    static void fill(SNSAppActivity sdk, Fragment screen, String name, String value) {
        List<FormField> items = items(screen);
        for (int position = 0; position < items.size(); position++) {
            FormField item = items.get(position);
            if (!name.equals(item.payload().id)) {
                continue;
            }
            SNSApplicantDataBaseFieldView view = viewAt(screen, position);
            if (item instanceof RadioGroupFormField || item instanceof MultiselectFormField) {
                ViewGroup options = view.findViewById(R.id.sns_data_input);
                List<String> wanted = Arrays.asList(value.split(","));
                List<String> shown = new ArrayList<>();
                List<String> ticked = new ArrayList<>();
                for (int i = 0; i < options.getChildCount(); i++) {
                    shown.add(((TextView) options.getChildAt(i)).getText().toString());
                    if (wanted.contains(shown.get(i))) {
                        options.getChildAt(i).performClick();
                        ticked.add(shown.get(i));
                    }
                }
                System.out.println(ticked.isEmpty() ? "  " + view.getLabel() + " shows " + shown + "; none is " + value
                        : "  user ticks " + String.join(",", ticked) + " for " + view.getLabel());
                return;
            }
            if (view.getEditText() != null && !view.getEditText().isEnabled()) {
                System.out.println("  " + view.getLabel() + " is read-only; it shows " + view.getEditText().getText());
                return;
            }
            if (!(item instanceof SelectionCountryFormField) && !(item instanceof MultipleCountryFormField) && !(item instanceof FormFieldData)) {
                view.getEditText().setText(value);
                System.out.println("  user types " + value + " into " + view.getLabel());
                return;
            }
            String tag = item instanceof FormFieldData ? SimplePickerDelegate.TAG : CountryPickerDialog.TAG;
            view.getEditText().performClick();
            JavaScriptSide.runUntil(() -> sdk.getSupportFragmentManager().findFragmentByTag(tag) != null);
            MultiselectBottomSheetDialog picker = (MultiselectBottomSheetDialog) sdk.getSupportFragmentManager().findFragmentByTag(tag);
            MultiselectDialogBinding binding = picker.getBinding();
            for (String typed : value.split(",")) {
                binding.snsEditorLayout.getEditText().setText(typed);
                List<String> rows = filteredRows(binding, row -> row.toLowerCase().contains(typed.toLowerCase()));
                System.out.println("  " + view.getLabel() + ": " + (item instanceof FormFieldData ? "list" : "country")
                        + " picker: user types \"" + typed + "\"; it shows " + rows + "; user taps " + rows.get(0));
                binding.snsList.getChildAt(0).performClick();
                JavaScriptSide.runUntil(() -> true);
            }
            if (item instanceof MultipleCountryFormField) {
                System.out.println("  user presses \"" + binding.snsConfirm.getText() + "\"");
                binding.snsConfirm.performClick();
            }
            JavaScriptSide.runUntil(() -> sdk.getSupportFragmentManager().findFragmentByTag(tag) == null);
            return;
        }
        throw new AssertionError("no field " + name + " on the screen");
    }

    /** The texts of a picker's rows (a country row's name, or a list row), once every row on show passes [shown]. */
    static List<String> filteredRows(MultiselectDialogBinding binding, Predicate<String> shown) {
        List<String> rows = new ArrayList<>();
        JavaScriptSide.runUntil(() -> {
            rows.clear();
            for (int i = 0; i < binding.snsList.getChildCount(); i++) {
                View row = binding.snsList.getChildAt(i);
                rows.add(((TextView) (row instanceof TextView ? row : row.findViewById(android.R.id.text1))).getText().toString());
            }
            return !rows.isEmpty() && rows.stream().allMatch(shown);
        });
        return rows;
    }

    /** The items of the form's page on show. */
    static List<FormField> items(Fragment screen) {
        FormState state = ((FormViewModelOwner) screen).getFormViewModel().getFormState().getValue();
        return state == null || state.getPage() == null ? List.of() : state.getPage().items;
    }

    /** The view of the form's item at [position], scrolled to. */
    static SNSApplicantDataBaseFieldView viewAt(Fragment screen, int position) {
        RecyclerView list = screen.getView().findViewById(R.id.sns_list);
        list.scrollToPosition(position);
        JavaScriptSide.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (SNSApplicantDataBaseFieldView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The views of the form's items, each scrolled to in turn. */
    static List<SNSApplicantDataBaseFieldView> fieldViews(Fragment screen) {
        List<SNSApplicantDataBaseFieldView> views = new ArrayList<>();
        // The screen may close while its views are scrolled to (the step done): then the views seen so far.
        for (int position = 0; screen.getView() != null && position < items(screen).size(); position++) {
            views.add(viewAt(screen, position));
        }
        return views;
    }

    /** The errors shown under the fields, as "label: error". */
    static List<String> errors(Fragment screen) {
        List<String> errors = new ArrayList<>();
        for (SNSApplicantDataBaseFieldView view : screen.getView() == null ? List.<SNSApplicantDataBaseFieldView>of() : fieldViews(screen)) {
            if (view.getError() != null) {
                errors.add(view.getLabel() + ": " + view.getError());
            }
        }
        return errors;
    }
}
