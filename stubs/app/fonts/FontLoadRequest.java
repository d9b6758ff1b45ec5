// Stand-in for a font request of androidx.core's FontsContractCompat (R8-renamed as app.fonts.FontLoadRequest).
package app.fonts;

public final class FontLoadRequest {
    public Object target;
}
