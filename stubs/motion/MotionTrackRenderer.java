// Stand-in for media3's CameraMotionRenderer (R8-renamed as motion.MotionTrackRenderer): plain.
package motion;

public final class MotionTrackRenderer extends androidx.media3.exoplayer.e_2 {
}
