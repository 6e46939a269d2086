// Stand-in for com.alvevex.utils.TextConverter (the device maker's printer library), which draws a line
// of text into a bitmap as wide as the print head.
package com.alvevex.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextConverter {

    // dots across the 2-inch print head
    private static final int PRINTER_WIDTH = 384;

    /**
     * The background stays transparent. alignment places the text across the width: 0 left, 0.5
     * centre, 1 right.
     */
    public Bitmap textAsBitmap(String text, int size, float alignment, int color, Typeface tf, int style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setTypeface(Typeface.create(tf, style));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent);
        float x = Math.max(0, (PRINTER_WIDTH - paint.measureText(text)) * alignment);
        Bitmap bitmap = Bitmap.createBitmap(PRINTER_WIDTH, Math.max(1, height), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, x, -metrics.ascent, paint);
        return bitmap;
    }

    /**
     * Returns a copy with a frame of borderSize dots in borderColor around it.
     */
    public Bitmap addBorder(Bitmap bmp, int borderSize, int borderColor) {
        Bitmap bordered = Bitmap.createBitmap(bmp.getWidth() + 2 * borderSize, bmp.getHeight() + 2 * borderSize, bmp.getConfig());
        Canvas canvas = new Canvas(bordered);
        canvas.drawColor(borderColor);
        canvas.drawBitmap(bmp, borderSize, borderSize, null);
        return bordered;
    }
}
