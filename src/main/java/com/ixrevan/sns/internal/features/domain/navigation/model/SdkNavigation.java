/*
 * Holds three flags saying whether moving back, moving forward and skipping are allowed, as a
 * value object compared field by field.
 */
package com.ixrevan.sns.internal.features.domain.navigation.model;

public final class SdkNavigation {

    public final boolean canGoBack;
    public final boolean canGoForward;
    public final boolean canSkip;

    public SdkNavigation(boolean z, boolean z2, boolean z3) {
        this.canGoBack = z;
        this.canGoForward = z2;
        this.canSkip = z3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkNavigation)) {
            return false;
        }
        SdkNavigation sdkNavigation = (SdkNavigation) obj;
        return this.canGoBack == sdkNavigation.canGoBack && this.canGoForward == sdkNavigation.canGoForward && this.canSkip == sdkNavigation.canSkip;
    }

    public int hashCode() {
    	// Combines the flags as ((back*31)+forward)*31+skip using Boolean.hashCode, which gives
    	// 1231 for true and 1237 for false. For example, all false gives (1237*31+1237)*31+1237 =
    	// 1228341.
    	return Boolean.hashCode(this.canSkip) + (Boolean.hashCode(this.canGoForward) + Boolean.hashCode(this.canGoBack) * 31) * 31;
    }

    public String toString() {
        return new StringBuilder("SdkNavigation(canGoBack=").append(this.canGoBack).append(", canGoForward=").append(this.canGoForward).append(", canSkip=").append(this.canSkip).append(")").toString();
    }
}
