/*
 * Session result for a run still under way, pairing a progress status with an answer type;
 * instances are equal when the statuses are equal and the answers are the same reference.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import com.ixrevan.sns.internal.features.data.model.common.AnswerType;

import kotlin.jvm.internal.Intrinsics;

public final class InProgressState implements SessionResult {
    public final ProgressStatus status;
    public final AnswerType answer;

    public InProgressState(ProgressStatus status, AnswerType answerType) {
        this.status = status;
        this.answer = answerType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InProgressState)) {
            return false;
        }
        InProgressState inProgressState = (InProgressState) obj;
        if (!Intrinsics.areEqual(this.status, inProgressState.status)) {
            return false;
        }
        // Answers are compared by reference rather than with equals.
        return this.answer == inProgressState.answer;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here; the status hash is scaled by 31 and the answer's hash
        // added.
        int hashCode = this.status.hashCode() * 31;
        return this.answer.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        ProgressStatus progressStatus = this.status;
        AnswerType answerType = this.answer;
        StringBuilder sb = new StringBuilder();
        // The text form uses the name InProgress.
        sb.append("InProgress(status=");
        sb.append(progressStatus);
        sb.append(", answer=");
        sb.append(answerType);
        sb.append(")");
        return sb.toString();
    }
}
