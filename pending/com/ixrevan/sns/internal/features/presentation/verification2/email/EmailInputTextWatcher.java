package com.ixrevan.sns.internal.features.presentation.verification2.email;

import android.text.Editable;
import android.text.TextWatcher;

import unnamed.cg2;
import unnamed.o04;
import unnamed.wy3;

/**
 * Pushes every text change into the view model's inputFlow. The before and after callbacks do
 * nothing.
 */
public final class EmailInputTextWatcher implements TextWatcher {

    public final BaseDocumentFragment fragment;

    public EmailInputTextWatcher(BaseDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EmailViewModel emailViewModel = (EmailViewModel) this.fragment.viewModelLazy.getValue();
        // A null CharSequence stays null, which the combiner treats as no input.
        String text = charSequence != null ? charSequence.toString() : null;

        cg2 mutableStateFlow = emailViewModel.inputFlow;
        String str = text != null ? o04.b0(text).toString() : null;

        ((wy3) mutableStateFlow).o(str);
    }
}
