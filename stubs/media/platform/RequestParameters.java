// Stand-in for Google User Messaging Platform: ConsentRequestParameters, renamed.
package media.platform;

import consent.RechargeController;
import ui.DebugSettings;

public final class RequestParameters extends FormRequestParams {
    public final DebugSettings debugSettings;

    public RequestParameters(RechargeController builder) {
        debugSettings = builder.debugSettings;
    }
}
