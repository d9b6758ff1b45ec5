package consent;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/** Hands a screen's observer the consent information as it stands. */
public final class ConsentManager {
    public static void observe(Activity activity, Function1<Object, ?> observer) {
        observer.invoke(com.bumptech.glide.f_2.W(activity));
    }
}
