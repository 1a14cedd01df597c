/*
 * Helper state that pairs an intro step's info with a map of instruction data. Two instances are
 * equal when both parts are equal.
 */
package com.ixrevan.sns.internal.core.presentation.helper.camera;

import com.ixrevan.sns.internal.core.presentation.intro.IntroStepInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Intro extends HelperState {

    /**
     * The map is kept by reference. Later changes to it show up in equals, hashCode and toString.
     */
    @NotNull
    public final Map instructionsData;

    @NotNull
    public final IntroStepInfo stepInfo;

    public Intro(@NotNull IntroStepInfo introStepInfo, @NotNull Map map) {
        this.stepInfo = introStepInfo;
        this.instructionsData = map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Intro)) {
            return false;
        }
        Intro intro = (Intro) obj;
        if (!Intrinsics.areEqual(this.stepInfo, intro.stepInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.instructionsData, intro.instructionsData);
    }

    @Override
    public int hashCode() {
        // The result is stepInfo*31 + map. With hashes 2 and 7 this is 2*31 + 7 = 69.
        return this.instructionsData.hashCode() + (this.stepInfo.hashCode() * 31);
    }

    @Override
    public String toString() {
        IntroStepInfo introStepInfo = this.stepInfo;
        Map map = this.instructionsData;
        StringBuilder sb = new StringBuilder();
        sb.append("Intro(stepInfo=");
        sb.append(introStepInfo);
        sb.append(", instuctionsData=");
        sb.append(map);
        sb.append(")");
        return sb.toString();
    }
}
