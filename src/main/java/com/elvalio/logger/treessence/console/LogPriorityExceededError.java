package com.elvalio.logger.treessence.console;

/*package*/ class LogPriorityExceededError extends Error {
    /**
     * Message example: "Log priority exceeded: actual:6 >= minimum:5", with the cause chained.
     */
    public LogPriorityExceededError(final int actual, final int minimum, final Throwable throwable) {
        super("Log priority exceeded: actual:" + actual + " >= minimum:" + minimum, throwable);
    }

    public LogPriorityExceededError(final int actual, final int minimum) {
        super("Log priority exceeded: actual:" + actual + " >= minimum:" + minimum);
    }
}
