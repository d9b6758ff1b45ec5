/*
 * Decides voice activity using static state shared by every caller: the RMS level of each
 * 80-sample frame is compared with a threshold between an adaptive noise floor and the loudest
 * level seen. Its thresholds table also supplies A-law segment bounds to ValueProvider.
 */
package app.media.rtp;

public abstract class VoiceDetector {
   public static boolean firstRun = true;
   public static double peakLevel;
   public static double floorLevel;
   public static double ratio = 0.95;
   public static double growth = 1.0001D;
   public static final short[] thresholds = new short[]{255, 511, 1023, 2047, 4095, 8191, 16383, 32767};

   // Returns false as soon as an 80-sample frame is louder than the adaptive threshold.
   public static boolean isVoiceDetected(short[] input, int length) {
        int i = 0;
        while (i < length) {
            int frame_length = i + 80;
            double power = 0.0;

            // Each pass reads a full 80 samples, so input must hold length rounded up to a
            // multiple of 80; the factor is 1/80, making power the mean square.
            float amplitudeNormalized = 1.0F / (frame_length - i);
            for (; i < frame_length; ++i) {
                short sample = input[i];
                power += (double) (long) ((long) (sample * sample) * amplitudeNormalized);
            }

            long amplitude = (long) Math.pow(power, 0.5);

            if (firstRun) {
                peakLevel = amplitude;
                floorLevel = 100;
                firstRun = false;
            }

            if (amplitude > peakLevel)
               peakLevel = amplitude;

            // A new minimum resets the floor (zero counts as 100) and its growth; otherwise the
            // floor rises by a compounding 0.01% per frame.
            if (amplitude < floorLevel) {
                if ((int) amplitude == 0) {
                    floorLevel = 100.0;
                } else {
                    floorLevel = amplitude;
                }
                growth = 1.0001;
            } else {
               growth *= 1.0001D;
            }

            double previousRatio = ratio;
            double peak = peakLevel;
            double floor = floorLevel;

            ratio = (peak - floor) / peak;
            // Mixes floor and peak by the previous ratio: with ratio 0.95, floor 100 and peak
            // 2100, the threshold is 95 + 105 = 200.
            long threshold = (long) (previousRatio * floor + (1.0 - previousRatio) * peak);

            int isActive = 1;
            if (amplitude > threshold) {
               isActive = 0;
            }

            floorLevel = floor * growth;

            if(isActive == 0) {
                return false;
            }
        }
        return true;
   }
}
