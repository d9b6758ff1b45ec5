// Stand-in for androidx.work's task executor holder (R8-renamed as app.config.TaskConfig).
package app.config;

public final class TaskConfig {
    public Object executor;
}
