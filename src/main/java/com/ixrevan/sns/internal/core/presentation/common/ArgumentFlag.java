package com.ixrevan.sns.internal.core.presentation.common;

import android.os.Bundle;

/**
 * A boolean kept in the screen's arguments under the node's unique key, so it survives the screen
 * being recreated, for example while the user is away in the system settings. Writers store it
 * with putBoolean(node.uniqueKey(key), value).
 */
public final class ArgumentFlag {
    public final String key;
    public final boolean defaultValue;

    public ArgumentFlag(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The stored value, or defaultValue when the screen has no arguments or nothing is stored.
     */
    public final boolean get(ScreenLifecycleNode node) {
        Bundle arguments = node.screen.getArguments();
        if (arguments == null) {
            return this.defaultValue;
        }
        return arguments.getBoolean(node.uniqueKey(this.key), this.defaultValue);
    }
}
