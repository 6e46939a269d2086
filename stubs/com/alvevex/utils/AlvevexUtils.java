// Stand-in for com.alvevex.utils.AlvevexUtils (the device maker's printer library), which turns a bitmap
// into the printer's raster-image bytes (GS v 0: one bit a dot, 8 dots a byte, rows top to bottom).
package com.alvevex.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class AlvevexUtils {

    /**
     * A dot is printed where the pixel is mostly opaque and not near white.
     */
    public byte[] prepareDataToPrint(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        byte[] data = new byte[8 + rowBytes * height];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        data[4] = (byte) (rowBytes & 0xff);
        data[5] = (byte) ((rowBytes >> 8) & 0xff);
        data[6] = (byte) (height & 0xff);
        data[7] = (byte) ((height >> 8) & 0xff);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                int grey = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3;
                if (Color.alpha(pixel) >= 128 && grey < 224) {
                    data[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }
}
