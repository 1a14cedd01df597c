/*
 * Pushes each text edit of the email field into the EmailViewModel's inputFlow after trimming.
 * That write clears the current message and triggers a new view state.
 */
package com.ixrevan.sns.internal.features.presentation.verification2.email;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class EmailInputTextWatcher implements TextWatcher {

    public final EmailFragment fragment;

    public EmailInputTextWatcher(EmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // getValue resolves the fragment's lazy view model on first use.
        EmailViewModel emailViewModel = (EmailViewModel) this.fragment.viewModelLazy.getValue();
        String text = charSequence != null ? charSequence.toString() : null;

        MutableStateFlow mutableStateFlow = emailViewModel.inputFlow;
        String str = text != null ? StringsKt.trim((CharSequence) text).toString() : null;

        ((MutableStateFlow) mutableStateFlow).setValue(str);
    }
}
