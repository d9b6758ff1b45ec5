// Stand-in for Google User Messaging Platform: ConsentDebugSettings, renamed.
package ui;

import java.util.List;

public class DebugSettings {
    public final int geography;
    public final List<String> testDeviceHashedIds;

    public DebugSettings(int geography, List<String> testDeviceHashedIds) {
        this.geography = geography;
        this.testDeviceHashedIds = testDeviceHashedIds;
    }
}
