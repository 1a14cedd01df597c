/*
 * Screen node that binds the phone field, its input layout and the primary button to the
 * PhoneState flow of a PhoneNumberViewModel. afterCreateView starts observing the view model, and
 * each non-null state goes through render. render updates enablement, error text, the keyboard and
 * the editor action listener, and builds the phone kit the first time country data is present. The
 * done key calls onEditorAction, which hands off to the onContinue callback only for valid input.
 * afterDestroyView drops the phone kit so that the next view builds a new one.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.presentation.base.BaseViewModel2;
import com.ixrevan.sns.core.widget.PhoneKit;
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;
import com.ixrevan.sns.core.widget.SNSTextInputLayout;
import com.ixrevan.sns.core.widget.autocompletePhone.PhoneKitProviderKt;
import com.ixrevan.sns.internal.core.common.KeyboardUtils;
import com.ixrevan.sns.internal.core.presentation.android.Reflections;
import com.ixrevan.sns.internal.core.presentation.common.ScreenLifecycleNode;
import com.ixrevan.sns.internal.core.presentation.common.ViewByIdDelegate;
import com.ixrevan.sns.internal.features.domain.CountryResultData;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import unnamed.LazyValue;

public final class PhoneVerificationScreen extends ScreenLifecycleNode {
    /**
     * Property descriptors used as keys for the view delegates: index 0 is the flagged input
     * layout, 1 the edit text and 2 the primary button; each getValue call below passes the
     * matching entry.
     */
    public static final KProperty[] PROPERTIES = {Reflections.propertyOf(PhoneVerificationScreen.class, "snsPhone", "getSnsPhone()Lcom/ixrevan/sns/core/widget/SNSFlaggedInputLayout;", 0), Reflections.propertyOf(PhoneVerificationScreen.class, "snsPhoneId", "getSnsPhoneId()Lcom/ixrevan/sns/core/widget/SNSTextInputEditText;", 0), Reflections.propertyOf(PhoneVerificationScreen.class, "snsPrimaryButton", "getSnsPrimaryButton()Lcom/ixrevan/sns/core/widget/SNSPrimaryButton;", 0)};
    /**
     * Created at most once per view, in render, and reset in afterDestroyView.
     */
    public PhoneKit phoneKit;
    /**
     * Set after the keyboard is first shown and never cleared in this class, so the keyboard opens
     * automatically at most once per screen instance.
     */
    public boolean keyboardShown;
    public final Function0 onContinue;
    public final String fieldName;
    public final ViewByIdDelegate phoneLayout;
    public final ViewByIdDelegate phoneInput;
    public final ViewByIdDelegate primaryButton;
    public final Lazy viewModelLazy;

    public PhoneVerificationScreen(BaseViewModel2 baseScreenFragment, Function0 faceDetectorInput, Function0 faceDetectorInput2) {
        super(baseScreenFragment, null);
        this.onContinue = faceDetectorInput2;
        this.fieldName = "PhoneNumber";
        this.phoneLayout = registerClearable(R.id.sns_phone);
        this.phoneInput = registerClearable(R.id.sns_phone_id);
        this.primaryButton = registerClearable(R.id.sns_primary_button);
        // The first function supplies the view model through viewModelLazy; the second function is
        // the continue action.
        this.viewModelLazy = new LazyValue(faceDetectorInput);
    }

    public static final PhoneNumberViewModel getViewModel(Function0 faceDetectorInput) {
        return (PhoneNumberViewModel) faceDetectorInput.invoke();
    }

    public static final boolean onEditorAction(PhoneState phoneState, PhoneVerificationScreen phoneVerificationScreen, TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (i != 6 || !phoneState.isValid) {
            // Other actions, or a done press while the input is invalid, return false so the
            // widget handles the event itself.
            return false;
        }
        // The button is disabled before onContinue runs, and the keyboard is hidden after
        // onContinue returns.
        View button = (SNSPrimaryButton) phoneVerificationScreen.primaryButton.getValue(phoneVerificationScreen, PROPERTIES[2]);
        if (button != null) {
            button.setEnabled(false);
        }
        phoneVerificationScreen.onContinue.invoke();
        SNSTextInputEditText editText = (SNSTextInputEditText) phoneVerificationScreen.phoneInput.getValue(phoneVerificationScreen, PROPERTIES[1]);
        if (editText != null) {
            KeyboardUtils.hideKeyboard(editText);
        }
        // Returning true tells the TextView that the action was consumed.
        return true;
    }

    public static final Unit render(PhoneVerificationScreen phoneVerificationScreen, PhoneState phoneState) {
        TextInputLayout sNSFlaggedInputLayout = (SNSFlaggedInputLayout) phoneVerificationScreen.phoneLayout.getValue(phoneVerificationScreen, PROPERTIES[0]);
        if (sNSFlaggedInputLayout != null) {
            sNSFlaggedInputLayout.setEnabled(!phoneState.inputDisabled);
        }
        SNSTextInputLayout errorLayout = (SNSFlaggedInputLayout) phoneVerificationScreen.phoneLayout.getValue(phoneVerificationScreen, PROPERTIES[0]);
        if (errorLayout != null) {
            errorLayout.setError(phoneState.error);
        }
        TextView sNSTextInputEditText = (SNSTextInputEditText) phoneVerificationScreen.phoneInput.getValue(phoneVerificationScreen, PROPERTIES[1]);
        if (sNSTextInputEditText != null) {
            // The listener is replaced on every render so that its isValid check uses the latest
            // state rather than the state from the first render.
            sNSTextInputEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(phoneState, phoneVerificationScreen, v, actionId, event));
        }
        boolean z = phoneState.inputDisabled;
        Editable text = null;
        if (!z) {
            SNSTextInputEditText editText = (SNSTextInputEditText) phoneVerificationScreen.phoneInput.getValue(phoneVerificationScreen, PROPERTIES[1]);
            text = editText != null ? editText.getText() : null;
        }
        // Show the keyboard once while the input is editable and still empty
        if (!z && (text == null || StringsKt.isBlank(text)) && !phoneVerificationScreen.keyboardShown) {
            SNSTextInputEditText editText = (SNSTextInputEditText) phoneVerificationScreen.phoneInput.getValue(phoneVerificationScreen, PROPERTIES[1]);
            if (editText != null) {
                KeyboardUtils.showKeyboard(editText);
            }
            phoneVerificationScreen.keyboardShown = true;
        } else if (z) {
            View view = (SNSTextInputEditText) phoneVerificationScreen.phoneInput.getValue(phoneVerificationScreen, PROPERTIES[1]);
            if (view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // The phone kit is built once, in the first render that has country data; later states do
        // not rebuild it, so a later initialValue or country list is not applied to an existing
        // kit.
        if (phoneVerificationScreen.phoneKit == null) {
            CountryResultData countryResultData = phoneState.countryResultData;
            if (countryResultData != null) {
                PhoneChangeListener listener = new PhoneChangeListener(phoneVerificationScreen);
                phoneVerificationScreen.phoneKit = PhoneKitProviderKt.getPhoneKit((SNSFlaggedInputLayout) phoneVerificationScreen.phoneLayout.getValue(phoneVerificationScreen, PROPERTIES[0]), countryResultData.countries, countryResultData.currentCountryKey, listener, phoneState.initialValue);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getLogPrefix() {
        return this.fieldName;
    }

    @Override
    public final void afterCreateView() {
        // Null states are skipped, so render always receives a PhoneState.
        observeState((PhoneNumberViewModel) this.viewModelLazy.getValue(), state -> state == null ? Unit.INSTANCE : render(this, (PhoneState) state));
    }

    @Override
    public final void afterDestroyView() {
        // Clearing the kit lets render build a new one against the next view's layout.
        this.phoneKit = null;
    }
}
