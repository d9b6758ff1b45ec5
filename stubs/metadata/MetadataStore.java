// Stand-in for Crashlytics' MetaDataStore (R8-renamed as metadata.MetadataStore): plain, writes nothing.
package metadata;

import java.util.Map;

public class MetadataStore {
    public void writeKeys(String sessionId, Map<String, String> keys, boolean internal) {
    }
}
