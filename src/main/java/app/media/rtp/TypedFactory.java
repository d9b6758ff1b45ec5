/*
 * Bundles several callback interfaces in one class, whose final typeId picks the behaviour of the
 * methods that serve more than one role: lookup maps indices to enum values, and zza reads
 * measurement flag values. Static constants pre-build instances for ids 10 to 26, and getInstance
 * lazily makes one shared id-0 instance. The other callbacks ignore typeId: they clear a list,
 * build a new object, summarize an EditTextPreference and hand a ParcelFileDescriptor to media
 * readers. Two static helpers convert between 16-bit PCM and 8-bit μ-law samples.
 */
package app.media.rtp;

import dramerex.s30;
import dramerex.ww;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import callback.ItemResetter;
import callback.NumberLookup;

import com.bumptech.glide.load.engine.z;
import com.bumptech.glide.load.resource.bitmap.g0_2;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzahb;
import com.google.android.gms.internal.measurement.zzahc;
import com.google.android.gms.internal.measurement.zzahe;
import com.google.android.gms.internal.measurement.zzahf;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.internal.measurement.zzaif;
import com.google.android.gms.internal.measurement.zzail;
import com.google.android.gms.internal.measurement.zzaim;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzaip;
import com.google.android.gms.internal.measurement.zzajd;
import com.google.android.gms.internal.measurement.zzaje;
import com.google.android.gms.internal.stats.zze;
import com.google.android.gms.measurement.internal.m_2;
import com.google.android.gms.measurement.internal.zzfy;
import com.elvalio.itelmobiledialer.dialer.R;

import factory.InstanceFactory;

import java.io.IOException;
import java.util.List;

public final class TypedFactory implements Preference.SummaryProvider, InstanceFactory, NumberLookup, ItemResetter, g0_2, m_2, zze {
  /**
   * Casts target to List and empties it; any other type throws ClassCastException.
   */
  @Override
  public void reset(Object target) {
    ((List) target).clear();
  }

  /**
   * With typeId 5, indices 0 to 5 map in order to the s30 values and any other index falls back to
   * UNSPECIFIED, so lookup(3) gives TAILORED_WARNING_CT_ACCOUNT_INFO and lookup(9) gives
   * UNSPECIFIED. Every other typeId asks ww.a and returns UNRECOGNIZED when that gives null.
   */
  @Override
  public Object lookup(int index) {
    switch (typeId) {
      case 5:
        s30 result;
        switch (index) {
          case 0:
            result = s30.UNSPECIFIED;
            break;
          case 1:
            result = s30.TAILORED_WARNING_CT_BASE;
            break;
          case 2:
            result = s30.TAILORED_WARNING_CT;
            break;
          case 3:
            result = s30.TAILORED_WARNING_CT_ACCOUNT_INFO;
            break;
          case 4:
            result = s30.TAILORED_WARNING_SUSPICIOUS_BASE;
            break;
          case 5:
            result = s30.TAILORED_WARNING_SUSPICIOUS;
            break;
          default:
            result = null;
        }
        return result == null ? s30.UNSPECIFIED : result;
      default:
        ww resolved = ww.a(index);
        return resolved == null ? ww.UNRECOGNIZED : resolved;
    }
  }

  /**
   * Returns a new instance on every call; nothing is cached.
   */
  @Override
  public Object create() {
    return new z();
  }

  /**
   * The preference must be an EditTextPreference; null or empty text shows the not_set string
   * instead.
   */
  @Override
  public CharSequence provideSummary(Preference preference) {
    EditTextPreference pref = (EditTextPreference) preference;
    String text = pref.getText();
    Context ctx = pref.mContext;
    return TextUtils.isEmpty(text) ? ctx.getString(R.string.not_set) : text;
  }

  /**
   * descriptor must be a ParcelFileDescriptor, and an IOException from setDataSource reaches the
   * caller.
   */
  @Override
  public void e(MediaExtractor extractor, Object descriptor) throws IOException {
    extractor.setDataSource(((ParcelFileDescriptor) descriptor).getFileDescriptor());
  }

  /**
   * Same cast as e, but without a checked exception.
   */
  @Override
  public void g(MediaMetadataRetriever retriever, Object descriptor) {
    retriever.setDataSource(((ParcelFileDescriptor) descriptor).getFileDescriptor());
  }

  // reading zzfy.a in the cases below makes sure the flag registry is initialized
  @Override
  public Object zza() {
    // Ids 10 to 25 each have their own branch; id 26, and id 0 from getInstance, take the default.
    // Id 10 and the default box a boolean, while ids 19 and 21 cast their result to int.
    switch (typeId) {
      case 10:
        return new Boolean(((zzahc) zzahb.b.a.get()).zza());
      case 11: {
        List flags = zzfy.a;
        return ((zzahf) zzahe.b.a.get()).zzb();
      }
      case 12: {
        List flags = zzfy.a;
        return zzags.b.get().x();
      }
      case 13: {
        List flags = zzfy.a;
        return zzags.b.get().M();
      }
      case 14: {
        List flags = zzfy.a;
        return zzags.b.get().S();
      }
      case 15: {
        List flags = zzfy.a;
        return zzags.b.get().zzi();
      }
      case 16: {
        List flags = zzfy.a;
        return zzags.b.get().d();
      }
      case 17: {
        List flags = zzfy.a;
        return zzags.b.get().z();
      }
      case 18: {
        List flags = zzfy.a;
        return zzaic.b.get().zzc();
      }
      case 19: {
        List flags = zzfy.a;
        return (int) zzags.b.get().y();
      }
      case 20: {
        List flags = zzfy.a;
        return zzags.b.get().f();
      }
      case 21: {
        List flags = zzfy.a;
        return (int) zzags.b.get().I();
      }
      case 22: {
        List flags = zzfy.a;
        return zzags.b.get().zzk();
      }
      case 23: {
        List flags = zzfy.a;
        return ((zzaje) zzajd.b.a.get()).zza();
      }
      case 24: {
        List flags = zzfy.a;
        return zzaif.b.get().zze();
      }
      case 25: {
        List flags = zzfy.a;
        return ((zzaim) zzail.b.a.get()).zzb();
      }
      default:
        return new Boolean(((zzaip) zzaio.b.a.get()).zza());
    }
  }

