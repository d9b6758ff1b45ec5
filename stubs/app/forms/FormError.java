// Stand-in for Google User Messaging Platform: FormError, under this app's renamed package.
package app.forms;

public class FormError extends ya.c_2 {
    public FormError(int code, String message) {
        super(code, message);
    }
}
