// Stand-in for an R8-renamed library reset callback (callback.ItemResetter), e.g. a pool's item resetter.
package callback;

public interface ItemResetter {
    void reset(Object target);
}
