// Stand-in for media3's CueGroup (R8-renamed as app.subtitles.CueBatch).
package app.subtitles;

public class CueBatch {
}
