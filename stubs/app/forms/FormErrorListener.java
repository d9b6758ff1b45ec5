// Stand-in for Google User Messaging Platform: the consent-info failure listener, renamed.
package app.forms;

public interface FormErrorListener {
    void setListener(FormError error);
}
