/* Stand-in for the image editor's filters: a(bitmap, n) applies colour matrix n (1 to 11) in place. */
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

public final class PhotoProcessing {
    /** Rows for red, green and blue: hundredths of r, g and b, then an offset. */
    private static final int[][] FILTERS = {
            {30, 59, 11, 0, 30, 59, 11, 0, 30, 59, 11, 0}, // gray
            {39, 77, 19, 0, 35, 69, 17, 0, 27, 53, 13, 0}, // sepia
            {-100, 0, 0, 255, 0, -100, 0, 255, 0, 0, -100, 255}, // invert
            {100, 0, 0, 50, 0, 100, 0, 50, 0, 0, 100, 50}, // bright
            {60, 0, 0, 0, 0, 60, 0, 0, 0, 0, 60, 0}, // dark
            {150, 0, 0, -64, 0, 150, 0, -64, 0, 0, 150, -64}, // contrast
            {120, 0, 0, 20, 0, 100, 0, 0, 0, 0, 80, 0}, // warm
            {80, 0, 0, 0, 0, 100, 0, 0, 0, 0, 120, 20}, // cool
            {0, 0, 100, 0, 0, 100, 0, 0, 100, 0, 0, 0}, // swap red and blue
            {70, 15, 15, 30, 15, 70, 15, 30, 15, 15, 70, 30}, // faded
            {160, -30, -30, 0, -30, 160, -30, 0, -30, -30, 160, 0}, // vivid
    };

    public static void a(Bitmap bitmap, int filter) {
        int[] m = FILTERS[filter - 1];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            pixels[i] = (p & 0xff000000) | channel(m, 0, r, g, b) << 16 | channel(m, 4, r, g, b) << 8 | channel(m, 8, r, g, b);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static int channel(int[] m, int row, int r, int g, int b) {
        return Math.max(0, Math.min(255, Math.round((m[row] * r + m[row + 1] * g + m[row + 2] * b) / 100f) + m[row + 3]));
    }
}
