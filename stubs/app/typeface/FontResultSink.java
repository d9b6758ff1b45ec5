// Stand-in for a font result callback of androidx.core (R8-renamed as app.typeface.FontResultSink).
package app.typeface;

import android.graphics.Typeface;

public interface FontResultSink {
    void onFontLoaded(Typeface typeface);
}
