// Stand-in for Google User Messaging Platform: ConsentRequestParameters.Builder, renamed.
package consent;

public final class RechargeController {
    public ui.DebugSettings debugSettings;
}
