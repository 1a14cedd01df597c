package com.ixrevan.sns.internal.log;

/** Holds the SDK's loggers. */
public final class LogHolder {
    public static final LogHolder INSTANCE = new LogHolder();
    public final Logger baseLogger = new Logger();

    private LogHolder() {
    }
}
