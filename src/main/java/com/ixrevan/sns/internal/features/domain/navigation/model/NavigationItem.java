package com.ixrevan.sns.internal.features.domain.navigation.model;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

/**
 * A step of the applicant's level, named by its idDocSetType (e.g. "PHONE_VERIFICATION").
 */
public interface NavigationItem extends StepType {

    String getType();

    DocumentType toCommonType();
}
