// Stand-in for Apache HttpCore's HttpParams (repackaged as params).
package params;

import java.util.HashMap;

public class HttpParams extends HashMap<String, Object> implements Cloneable {
}
