// Stand-in for an R8-renamed library clock (timing.Clock).
package timing;

public interface Clock {
    long now();
}
