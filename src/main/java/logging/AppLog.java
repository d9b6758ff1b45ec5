package logging;

/**
 * The one app logger. Callers reach it as AppLog.logger, instance, INSTANCE, tree or log (all the
 * same Logger), or through the static shortcuts below.
 */
public final class AppLog {

    public static final String TAG = "Dialer";

    public static final Logger logger = new Logger(TAG);
    public static final Logger instance = logger;
    public static final Logger INSTANCE = logger;
    public static final Logger tree = logger;
    public static final Logger log = logger;

    private AppLog() {
    }

    public static void d(String message, Object... args) {
        logger.debug(message, args);
    }

    public static void d(Throwable t) {
        logger.error(t);
    }

    public static void i(String message, Object... args) {
        logger.info(message, args);
    }

    public static void debug(String message, Object... args) {
        logger.debug(message, args);
    }

    public static void error(String message, Object... args) {
        logger.error(message, args);
    }

    public static void error(Throwable t) {
        logger.error(t);
    }

    public static void logError(Throwable t) {
        logger.error(t);
    }

    public static void logException(Throwable t) {
        logger.error(t);
    }
}
