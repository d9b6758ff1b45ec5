/*
 * Logs the current thread's call stack at debug level, one frame per line under a dashed separator
 * line; also keeps a static map that clear() empties.
 */
package com.elvalio.itelmobiledialer.util;

import java.util.HashMap;

import logging.AppLog;

public abstract class StackTraceLogger {
    private static final HashMap<String, Object> map = new HashMap<>();

    public static void clear() {
        map.clear();
    }

    public static void logStackTrace() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuilder stringBuilder = new StringBuilder("------------------------------------------------\n");
        // Frames run from the innermost call outward, as getStackTrace returns them.
        for (StackTraceElement stackTraceElement : stackTrace) {
            stringBuilder.append(stackTraceElement.toString());
            stringBuilder.append("\n");
        }
        AppLog.logger.debug(stringBuilder.toString(), new Object[0]);
    }
}
