// Stand-in for media3's Extractor (R8-renamed as extractor.Extractor).
package extractor;

public interface Extractor {
}
