/*
 * Keeps the suspended progress of ESignViewModel.buildDocuments between resumptions. The L$ fields
 * keep the lists, iterators, current DocumentGroup, current DocumentItem and strings alive across
 * suspension points. label records where to continue, and result receives the value passed back
 * in.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.ixrevan.sns.internal.features.data.model.esign.DocumentGroup;
import com.ixrevan.sns.internal.features.data.model.esign.DocumentItem;

import org.jetbrains.annotations.NotNull;

import unnamed.ContinuationImplBase;

public final class ESignContinuation extends ContinuationImplBase {
    public List L$0;
    public Iterator L$1;
    public DocumentGroup L$2;
    public String L$3;
    public String L$4;
    public Collection L$5;
    public Iterator L$6;
    public DocumentItem L$7;
    public Collection L$8;
    public String L$9;
    public Object result;
    public int label;
    public final ESignViewModel presenter;

    public ESignContinuation(ESignViewModel presenter, ContinuationImplBase continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters buildDocuments with null arguments and this
        // object. The method then reads its saved progress from here instead of from the
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.presenter.buildDocuments(null, null, this);
    }
}
