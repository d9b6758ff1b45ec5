/*
 * Wraps one of three fixed calls as a Kotlin no-argument function so it can run later. The
 * constructors capture a receiver, one object argument and a flag, and invoke picks the call by
 * $type. The first constructor always sets type 0; the second takes the type explicitly, so types
 * 1 and above are reachable only through it.
 */
package calls;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;
import com.inmobi.media.Rn;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

import org.xmlpull.v1.XmlPullParser;

/**
 * Deferred method call with preapplied arguments.
 */
public final class DeferredCall implements Function0 {
    public final int $type;
    public final Object $outer;
    public final Object $arg1;
    public final boolean $arg2;

    public DeferredCall(InMobiBanner outer, PublisherCallbacks arg1, boolean arg2) {
        $type = 0;
        $outer = outer;
        $arg1 = arg1;
        $arg2 = arg2;
    }

    public DeferredCall(Object outer, int type, Object arg1, boolean arg2) {
        $type = type;
        $outer = outer;
        $arg2 = arg2;
        $arg1 = arg1;
    }

    @Override
    public final Object invoke() {
        // Any type other than 0 or 1 falls to the HTTP/2 settings branch. Each branch casts the
        // captured objects, so a mismatched pair throws ClassCastException here rather than at
        // construction.
        switch ($type) {
            case 0:
                return InMobiBanner.a((InMobiBanner) $outer, (PublisherCallbacks) $arg1, $arg2);
            case 1: {
                XmlPullParser parser = (XmlPullParser) $outer;
                Rn content = (Rn) $arg1;
                // The flag is passed between the parser and the content, not last as the fields
                // are ordered.
                return Rn.a(parser, $arg2, content);
            }
            default: {
                Http2Connection.ReaderRunnable runner = (Http2Connection.ReaderRunnable) $outer;
                Settings settings = (Settings) $arg1;
                runner.applyAndAckSettings($arg2, settings);
                // applyAndAckSettings returns nothing, so Kotlin's Unit is returned to satisfy
                // Function0.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
