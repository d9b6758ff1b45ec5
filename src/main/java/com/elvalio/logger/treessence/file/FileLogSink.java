package com.elvalio.logger.treessence.file;

import logging.LogTree;

public abstract class FileLogSink extends LogTree {
    public static final int     defaultPriority = 0;

    /**
     * Each subclass decides what the returned Object holds.
     */
    public abstract Object logEvent(String context, int severity, String textMessage, Throwable payloadError);
}
