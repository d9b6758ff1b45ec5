// Stand-in for media3's Extractor as named in app.media.ExtractorType (class checked by PlatformApiHelper).
package app.media;

public interface ExtractorType extends extractor.Extractor {
}
