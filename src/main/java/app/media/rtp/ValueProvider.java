/*
 * Gathers several unrelated services in one class, with the kind field choosing how the interface
 * methods behave. It offers static A-law expansion and compression used by the playback thread, an
 * index-to-enum lookup, a wall clock, a list factory, parsing of crash-reporting settings JSON and
 * lookup of Google measurement flag values. Fixed instances for kinds 10 to 26 are built at class
 * load for the flag lookup, while getInstance lazily supplies a shared kind 0 instance.
 * compressSamples takes its segment bounds from VoiceDetector.thresholds.
 */
package app.media.rtp;

import dramerex.gc2;
import dramerex.up;

import androidx.media3.common.b0_2;

import app.ads2.EnumLookup;

import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzagy;
import com.google.android.gms.internal.measurement.zzagz;
import com.google.android.gms.internal.measurement.zzahe;
import com.google.android.gms.internal.measurement.zzahf;
import com.google.android.gms.internal.measurement.zzahz;
import com.google.android.gms.internal.measurement.zzaia;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.internal.measurement.zzaif;
import com.google.android.gms.internal.measurement.zzaix;
import com.google.android.gms.internal.measurement.zzaiy;
import com.google.android.gms.internal.measurement.zzaja;
import com.google.android.gms.internal.measurement.zzajb;
import com.google.android.gms.measurement.internal.m_2;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import factory.ObjectFactory;

import flags.FeatureFlags;

import java.util.ArrayList;
import java.util.List;

import media.platform.TaggedValue;

import org.json.JSONException;
import org.json.JSONObject;

import timing.Clock;

