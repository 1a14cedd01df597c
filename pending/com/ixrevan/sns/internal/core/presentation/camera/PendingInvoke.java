/*
 * Holds a deferred call as a vd1. The constructor stores a receiver and three arguments, and
 * invoke later casts them and passes them to one of two static methods, chosen by selector.
 * Nothing runs until invoke is called, and each call to invoke repeats the call.
 */
package com.ixrevan.sns.internal.core.presentation.camera;

import androidx.camera.view.PreviewView;

import com.ixrevan.sns.internal.features.data.model.common.DocumentSourceSelection;
import com.ixrevan.sns.internal.features.data.model.common.FlowStep;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.main.instructions.InstructionsResolver;

import unnamed.k02;
import unnamed.vd1;

public final class PendingInvoke implements vd1 {
    /**
     * 0 selects CameraViewModel.bindPreview, and any other value selects
     * InstructionsResolver.buildInstructions.
     */
    public final int selector;
    /**
     * The receiver and arguments are cast only inside invoke, so a value of the wrong type is
     * accepted here and fails with ClassCastException when invoke runs.
     */
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    public PendingInvoke(Object receiver, Object first, Object second, Object third, int selector) {
        this.selector = selector;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CameraViewModel.bindPreview((CameraViewModel) this.receiver, (k02) this.first,
                        (PreviewView) this.second, (vd1) this.third);
            default:
                return InstructionsResolver.buildInstructions((InstructionsResolver) this.receiver,
                        (DynamicRepository) this.first, (FlowStep) this.second,
                        (DocumentSourceSelection) this.third);
        }
    }
}
