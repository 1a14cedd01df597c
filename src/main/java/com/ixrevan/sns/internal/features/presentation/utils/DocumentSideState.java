/*
 * Holds which side of a document is being handled and the document's sideness through a
 * SavedStateHandle, under two fixed keys. Each value is wrapped in a PersistedValue with a
 * default: Front for the side and UNKNOWN for sideness. Getters read through
 * PersistedValue.resolve. Setters write into that PersistedValue's storage under the same key. The
 * document and second-side policy are only kept alongside these values.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.sns.internal.core.presentation.android.Reflections;
import com.ixrevan.sns.internal.core.presentation.screen.base.PersistedValue;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.domain.documents.DocumentSideness;

import kotlin.reflect.KProperty1;

public final class DocumentSideState {
    /**
     * Property references for side and sideness, in that order. getSide looks up index 0, but its
     * result comes only from sideState.
     */
    public static final KProperty1[] delegatedProperties = {Reflections.propertyOf(DocumentSideState.class, "side",
            "getSide()Lcom/ixrevan/sns/internal/features/data/model/common/IdentitySide;", 0),
            Reflections.propertyOf(DocumentSideState.class, "sideness",
            "getSideness()Lcom/ixrevan/sns/internal/features/domain/documents/DocumentSideness;", 0)};
    public final Document document;
    public final SecondSidePolicy secondSidePolicy;
    public final PersistedValue sideState;
    public final PersistedValue sidenessState;

    public DocumentSideState(SavedStateHandle stateHandle, Document document, SecondSidePolicy secondSidePolicy) {
        this.document = document;
        this.secondSidePolicy = secondSidePolicy;
        sideState = new PersistedValue(stateHandle, "KEY_IDENTITY_SIDE", IdentitySide.Front, false);
        sidenessState = new PersistedValue(stateHandle, "KEY_DOCUMENT_SIDENESS", DocumentSideness.UNKNOWN, false);
    }

    public final IdentitySide getSide() {
        PersistedValue sideState = this.sideState;
        KProperty1 property = delegatedProperties[0];
        return (IdentitySide) sideState.resolve();
    }

    public final void setSide(IdentitySide side) {
        // Stores the new side under KEY_IDENTITY_SIDE, the key sideState was created with, instead
        // of keeping a copy in this object.
        this.sideState.storage.set(this.sideState.key, side);
    }

    public final DocumentSideness getSideness() {
        return (DocumentSideness) this.sidenessState.resolve();
    }

    public final void setSideness(DocumentSideness sideness) {
        // Writes under KEY_DOCUMENT_SIDENESS, the key getSideness reads back through
        // sidenessState.
        this.sidenessState.storage.set(this.sidenessState.key, sideness);
    }
}
