// Stand-in for an R8-renamed library batch with a key and its consumer (app.batch.KeyedBatch).
package app.batch;

public class KeyedBatch {
    public Object consumer;
    public Object key;
}
