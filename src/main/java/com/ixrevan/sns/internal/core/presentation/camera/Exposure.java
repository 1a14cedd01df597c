/*
 * Value holding an exposure reading: the current value with its min and max bounds, all floats,
 * and all zero in the no-argument form.
 */
package com.ixrevan.sns.internal.core.presentation.camera;


public final class Exposure {
    public final float current;
    public final float max;
    public final float min;

    public Exposure() {
        this(0.0f, 0.0f, 0.0f);
    }

    /**
     * No ordering between min, current and max is enforced; the values are stored as passed.
     */
    public Exposure(final float current, final float min, final float max) {
        this.current = current;
        this.min = min;
        this.max = max;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Exposure)) {
            return false;
        }

        final Exposure exposure = (Exposure)o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.current, exposure.current) != 0) {
            return false;
        }
        if (Float.compare(this.min, exposure.min) != 0) {
            return false;
        }
        if (Float.compare(this.max, exposure.max) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The current value's hash times 31 plus min's hash, times 31, and max's hash is added last.
        return Float.hashCode(this.max) + (Float.hashCode(this.current) * 31 + Float.hashCode(this.min)) * 31;
    }

    @Override
    public final String toString() {
        return "Exposure(current=" + this.current + ", min=" + this.min + ", max=" + this.max + ")";
    }
}
