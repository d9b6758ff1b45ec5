// Stand-in for Apache Commons Logging, repackaged under com.elvalio.commons (Log).
package com.elvalio.commons.logging;

public interface Log {
    boolean isDebugEnabled();

    boolean isWarnEnabled();

    void debug(Object message);

    void warn(Object message);

    void warn(Object message, Throwable t);
}
