// Stand-in for Google User Messaging Platform: ConsentRequestParameters, renamed.
package media.platform;

public class FormRequestParams {
}
