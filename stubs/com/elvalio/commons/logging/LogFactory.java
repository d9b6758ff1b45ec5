// Stand-in for Apache Commons Logging, repackaged under com.elvalio.commons (LogFactory).
package com.elvalio.commons.logging;

import java.io.PrintStream;

public final class LogFactory {
    public static PrintStream diagnosticStream = System.err;
}
