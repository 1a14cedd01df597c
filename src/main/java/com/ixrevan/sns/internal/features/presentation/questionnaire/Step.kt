/*
 * Declares three constants, INIT, PAGE and CHANGE_PAGE, with no attached data.
 */
package com.ixrevan.sns.internal.features.presentation.questionnaire

internal enum class Step {
    INIT,
    PAGE,
    CHANGE_PAGE
}
