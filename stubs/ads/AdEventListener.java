// Stand-in for an R8-renamed GMA protobuf enum map (ads.AdEventListener): number to ad format.
package ads;

public interface AdEventListener {
    Object adFormatFor(int number);
}
