package logging;

/** A sink that plugs into the app's logger; subclasses add where the lines go. */
public abstract class LogTree extends Logger {

    protected LogTree() {
        super(AppLog.TAG);
    }
}
