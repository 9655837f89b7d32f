/*
 * Stand-in for SpinKit's FadingCircle (com.github.ybq.android.spinkit.style), which no registry
 * serves: twelve dots in a ring whose brightest dot goes round as the ProgressBar steps the level.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class FadingCircle extends Drawable {
    private static final int DOTS = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    public FadingCircle() {
        paint.setColor(Color.GRAY);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float ring = Math.min(b.width(), b.height()) / 2f, dot = ring / 6;
        // The ring moves only as the hosting ProgressBar changes the level, whereas SpinKit's
        // FadingCircle runs its own animation.
        int head = getLevel() * DOTS / 10001;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS - Math.PI / 2;
            paint.setAlpha(alpha * (DOTS - (head - i + DOTS) % DOTS) / DOTS);
            canvas.drawCircle(b.exactCenterX() + (float) Math.cos(angle) * (ring - dot),
                    b.exactCenterY() + (float) Math.sin(angle) * (ring - dot), dot, paint);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
