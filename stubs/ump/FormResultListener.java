// Stand-in for Google User Messaging Platform: the form-dismissed listener, under this app's renamed package.
package ump;

public interface FormResultListener {
    void onResult(ya.c_2 formError);
}
