/*
 * Pairs a step type string with an optional questionnaire definition id. Only the type is passed
 * on by toCommonType, so two steps with the same type but different ids give DocumentTypes of the
 * same string while still comparing unequal here.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

import kotlin.jvm.internal.Intrinsics;

public final class Questionnaire implements NavigationItem {

    public final String type;

    public final String questionnaireDefId;

    public Questionnaire(String str, String str2) {
        this.type = str;
        this.questionnaireDefId = str2;
    }

    @Override
    public DocumentType toCommonType() {
        return new DocumentType(getType());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Questionnaire)) {
            return false;
        }
        Questionnaire questionnaire = (Questionnaire) obj;
        return Intrinsics.areEqual(this.type, questionnaire.type) && Intrinsics.areEqual(this.questionnaireDefId, questionnaire.questionnaireDefId);
    }

    @Override
    public String getType() {
        return this.type;
    }

    public int hashCode() {
        // Example: type hash h with a null id gives h*31 + 0, and the id's hash is added instead
        // when one is present. The type must be non-null.
        int hash = this.type.hashCode() * 31;
        String str = this.questionnaireDefId;
        return hash + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "Questionnaire(type=" + this.type + ", questionnaireDefId=" + this.questionnaireDefId + ")";
    }
}
