/*
 * A two-slot holder whose first and second fields take different types depending on which
 * constructor filled them; each method casts the slots to the types it expects. One instance
 * builds the player's renderers from a context and a selector, another keeps a bucketed registry
 * of class entries, another pads a card view, and others serve as a provider or a task
 * continuation. Because the casts are unchecked, a method works only on an instance built by the
 * matching constructor; otherwise it throws ClassCastException.
 */
package app.core;

import app.dispatch.AudioPlayer;
import app.dispatch.AudioTrackRenderer;
import app.dispatch.SilenceProcessor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import androidx.cardview.widget.CardView;
import androidx.media3.exoplayer.a0_2;
import androidx.media3.exoplayer.i1_2;
import androidx.work.impl.model.x_2;

import audio.SampleFormat;
import audio.SampleProcessor;
import audio.SpeedProcessor;
import checks.Checks;

import com.adcolony.sdk.g3_2;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.internal.consent_sdk.t_2;
import com.google.android.gms.internal.consent_sdk.zzcl;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzme;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.reflect.w_2;
import com.elvalio.itelmobiledialer.database.DialerDatabase;

import components.ComponentFactory;
import decoding.DecoderSupplier;
import image.ImageDecoders;
import image.ImageTrackRenderer;
import inject.Factory;
import inject.Provider;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import media.platform.RequestParameters;
import metadata.MetadataTrackRenderer;
import motion.MotionTrackRenderer;
import policy.DefaultPolicy;
import policy.ModePolicy;
import registry.RegistryEntry;
import remote.ConfigFetcher;
import text.TextTrackRenderer;
import ui.DebugSettings;
import video.VideoTrackRenderer;

public final class AppComponents implements Continuation, Provider, ComponentFactory {
    /**
     * Not final because the CardView constructor leaves it null, while every other constructor
     * assigns it once.
     */
    public Object first;
    public final Object second;

    public AppComponents(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // Fills the target's coordinates with products of the source's coordinates.
    public static void setFrom(AppComponents target, CrossProcessLock source) {
        // Target must come from the default int branch and source from the copying
        // CrossProcessLock branch. Four calls to the same helper each pass an output array, then
        // two source arrays, and each source array is read by exactly two of the calls.
        w_2 targetPoint = (w_2) target.first;
        long[] targetFirst = (long[]) targetPoint.b_4;
        w_2 sourcePoint = (w_2) source.first;
        long[] sourceFirst = (long[]) sourcePoint.b_4;
        long[] sourceExtra = (long[]) source.second;
        com.google.crypto.tink.internal.a_2.l(targetFirst, sourceFirst, sourceExtra);
        long[] targetSecond = (long[]) targetPoint.c;
        long[] sourceSecond = (long[]) sourcePoint.c;
        long[] sourceThird = (long[]) sourcePoint.d;
        com.google.crypto.tink.internal.a_2.l(targetSecond, sourceSecond, sourceThird);
        com.google.crypto.tink.internal.a_2.l((long[]) targetPoint.d, sourceThird, sourceExtra);
        com.google.crypto.tink.internal.a_2.l((long[]) target.second, (long[]) sourcePoint.b_4, (long[]) sourcePoint.c);
    }

    /**
     * Needs the Context constructor, which puts the context in first and the selector in second.
     * Renderers are added in a fixed order (video, audio, text, metadata, motion, image), and the
     * returned array keeps that order.
     */
    public androidx.media3.exoplayer.e_2[] createRenderers(Handler handler, a0_2 videoListener, a0_2 audioListener, a0_2 textOutput, a0_2 metadataOutput) {
        ArrayList list = new ArrayList<>();
        Context context = (Context) this.first;
        i1_2 selector = (i1_2) this.second;
        list.add(new VideoTrackRenderer(context, selector, handler, videoListener));
        g3_2 builder = new g3_2(context);
        // The builder is fresh, so the check passes; setting the flag makes a second build from
        // this builder fail the same check.
        Checks.checkState(!builder.a);
        builder.a = true;
        if ((x_2) builder.c == null) {
            // No extra processors are supplied, so the chain has 0 + 2 = 2 entries: silence at
            // index 0 and speed at index 1.
            SampleProcessor[] processors = new SampleProcessor[0];
            SilenceProcessor silenceProcessor = new SilenceProcessor();
            SpeedProcessor speedProcessor = new SpeedProcessor();
            // Speed and pitch start at 1.0, every format starts as NOT_SET, buffers start empty
            // and the output rate starts at -1, before any configuration.
            speedProcessor.speed = 1.0F;
            speedProcessor.pitch = 1.0F;
            SampleFormat notSet = SampleFormat.NOT_SET;
            speedProcessor.pendingInputFormat = notSet;
            speedProcessor.pendingOutputFormat = notSet;
            speedProcessor.inputFormat = notSet;
            speedProcessor.outputFormat = notSet;
            ByteBuffer emptyBuffer = SampleProcessor.EMPTY_BUFFER;
            speedProcessor.buffer = emptyBuffer;
            speedProcessor.shortBuffer = emptyBuffer.asShortBuffer();
            speedProcessor.outputBuffer = emptyBuffer;
            speedProcessor.outputSampleRate = -1;
            x_2 chain = new x_2();
            SampleProcessor[] chainProcessors = new SampleProcessor[processors.length + 2];
            chain.a_5 = chainProcessors;
            // Supplied processors come first and silence and speed are appended after them; the
            // chain also keeps direct references to those two.
            System.arraycopy(processors, 0, chainProcessors, 0, processors.length);
            chain.b_4 = silenceProcessor;
            chain.c = speedProcessor;
            chainProcessors[processors.length] = silenceProcessor;
            chainProcessors[processors.length + 1] = speedProcessor;
            builder.c = chain;
        }
        if ((androidx.work.impl.model.e_2) builder.e == null) {
            androidx.work.impl.model.e_2 capabilities = new androidx.work.impl.model.e_2();
            capabilities.a_5 = context;
            builder.e = capabilities;
        }
        AudioPlayer audioPlayer = new AudioPlayer(builder);
        list.add(new AudioTrackRenderer(context, selector, handler, audioListener, audioPlayer));
        Looper looper = handler.getLooper();
        list.add(new TextTrackRenderer(textOutput, looper));
        Looper metadataLooper = handler.getLooper();
        list.add(new MetadataTrackRenderer(metadataOutput, metadataLooper));
        list.add(new MotionTrackRenderer());
        DecoderSupplier decoderSupplier = ImageDecoders.DEFAULT;
        list.add(new ImageTrackRenderer(decoderSupplier));
        return (androidx.media3.exoplayer.e_2[]) list.toArray(new androidx.media3.exoplayer.e_2[0]);
    }

    /**
     * Needs the variant-10 constructor: first is the ordered list of bucket names and second maps
     * each name to its entry list. A new name is appended, so list order is first-use order, and
     * later calls return the same mutable list. Synchronized with getResourceClasses so both slots
     * change together.
     */
    public synchronized List getOrCreateBucket(String bucket) {
        if (!((ArrayList) this.first).contains(bucket)) {
            ((ArrayList) this.first).add(bucket);
        }
        List entries = (List) ((HashMap) this.second).get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            ((HashMap) this.second).put(bucket, entries);
        }
        return entries;
    }

