/*
 * Mutable settings read once by the LetterAvatarDrawable constructor; negative width, height or
 * textSize there mean "take it from bounds".
 */
package app.dialer.ui;

import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;

public final class LetterAvatarConfig {
    public int color;
    public int height;
    public Typeface typeface;
    public String text;
    public RectShape shape;
    public boolean bold;
    public int textSize;
    public int width;
}
