/*
 * Draws a letter avatar: the configured shape filled with the config color, then white centered
 * text on top. Sizes given as negative values fall back to the drawable's bounds at draw time.
 */
package app.dialer.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;

public final class LetterAvatarDrawable extends ShapeDrawable {
    public final int fixedTextSize;
    public final int height;
    public final String text;
    public final Paint textPaint;
    public final int width;

    public LetterAvatarDrawable(LetterAvatarConfig c) {
        super(c.shape);
        this.height = c.height;
        this.width = c.width;
        this.text = c.text;
        final int color = c.color;
        this.fixedTextSize = c.textSize;
        this.textPaint = new Paint();
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setFakeBoldText(c.bold);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTypeface(c.typeface);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setStrokeWidth(0);
        Paint borderPaint = new Paint();
        borderPaint.setColor(Color.rgb((int) (Color.red(color) * 0.9f), (int) (Color.green(color) * 0.9f), (int) (Color.blue(color) * 0.9f)));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(0);
        // The shape fill comes from ShapeDrawable's own paint, separate from textPaint.
        this.getPaint().setColor(color);
    }

    @Override
    public final void draw(Canvas canvas) {

        // The shape is drawn first so the text lands on top of it.
        super.draw(canvas);

        Rect rect = getBounds();
        // Translating to the bounds' corner lets the text use local coordinates; restoreToCount
        // undoes the translation so later drawing on the canvas is unaffected.
        int count = canvas.save();
        canvas.translate(rect.left, rect.top);

        int width = this.width < 0 ? rect.width() : this.width;
        int height = this.height < 0 ? rect.height() : this.height;

        // Integer halving: bounds of 97 by 120 with no fixed size give a font size of 48.
        float fontSize = this.fixedTextSize < 0 ? (Math.min(width, height) / 2) : this.fixedTextSize;

        this.textPaint.setTextSize(fontSize);
        float x = width / 2;
        float descent = this.textPaint.descent();
        // ascent is negative and descent positive, so with ascent -40 and descent 10 the baseline
        // sits 15 below the middle, which centers the glyph box vertically.
        float cy = height / 2 - (descent + this.textPaint.ascent()) / 2.0f;
        canvas.drawText(this.text, x, cy, this.textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public final int getIntrinsicHeight() {
        // The config value is returned as-is, including a negative one; the same holds for width.
        return this.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Only the text is affected; the shape fill keeps its own alpha, and setColorFilter below
        // likewise reaches only the text.
        this.textPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.textPaint.setColorFilter(colorFilter);
    }

    public static final int UNSET_VALUE = 0;

}
