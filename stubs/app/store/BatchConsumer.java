// Stand-in for an R8-renamed library batch consumer (app.store.BatchConsumer).
package app.store;

import java.util.List;

public interface BatchConsumer {
    void deliver(String key, List list);
}
