// Stand-in for the reCAPTCHA tasks client (R8-renamed as app.task.TaskResultSource).
package app.task;

public interface TaskResultSource {
    Object fetchResult() throws Exception;
}