    /**
     * Visits buckets in list order and entries in insertion order, taking an entry's resource
     * class when dataClass is assignable to the entry's data class and that resource class is
     * assignable to resourceClass. A class already collected is skipped, so two entries yielding
     * the same class add it once, at its first position.
     */
    public synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList<>();
        ArrayList buckets = (ArrayList) this.first;
        int size = buckets.size();
        int index = 0;
        while (index < size) {
            Object item = buckets.get(index);
            index++;
            String bucket = (String) item;
            List entries = (List) ((HashMap) this.second).get(bucket);
            // Names without a list are skipped rather than failing.
            if (entries == null) {
                continue;
            }
            for (RegistryEntry entry : (List<RegistryEntry>) entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }

    /**
     * Works on the CardView-constructor instance, which sets only second. Stores the padding, then
     * passes each side plus the matching side of the card's other rect; for example left 4 with a
     * left of 2 gives 6.
     */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.second;
        cardView.d.set(left, top, right, bottom);
        Rect bounds = cardView.c;
        CardView.f(cardView, left + bounds.left, top + bounds.top, right + bounds.right, bottom + bounds.bottom);
    }

    /**
     * The request's debug settings win; only when they are absent is the Application in first
     * needed, to build defaults.
     */
    public zzcl loadForm(Activity activity, RequestParameters parameters) throws zzg {
        DebugSettings settings = (DebugSettings) parameters.debugSettings;
        if (settings == null) {
            Application application = (Application) this.first;
            settings = new com.bumptech.glide.load.engine.m_2(application).a();
        }
        return t_2.a(new t_2(this, activity, settings, parameters));
    }

    @Override
    public Object get() {
        com.google.firebase.sessions.settings.l_2 firstSettings = (com.google.firebase.sessions.settings.l_2) ((Factory) this.first).get();
        com.google.firebase.sessions.settings.l_2 secondSettings = (com.google.firebase.sessions.settings.l_2) ((Factory) this.second).get();
        return new com.google.firebase.sessions.settings.i(firstSettings, secondSettings);
    }

    /**
     * Reissues the request through the client when the task failed with
     * UnsupportedApiCallException, or with an ApiException whose status code is 29514; any other
     * result, success included, returns the original task.
     */
    @Override
    public Object then(Task task) {
        // A successful task has a null exception, and instanceof on null is false, so success
        // falls through to return the task unchanged.
        boolean unsupported = task.getException() instanceof UnsupportedApiCallException;
        zzme request = (zzme) this.second;
        zzkk client = (zzkk) this.first;
        if (unsupported) {
            return client.g(request.z());
        }
        if (task.getException() instanceof ApiException) {
            ApiException exception = (ApiException) task.getException();
            if (exception.getStatusCode() == 29514) {
                task = client.g(request.z());
            }
        }
        return task;
    }

    public AppComponents(DialerDatabase database) {
        this.first = database;
        this.second = new EntityInserter(6);
    }

    /**
     * The slots are swapped relative to the parameters: the config goes in first and the fetcher
     * in second.
     */
    public AppComponents(ConfigFetcher fetcher, com.google.firebase.remoteconfig.b_2 config) {
        this.second = fetcher;
        this.first = config;
    }

    public AppComponents(Context context) {
        this.first = context;
        this.second = new i1_2(context, 1, false);
    }

    /**
     * Variant 7 pairs two policy holders, 10 creates the empty list and map the registry methods
     * need, and any other value, including the 5 from the copying constructor, creates the object
     * and the 10-element array that setFrom writes into.
     */
    public AppComponents(int variant) {
        switch (variant) {
            case 7:
                this.first = new PolicyHolder(new DefaultPolicy());
                this.second = new PolicyHolder(new ModePolicy(2));
                return;
            case 10:
                this.first = new ArrayList<>();
                this.second = new HashMap<>();
                return;
            default:
                this.first = new w_2(11);
                this.second = new long[10];
                return;
        }
    }

    /**
     * The default branch runs first so the target's arrays exist before setFrom writes into them.
     */
    public AppComponents(CrossProcessLock source) {
        this(5);
        setFrom(this, source);
    }

    public AppComponents(CardView cardView) {
        this.second = cardView;
    }
}
