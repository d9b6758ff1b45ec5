// Stand-in for Cronet (an R8-merged callback runnable, renamed app.dispatch.CallbackTask): plain.
package app.dispatch;

public class CallbackTask implements Runnable {
    public CallbackTask(Object executor, int kind, Object callback, Object arg) { }
    public void run() { }
}
