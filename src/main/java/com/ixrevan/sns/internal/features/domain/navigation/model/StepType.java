package com.ixrevan.sns.internal.features.domain.navigation.model;

/**
 * What a navigation step is: an applicant's document step (a NavigationItem) or one of the SDK's own
 * screens (intro, agreement, status...). NavigationMapper maps every kind.
 */
public interface StepType {
}
