/*
 * Plays received call audio. A high-priority thread pulls packets from a jitter queue and splits
 * each payload into codec frames for decodeFrame. decodeFrame decodes each frame to 16-bit PCM,
 * applies gain, writes it to a mono 8 kHz voice-call AudioTrack and passes the same samples to
 * WebRTCApm's analyzeReverse. The single instance comes from getInstance and starts itself in the
 * constructor. lastPlayedSeq, RtpPacketProcessor's counters and SIPProvider's codecType and byte
 * total are static and shared with other classes, while playFrame separately replays 10-byte
 * frames from pendingData.
 */
package app.media.rtp;

import android.media.AudioManager;
import android.media.AudioTrack;

import com.elvalio.itelmobiledialer.media.AudioInterface;
import com.elvalio.itelmobiledialer.media.PriorityPacketQueue;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.SettingsHolder;
import com.elvalio.itelmobiledialer.util.BaseApplication;
import com.elvalio.webrtc.apm.WebRTCApm;

public final class AudioPlaybackThread extends Thread {
   /**
    * The constructor overwrites this with 20 or 30 before building the jitter queue, so 100 only
    * holds until the first instance exists.
    */
   public static int queueDepth = 100;
   public static AudioPlaybackThread instance;
   /**
    * Sequence of the last packet whose payload was fully split; -1 means none yet, which turns off
    * the gap and stale-packet checks in run.
    */
   public static volatile int lastPlayedSeq = -1;
   public byte[] pendingData;
   public int savedAudioMode;
   /**
    * Number of 10- and 2-byte frames decoded from the last accepted packet; run adds it to the
    * received counter when the next sequence is not consecutive.
    */
   public int lateCount;
   public int unusedCounter;
   public final float maxVolume;
   public volatile boolean running = false;
   public final byte[] frameBuffer = new byte[800];
   /**
    * Byte positions into pendingData, used only by playFrame.
    */
   public int readPos = 0;
   public int writePos = 0;
   /**
    * Passed to the decoder as a sample offset; decodeFrame raises it once per decode, and both
    * decode paths reset it to 0 after a frame.
    */
   public int sampleOffset = 0;
   public final short[] pcmBuffer = new short[480];
   public final SIPProvider sipProvider;
   public final AudioManager audioManager;
   public final WebRTCApm apm;
   public final AudioInterface audioInterface;
   public final TypedFactory codecDecoder;
   public final ValueProvider pcmDecoder;
   public AudioTrack audioTrack = null;
   public final PriorityPacketQueue jitterQueue;

   public AudioPlaybackThread(SIPProvider provider) {
      super("MediaDataPlayer");
      this.maxVolume = AudioTrack.getMaxVolume();
      this.sipProvider = provider;

      BaseApplication application = (BaseApplication)com.facebook.ads.a_2.G().b;

      this.audioManager = (AudioManager)application.getSystemService("audio");
      this.apm = WebRTCApm.newInstance();
      this.audioInterface = AudioInterface.getInstance();
      this.codecDecoder = TypedFactory.getInstance();
      this.pcmDecoder = ValueProvider.getInstance();
      // Android's minimum buffer for 8000 Hz mono (4) 16-bit PCM (2); the negative error codes
      // fall back to 4096 bytes.
      int bufferSize = AudioTrack.getMinBufferSize(8000, 4, 2);
      Object[] logArgs;
      if (bufferSize == -2 || bufferSize == -1) {
         logArgs = new Object[]{"Invalid buffer size, using a default size."};
         logging.AppLog.instance.warn("AudioTrack", logArgs);
         bufferSize = 4096;
      }

      try {
         // Voice-call stream (0) in streaming mode (1); if construction throws, one retry uses
         // twice the buffer size, and a second failure propagates out of the constructor.
         this.audioTrack = new AudioTrack(0, 8000, 4, 2, bufferSize, 1);
      } catch (Exception e) {
         logArgs = new Object[]{intents.IntentFactory.describe(e, new StringBuilder("Error creating AudioTrack: "))};
         logging.AppLog.instance.warn("AudioTrack", logArgs);
         this.audioTrack = new AudioTrack(0, 8000, 4, 2, bufferSize * 2, 1);
      }

      AudioTrack track = this.audioTrack;
      float volume = this.maxVolume;
      track.setStereoVolume(volume, volume);

      boolean mediaFlag = SIPProvider.mediaFlag;
      int jitterBufferLength = SettingsHolder.getInstance().jitterBufferLength;
      // A non-empty media encode extension selects a queue of 20 packets, otherwise 30; each slot
      // holds up to 800 bytes, the same size as frameBuffer.
      if (SettingsHolder.getInstance().mediaEncodeExtension != null && !SettingsHolder.getInstance().mediaEncodeExtension.isEmpty()) {
         queueDepth = 20;
      } else {
         queueDepth = 30;
      }

      this.jitterQueue = new PriorityPacketQueue(queueDepth, 800, jitterBufferLength);
      // Started last, so run sees every final field already assigned.
      this.start();
   }

