// Stand-in for Apache Commons Logging, repackaged under com.elvalio.commons (Jdk14Logger).
package com.elvalio.commons.logging.impl;

import com.elvalio.commons.logging.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Jdk14Logger implements Log {
    private final Logger logger;

    public Jdk14Logger(String name) {
        logger = Logger.getLogger(name);
    }

    @Override
    public boolean isDebugEnabled() {
        return logger.isLoggable(Level.FINE);
    }

    @Override
    public boolean isWarnEnabled() {
        return logger.isLoggable(Level.WARNING);
    }

    @Override
    public void debug(Object message) {
        logger.log(Level.FINE, String.valueOf(message));
    }

    @Override
    public void warn(Object message) {
        logger.log(Level.WARNING, String.valueOf(message));
    }

    @Override
    public void warn(Object message, Throwable t) {
        logger.log(Level.WARNING, String.valueOf(message), t);
    }
}
