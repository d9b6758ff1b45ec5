// Stand-in for Google User Messaging Platform: FormError, under this app's renamed package.
package ump;

public class FormError extends app.forms.FormError {
    public FormError(int code, String message) {
        super(code, message);
    }
}