   /**
    * Scales samples in place with saturation, with the bounds computed in the input domain so the
    * product never leaves the short range; for gain 2 the bounds are 16383.5 and -16384, so 20000
    * becomes 32767 while 1000 becomes 2000.
    */
   public static void applyGain(short[] samples, int count, double gain) {
      double minInput = -32768.0D / gain;
      double maxInput = 32767.0D / gain;

      for(int i = 0; i < count; ++i) {
         double value = (double) samples[i];
         short result;
         if (value > maxInput) {
            result = 32767;
         } else if (value < minInput) {
            result = -32768;
         } else {
            result = (short)((int)(value * gain));
         }

         samples[i] = result;
      }

   }

   /**
    * Lazily creates the one thread under the class lock; the provider argument is only used on the
    * first call.
    */
   public static synchronized AudioPlaybackThread getInstance(SIPProvider provider) {
      if (instance == null) {
         instance = new AudioPlaybackThread(provider);
      }

      return instance;
   }

   /**
    * Replays stored frames without the jitter queue and does nothing while pendingData is null.
    * After a 5 ms pause it decodes 10 bytes at readPos into 80 samples, writes and analyzes them,
    * then advances. With writePos 30, readPos goes 0, 10, 20 and then wraps to 0, because 20 is
    * not below 30 - 10.
    */
   public final void playFrame() {
      if (this.pendingData != null) {
         int sizeInShorts = 80;
         try {
            Thread.sleep(5);
         } catch (Exception e) {
         }

         this.audioInterface.decode(this.pendingData, this.readPos, 10, this.pcmBuffer, this.sampleOffset);
         this.audioTrack.write(this.pcmBuffer, 0, sizeInShorts);
         this.apm.analyzeReverse(this.pcmBuffer);
         if (this.readPos < this.writePos - 10) {
            this.readPos += 10;
         } else {
            this.readPos = 0;
         }

         this.sampleOffset = 0;
         // 3 is PLAYSTATE_PLAYING; the track is started after the first write rather than before
         // it.
         if (this.audioTrack.getPlayState() != 3) {
            this.audioTrack.play();
         }
      }
   }

