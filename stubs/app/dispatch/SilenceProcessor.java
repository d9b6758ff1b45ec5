// Stand-in for media3's SilenceSkippingAudioProcessor (R8-renamed into app.dispatch).
package app.dispatch;

import audio.SampleProcessor;

public final class SilenceProcessor implements SampleProcessor {
}
