/*
 * Suspend action that shows a piece of text in a TextView and hides the view when the text is
 * null. create makes a new instance for the same view that holds the given text. invoke calls
 * create and then runs the body at once with Unit.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import android.widget.TextView;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TextViewBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object text;
    public final TextView view;

    public TextViewBinder(TextView textView, Continuation continuation) {
        super(2, continuation);
        this.view = textView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TextViewBinder textViewBinder = new TextViewBinder(this.view, continuation);
        textViewBinder.text = obj;
        return textViewBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextViewBinder textViewBinder = (TextViewBinder) create((CharSequence) obj, (Continuation) obj2);
        return textViewBinder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before the view is touched.
        ResultKt.throwOnFailure(obj);
        CharSequence charSequence = (CharSequence) this.text;
        // Hidden while there is no text to show.
        this.view.setVisibility(charSequence != null ? 0 : 8);
        // setText still runs for null, which clears any earlier text from the hidden view.
        this.view.setText(charSequence);
        return Unit.INSTANCE;
    }
}