public final class ValueProvider implements kotlin.coroutines.CoroutineContext.Key, EnumLookup, Clock, m_2,
        com.google.firebase.crashlytics.internal.settings.c_2, ObjectFactory {
   public static ValueProvider instance;
   public static ValueProvider altInstance;
   public static final ValueProvider providerEighteen = new ValueProvider(18);
   public static final ValueProvider providerEleven = new ValueProvider(11);
   public static final ValueProvider providerFifteen = new ValueProvider(15);
   public static final ValueProvider providerFourteen = new ValueProvider(14);
   public static final ValueProvider providerNineteen = new ValueProvider(19);
   public static final ValueProvider providerSeventeen = new ValueProvider(17);
   public static final ValueProvider providerSixteen = new ValueProvider(16);
   public static final ValueProvider providerTen = new ValueProvider(10);
   public static final ValueProvider providerThirteen = new ValueProvider(13);
   public static final ValueProvider providerTwelve = new ValueProvider(12);
   public static final ValueProvider providerTwenty = new ValueProvider(20);
   public static final ValueProvider providerTwentyFive = new ValueProvider(25);
   public static final ValueProvider providerTwentyFour = new ValueProvider(24);
   public static final ValueProvider providerTwentyOne = new ValueProvider(21);
   public static final ValueProvider providerTwentySix = new ValueProvider(26);
   public static final ValueProvider providerTwentyThree = new ValueProvider(23);
   public static final ValueProvider providerTwentyTwo = new ValueProvider(22);
   /**
    * Selects the branch taken by fromIndex and zza; a kind without a case there takes the default
    * branch.
    */
   public final int kind;

   /**
    * The no-argument form uses kind 3, which falls into the default branch of both switches.
    */
   public ValueProvider() {
      super();
      this.kind = 3;
      ImmutableMap.of();
      ImmutableList.of();
   }

   public ValueProvider(int kind) {
      super();
      this.kind = kind;
   }

   // Expands A-law encoded bytes into 16-bit samples.
   public static void expandSamples(int offset, short[] samples, int count, byte[] data) {
        // Reads count bytes from data starting at offset and fills samples[0..count-1]. XOR with
        // 85 undoes the even-bit inversion; after it, bit 7 is the sign (set means positive), bits
        // 4-6 the segment and bits 0-3 the step. Byte 96 becomes 53: step 5 gives 88, segment 3
        // gives (88+256)<<2 = 1376, and the clear sign bit yields -1376.
        for (int i = 0; i < count; i++){
            byte value = (byte)(data[offset++] ^ 85);
            // The 8 puts the sample in the middle of its step, as G.711 decodes.
            int magnitude = ((value & 15) << 4) + 8;
            int segment = (value & 112) >> 4;
            if (segment > 0) {
                magnitude = (magnitude + 256) << (segment - 1);
            }
            if ((value & 128) <= 0) {
                magnitude = -magnitude;
            }
            samples[i] = (short) magnitude;
        }
   }

   // Compresses 80 samples into A-law bytes starting at startIndex.
   public static void compressSamples(short[] sample, byte[] data, int startIndex) {
        // Always encodes exactly 80 samples from sample[0] into data[startIndex..startIndex+79];
        // the mask flips the even bits and, for non-negative input, also sets the sign bit. -1376
        // gives magnitude 1376 and mask 85. It exceeds 255, 511 and 1023 but not 2047, so segment
        // 3 and shift 6; 1376>>6 = 21 keeps low bits 5, and 0x35 ^ 85 = 96, which expandSamples
        // turns back into -1376.
        for(int index = startIndex, j = 0; index < startIndex + 80; index++, j++){
            int magnitude = sample[j];
            int mask;
            if (magnitude >= 0) {
               mask = 213;
            } else {
               magnitude = -magnitude;
               mask = 85;
            }

            int segment;
            // The segment is the index of the first threshold the magnitude does not exceed;
            // segment 0 keeps bits 4-7 of the magnitude, and higher segments drop segment+3 low
            // bits.
            for(segment = 0; segment < 8 && magnitude > VoiceDetector.thresholds[segment]; ++segment) {
            }

            int segmentBits = segment << 4;
            int shift;
            if (segment > 0) {
               shift = segment + 3;
            } else {
               shift = 4;
            }

            data[index] = (byte)((magnitude >> shift & 15 | segmentBits) ^ mask);
        }
   }

   /**
    * Lazily creates the shared kind 0 instance under the class lock.
    */
   public static synchronized ValueProvider getInstance() {
      if (instance == null) {
         instance = new ValueProvider(0);
      }

      return instance;
   }

   @Override
   public Object fromIndex(int number) {
      // Kind 5 maps through gc2.a and substitutes USER_POPULATION_UNSPECIFIED when that returns
      // null; every other kind recognises only 0 and 1 and maps any other number to UNKNOWN.
      switch(this.kind) {
         case 5: {
            gc2 value = gc2.a(number);
            if (value == null) {
               value = gc2.USER_POPULATION_UNSPECIFIED;
            }

            return value;
         }
         default: {
            up result = null;
            switch (number) {
               case 0:
                  result = up.UNKNOWN;
                  break;
               case 1:
                  result = up.COLLECTED_BIDDING_SIGNAL;
                  break;
            }

            if (result == null) {
               result = up.UNKNOWN;
            }

            return result;
         }
      }
   }

   @Override
   public long now() {
      // Wall-clock milliseconds, so the value can jump when the device clock is changed.
      return System.currentTimeMillis();
   }

   @Override
   public Object createList() {
      // Returns a new mutable list on every call.
      return new ArrayList();
   }

   /**
    * Builds settings from JSON with defaults for missing keys: 3600 s cache, 10.0 uploads per
    * minute, backoff base 1.2, 60 s backoff steps and 8 custom exception events. The features
    * object is required, since getJSONObject throws JSONException without it. Without expires_at,
    * expiry is now plus the cache duration in milliseconds, so 3600 gives one hour ahead.
    */
   public com.google.firebase.crashlytics.internal.settings.a_2 d(TaggedValue provider, JSONObject json) throws JSONException {
      json.optInt("settings_version", 0);
      final int cacheDuration = json.optInt("cache_duration", 3600);
      final double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0D);
      final double backoffBase = json.optDouble("on_demand_backoff_base", 1.2D);
      final int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
      b0_2 sessionData = null;
      JSONObject features;
      int maxCustomExceptionEvents;
      // A missing session object still yields session data with the default of 8.
      if (json.has("session")) {
         maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8);
         sessionData = new b0_2((byte)0, maxCustomExceptionEvents);
      } else {
         maxCustomExceptionEvents = (new JSONObject()).optInt("max_custom_exception_events", 8);
         sessionData = new b0_2((byte)0, maxCustomExceptionEvents);
      }

      features = json.getJSONObject("features");
      // Report collection defaults to on; ANR and build ID collection default to off.
      boolean collectReports = features.optBoolean("collect_reports", true);
      boolean collectAnrs = features.optBoolean("collect_anrs", false);
      boolean collectBuildIds = features.optBoolean("collect_build_ids", false);
      final long expiresAt;
      if (json.has("expires_at")) {
         expiresAt = json.optLong("expires_at");
      } else {
         expiresAt = (long)cacheDuration * 1000L + System.currentTimeMillis();
      }

      return new com.google.firebase.crashlytics.internal.settings.a_2(expiresAt, sessionData, new FeatureFlags(collectReports, collectAnrs, collectBuildIds), uploadRate, backoffBase, backoffStepSeconds);
   }

   @Override
   public Object zza() {
       List list;
       // Each kind from 11 to 25 reads one measurement flag value from its holder, with kinds 12,
       // 18 and 21 narrowed to int. Kind 10 and the default branch, which kind 26 and the
       // getInstance kind 0 reach, return a Boolean read from two other holders.
       switch (kind) {
           case 25:
               list = zzfy.a;
               return zzaif.b.get().zzc();
           case 24:
               list = zzfy.a;
               return ((zzaiy) zzaix.b.a.get()).zza();
           case 23:
               list = zzfy.a;
               return ((zzajb) zzaja.b.a.get()).zzb();
           case 22:
               list = zzfy.a;
               return zzags.b.get().zzj();
           case 21:
               list = zzfy.a;
               return (int) zzags.b.get().E();
           case 20:
               list = zzfy.a;
               return zzags.b.get().zzl();
           case 19:
               list = zzfy.a;
               return zzags.b.get().i();
           case 18:
               list = zzfy.a;
               return (int) zzaic.b.get().zzd();
           case 17:
               list = zzfy.a;
               return zzags.b.get().H();
           case 16:
               list = zzfy.a;
               return zzags.b.get().zzh();
           case 15:
               list = zzfy.a;
               return zzags.b.get().n();
           case 14:
               list = zzfy.a;
               return zzags.b.get().T();
           case 13:
               list = zzfy.a;
               return zzags.b.get().g();
           case 12:
               list = zzfy.a;
               return (int) zzags.b.get().c();
           case 11:
               list = zzfy.a;
               return ((zzahf) zzahe.b.a.get()).zza();
           case 10:
               boolean zzb = ((zzagz) zzagy.b.a.get()).zzb();
               return new Boolean(zzb);
           default:
               boolean zza = ((zzaia) zzahz.b.a.get()).zza();
               return new Boolean(zza);
       }
   }
}