  /**
   * Fixed per instance; only the value 5 changes lookup, and only 10 to 25 get their own zza
   * branch.
   */
  public final int typeId;
  /**
   * Created on the first getInstance call.
   */
  public static TypedFactory sharedInstance;
  public static TypedFactory secondaryInstance;
  /**
   * One ready-made instance for each id from 10 to 26.
   */
  public static final TypedFactory MEASUREMENT_VALUE_10 = new TypedFactory(10);
  public static final TypedFactory MEASUREMENT_VALUE_11 = new TypedFactory(11);
  public static final TypedFactory MEASUREMENT_VALUE_12 = new TypedFactory(12);
  public static final TypedFactory MEASUREMENT_VALUE_13 = new TypedFactory(13);
  public static final TypedFactory MEASUREMENT_VALUE_14 = new TypedFactory(14);
  public static final TypedFactory MEASUREMENT_VALUE_15 = new TypedFactory(15);
  public static final TypedFactory MEASUREMENT_VALUE_16 = new TypedFactory(16);
  public static final TypedFactory MEASUREMENT_VALUE_17 = new TypedFactory(17);
  public static final TypedFactory MEASUREMENT_VALUE_18 = new TypedFactory(18);
  public static final TypedFactory MEASUREMENT_VALUE_19 = new TypedFactory(19);
  public static final TypedFactory MEASUREMENT_VALUE_20 = new TypedFactory(20);
  public static final TypedFactory MEASUREMENT_VALUE_21 = new TypedFactory(21);
  public static final TypedFactory MEASUREMENT_VALUE_22 = new TypedFactory(22);
  public static final TypedFactory MEASUREMENT_VALUE_23 = new TypedFactory(23);
  public static final TypedFactory MEASUREMENT_VALUE_24 = new TypedFactory(24);
  public static final TypedFactory MEASUREMENT_VALUE_25 = new TypedFactory(25);
  public static final TypedFactory MEASUREMENT_VALUE_26 = new TypedFactory(26);

  public TypedFactory(int typeId) {
    this.typeId = typeId;
  }

  /**
   * Synchronized, so concurrent first calls still create a single id-0 instance.
   */
  public static synchronized TypedFactory getInstance() {
    TypedFactory inst = sharedInstance;

    if (inst == null) {
      inst = new TypedFactory(0);
      sharedInstance = inst;
    }

    return inst;
  }

  /**
   * Decodes len μ-law bytes starting at inputOffset into output[0..len). Each byte is
   * complemented; its low four bits times 8, plus the bias 132, form the mantissa, bits 4-6 shift
   * it left, and bit 7 makes the result negative once the bias is removed. Example: 0xFF
   * complements to 0 and decodes to 132 − 132 = 0, while 0x00 complements to 0xFF, giving 252
   * shifted by 7 = 32256 and a result of 132 − 32256 = −32124.
   */
  public static void decodeUlaw(int inputOffset, short[] output, int len, byte[] data) {
    int inOff = inputOffset;
    for (int i = 0; i < len; i++) {
      byte code = (byte) (~data[inOff++]);
      int chord = (code & 0xF) << 3;
      chord += 132;
      int mag = chord << ((code & 0x70) >> 4);
      if ((code & 0x80) > 0) {
        mag = 132 - mag;
      } else {
        mag = mag - 132;
      }
      output[i] = (short) mag;
    }
  }

  /**
   * Always encodes exactly 80 samples, so data needs 80 entries and output needs room up to
   * outputOffset+80. Negative samples use mask 127 and positive ones 255. The biased magnitude is
   * compared with thresholds[0], [1] and so on to pick a segment, and passing all eight clips to
   * 0x80 for positive or 0x00 for negative input. Example: pcm 0 gives 132; if that does not
   * exceed thresholds[0], the byte is ((132 >> 3) & 0x0f) ^ 0xFF = 0xFF, which decodes back to 0.
   */
  public static void encodeUlaw(short[] data, byte[] output, int outputOffset) {
    int pos = 0;
    for (int oPos = outputOffset; oPos < outputOffset + 80; oPos++) {
      int mask = 255;
      int val;
      // Held as an int so that 132 − (−32768) = 32900 fits without overflow.
      int pcm = data[pos++];
      if (pcm < 0) {
        val = 132 - pcm;
        mask = 127;
      } else {
        val = pcm + 132;
      }
      int seg = 0;
      do {
        if (val > VoiceDetector.thresholds[seg]) {
          seg++;
        } else {
          break;
        }
      } while (seg < 8);
      if (seg >= 8) {
        output[oPos] = (byte) (mask ^ 0x7f);
      } else {
        byte code = (byte) ((seg << 4) | ((val >> (seg + 3)) & 0x0f));
        output[oPos] = (byte) (code ^ mask);
      }
    }
  }
}
