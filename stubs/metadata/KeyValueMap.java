// Stand-in for Crashlytics' KeysMap (R8-renamed as metadata.KeyValueMap).
package metadata;

import java.util.HashMap;
import java.util.Map;

public class KeyValueMap {
    public final Map<String, String> keyValues = new HashMap<>();
}
