// Stand-in for Google User Messaging Platform: ConsentDebugSettings, renamed.
package consent;

import java.util.List;

public final class DebugSettings extends ui.DebugSettings {
    public DebugSettings(int geography, List<String> testDeviceHashedIds) {
        super(geography, testDeviceHashedIds);
    }
}