   /**
    * The copy into frameBuffer is skipped when it would not fit, but decoding still reads data
    * directly. Decoding runs only while CallAlertState.ringing is false.
    */
   public final void decodeFrame(int offset, int length, byte[] data) {
      Object[] logArgs = new Object[0];
      logging.AppLog.instance.debug("Codec Type: " + SIPProvider.codecType + " length: " + length, logArgs);
      byte[] buffer = this.frameBuffer;
      if (length <= buffer.length && length + offset <= data.length) {
         System.arraycopy(data, offset, buffer, 0, length);
      }

      if (!CallAlertState.ringing) {
         try {
            // The counter is guarded by the RtpPacketProcessor class lock, which run also takes
            // for the received counter.
            synchronized(RtpPacketProcessor.class) {
               ++RtpPacketProcessor.sentPacketCount;
            }

            short[] samples = this.pcmBuffer;
            if (SIPProvider.codecType == 120) {
                throw new NullPointerException();
            }
            // Codec 18 goes through audioInterface, 8 through A-law expansion and 0 through
            // decodeUlaw. Any other codec with a 10-byte frame also goes through audioInterface
            // before 9818 and 9018 are checked, and an unmatched codec leaves pcmBuffer holding
            // the previous frame.
            if (SIPProvider.codecType == 18) {
               this.audioInterface.decode(data, offset, length, samples, this.sampleOffset);
            } else if (SIPProvider.codecType == 8) {
                ValueProvider.expandSamples(offset, samples, length, data);
            } else if (SIPProvider.codecType == 0) {
                TypedFactory.decodeUlaw(offset, samples, length, data);
            } else if (length == 10) {
               this.audioInterface.decode(data, offset, length, samples, this.sampleOffset);
            } else if (SIPProvider.codecType == 9818) {
                ValueProvider.expandSamples(offset, samples, length, data);
            } else if (SIPProvider.codecType == 9018) {
                TypedFactory.decodeUlaw(offset, samples, length, data);
            }

            ++this.sampleOffset;
            // Only gains above 1 are applied, and only to the first 80 samples.
            if (SettingsHolder.getInstance().orgVoiceGain > 1) {
               applyGain(this.pcmBuffer, 80, (double)SettingsHolder.getInstance().orgVoiceGain);
            }

            // A frame decoded while the track is not playing is not written; the play call below
            // starts the track for later frames unless the SIP provider has paused playback.
            if (this.audioTrack.getPlayState() == 3) {
                this.audioTrack.write(this.pcmBuffer, 0, 80);
                this.apm.analyzeReverse(this.pcmBuffer);
            }

            if (this.sipProvider.playbackPaused) {
               this.audioTrack.pause();
            } else if (this.audioTrack.getPlayState() != 3) {
               this.audioTrack.play();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         this.sampleOffset = 0;
      }
   }

   @Override
   public final void run() {
     running = true;
     // -19 is Android's urgent-audio thread priority.
     android.os.Process.setThreadPriority(-19);
     while (running) {
       System.currentTimeMillis();

       AudioPacket packet = null;
       try {
         // Exceptions from dequeue are printed, and a null packet restarts the loop, so polling
         // continues until running is cleared.
         packet = this.jitterQueue.dequeue();
       }catch (Exception e){
         e.printStackTrace();
       }

       if(packet == null){
         continue;
       }

       int sequence = packet.sequence;
       int dataStart = packet.start;
       int position = packet.type;
       int limit = packet.offset;

       if (SIPProvider.codecType != 120) {
         // A gap after the previous packet adds that packet's count of small frames to the
         // received counter.
         if (lastPlayedSeq != -1 && sequence != lastPlayedSeq + 1) {
           int missed = this.lateCount;
           synchronized (RtpPacketProcessor.class) {
             RtpPacketProcessor.receivedPacketCount += missed;
           }
         }

         // Packets at lastPlayedSeq or up to nine behind it are logged and dropped, while older
         // ones are played as new: after 500, 495 is dropped but 490 is played.
         if (sequence <= lastPlayedSeq && sequence > lastPlayedSeq - 10) {
           logging.AppLog.instance.warn("Going to play old packet : last Played seq: " + lastPlayedSeq + " Current seq: " + sequence, new Object[0]);
         } else {
           int payloadLength = limit - position;
           this.lateCount = 0;
           SIPProvider.receivedPayloadBytes += payloadLength;

           while (true) {
             if (SIPProvider.codecType == 120) {
               break;
             }

             // Splits the payload greedily into whole 80-byte frames (not for codec 18), then
             // 10-byte frames, then 2-byte frames. A 25-byte codec 18 payload yields 10, 10, 2 and
             // 2, and its last byte is dropped; lastPlayedSeq is set only once fewer than two
             // bytes remain.
             if (position + 79 < limit && SIPProvider.codecType != 18) {
               this.decodeFrame(dataStart + position, 80, packet.data);
               position += 80;
               continue;
             }

             if (position + 9 < limit) {
               this.decodeFrame(dataStart + position, 10, packet.data);
               position += 10;
               ++this.lateCount;
               continue;
             }

             if (position + 1 >= limit) {
               lastPlayedSeq = packet.sequence;
               break;
             }

             this.decodeFrame(dataStart + position, 2, packet.data);
             position += 2;
             ++this.lateCount;
           }
         }
       } else {
         // Codec 120 hands the whole remaining payload to decodeFrame in a single call.
         limit -= position;

         try {
           SIPProvider.receivedPayloadBytes += limit;
           if (limit > 0) {
             position = dataStart + position;
             this.decodeFrame(position, limit, packet.data);
           }
         } catch (Exception e) {
           e.printStackTrace();
         }
       }

       System.currentTimeMillis();
     }
   }
}
