/*
 * Static one-line forwarders to platform and JDK APIs: DNS and QUIC option setters, HTTP engine
 * public key pins, exception type tests, a storage stats cast, file open and copy options, and
 * named color spaces. Each one just forwards to a single call, cast or constant. The only instance
 * method loads an optional media3 extractor constructor by reflection, chosen by mode.
 */
package app.dialer.ui2;

import android.app.usage.StorageStatsManager;
import android.graphics.ColorSpace;
import android.net.http.DnsOptions;
import android.net.http.HttpEngine;
import android.net.http.HttpException;
import android.net.http.QuicException;
import android.net.http.QuicOptions;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.time.Instant;
import java.util.Set;

public final class PlatformApiHelper {
    /**
     * Mode 2 selects the FLAC extractor, and any other value selects the MIDI extractor.
     */
    public final int mode;

    public PlatformApiHelper(int i) {
        this.mode = i;
    }

    /**
     * The builder setters return the builder they were given, so calls can be chained.
     */
    public static DnsOptions.Builder applyPersistHostCachePeriod(DnsOptions.Builder builder, Duration duration) {
        return builder.setPersistHostCachePeriod(duration);
    }

    public static DnsOptions.StaleDnsOptions.Builder applyFreshLookupTimeout(DnsOptions.StaleDnsOptions.Builder builder, Duration duration) {
        return builder.setFreshLookupTimeout(duration);
    }

    public static DnsOptions.StaleDnsOptions.Builder applyMaxExpiredDelay(DnsOptions.StaleDnsOptions.Builder builder, Duration duration) {
        return builder.setMaxExpiredDelay(duration);
    }

    /**
     * Forwards the host name, the SHA-256 pin set, the include-subdomains flag and the pin expiry
     * to addPublicKeyPins.
     */
    public static HttpEngine.Builder addPublicKeyPinsTo(HttpEngine.Builder builder, String str, Set<byte[]> set, boolean z, Instant instant) {
        return builder.addPublicKeyPins(str, set, z, instant);
    }

    /**
     * As with instanceof, null gives false.
     */
    public static boolean isHttpException(Object obj) {
        return obj instanceof HttpException;
    }

    public static boolean isQuicException(Object obj) {
        return obj instanceof QuicException;
    }

    public static QuicOptions.Builder applyIdleConnectionTimeout(QuicOptions.Builder builder, Duration duration) {
        return builder.setIdleConnectionTimeout(duration);
    }

    /**
     * Null passes through unchanged; any object that is not a StorageStatsManager throws
     * ClassCastException.
     */
    public static StorageStatsManager asStorageStatsManager(Object obj) {
        return (StorageStatsManager) obj;
    }

    /**
     * CREATE opens a file or creates it if it is missing. CREATE_NEW below fails if the file
     * already exists.
     */
    public static StandardOpenOption getCreateOption() {
        return StandardOpenOption.CREATE;
    }

    public static StandardOpenOption getCreateNewOption() {
        return StandardOpenOption.CREATE_NEW;
    }

    public static StandardOpenOption getReadOption() {
        return StandardOpenOption.READ;
    }

    /**
     * REPLACE_EXISTING lets a copy or move overwrite the target. ATOMIC_MOVE below makes the move
     * a single filesystem step or fails.
     */
    public static StandardCopyOption getReplaceExistingOption() {
        return StandardCopyOption.REPLACE_EXISTING;
    }

    public static StandardCopyOption getAtomicMoveOption() {
        return StandardCopyOption.ATOMIC_MOVE;
    }

    public static ColorSpace.Named getSrgbColorSpace() {
        return ColorSpace.Named.SRGB;
    }

    public static ColorSpace.Named getDisplayP3ColorSpace() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    // Loads an optional extractor's constructor by reflection; null when the FLAC library is unavailable.
    public Constructor loadExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.mode) {
            case 2:
                // isAvailable is called as a static method with a null receiver. Only an exact
                // Boolean.TRUE result goes on; false or null returns null.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    // The FLAC constructor takes one int. asSubclass throws ClassCastException if
                    // the class is not an ExtractorType.
                    return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(app.media.ExtractorType.class).getConstructor(Integer.TYPE);
                }
                return null;
            default:
                // The MIDI path has no availability check and uses a no-argument constructor. A
                // missing class throws ClassNotFoundException to the caller.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(app.media.ExtractorType.class).getConstructor(new Class[0]);
        }
    }
}
