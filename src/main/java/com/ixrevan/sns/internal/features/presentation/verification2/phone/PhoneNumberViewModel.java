/*
 * Child view model for the phone field that keeps the user's raw input as a PhoneInput flow. It
 * turns the resolved applicant phone, the country data and an error text into a PhoneState on the
 * inherited state flow. setPhoneInput adds a leading plus sign and updateState strips it again for
 * editable input, so the two methods agree on the stored format.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.phone;

import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.sns.core.presentation.base.BaseScreenViewModel;
import com.ixrevan.sns.core.presentation.base.DocumentViewModel;
import com.ixrevan.sns.internal.features.data.model.common.Applicant;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.domain.CountryResultData;
import com.ixrevan.sns.internal.features.domain.PhoneCountryResolver;
import com.ixrevan.sns.internal.features.domain.ResolvedPhone;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PhoneNumberViewModel extends DocumentViewModel {
    public final PhoneCountryResolver phoneCountryResolver;
    /**
     * Starts as null and is set back to null whenever the field becomes empty or blank.
     */
    public final MutableStateFlow phoneInput;
    public final String fieldName;

    public PhoneNumberViewModel(BaseScreenViewModel baseScreenViewModel, SavedStateHandle savedStateHandle, DocumentType documentType, String str, PhoneCountryResolver phoneCountryResolver) {
        super(baseScreenViewModel, savedStateHandle, str, documentType);
        this.phoneCountryResolver = phoneCountryResolver;
        this.phoneInput = StateFlowKt.MutableStateFlow(null);
        this.fieldName = "PhoneNumber";
    }

    public final void setPhoneInput(String str, boolean z) {
        PhoneInput phoneInput = null;
        // Null or blank text clears the input; otherwise a plus is prepended whatever the validity
        // flag, e.g. "123" becomes "+123".
        String strS = (str == null || StringsKt.isBlank(str)) ? null : "+".concat(str);
        MutableStateFlow mutableStateFlow = this.phoneInput;
        if (strS != null) {
            phoneInput = new PhoneInput(strS, z);
        }
        ((MutableStateFlow) mutableStateFlow).setValue(phoneInput);
    }

    public final void updateState(Applicant applicant, CountryResultData countryResultData, CharSequence charSequence) {
        // When the resolved phone is read-only, it is shown exactly as resolved, with any plus
        // sign kept.
        ResolvedPhone resolvedPhoneA = PhoneCountryResolver.resolve(applicant, countryResultData);
        String initialValue;
        if (resolvedPhoneA.readOnly) {
            initialValue = resolvedPhoneA.phone;
        } else {
            // The user's own input wins over the resolved phone
            PhoneInput phoneInput = (PhoneInput) ((MutableStateFlow) this.phoneInput).getValue();
            String phone = phoneInput != null ? phoneInput.phone : resolvedPhoneA.phone;
            // Only a leading plus is removed, e.g. "+123" becomes "123"; a null phone gives a null
            // initial value.
            initialValue = phone != null ? StringsKt.removePrefix(phone, "+") : null;
        }
        PhoneInput currentInput = (PhoneInput) ((MutableStateFlow) this.phoneInput).getValue();
        // With no input yet, the state reports the number as not valid.
        boolean isValid = currentInput != null ? currentInput.isValid : false;
        PhoneState phoneState = new PhoneState(initialValue, charSequence, resolvedPhoneA.readOnly, countryResultData, isValid);
        ((MutableStateFlow) this.stateFlow).setValue(phoneState);
    }

    @Override
    public final String getFieldName() {
        return this.fieldName;
    }
}
