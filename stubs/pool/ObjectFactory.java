// Stand-in for Glide's FactoryPools.Factory for engine jobs, renamed: makes a new pooled object.
package pool;

public interface ObjectFactory {
    Object createEngineJob();
}
