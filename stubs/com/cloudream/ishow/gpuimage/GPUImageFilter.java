// Stand-in for the GPU image renderer's filter, which is not rebuilt: a colour matrix applied in software.
package com.cloudream.ishow.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * What a filter does to each pixel: a colour matrix. The plain filter has none and leaves the
 * picture as it is.
 */
public class GPUImageFilter {
    private final ColorMatrix matrix;

    public GPUImageFilter() {
        this(null);
    }

    public GPUImageFilter(ColorMatrix matrix) {
        this.matrix = matrix;
    }

    ColorFilter colorFilter() {
        return matrix == null ? null : new ColorMatrixColorFilter(matrix);
    }

    /** The source drawn through this filter into a new bitmap of the given size. */
    Bitmap render(Bitmap source, int width, int height) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(colorFilter());
        new Canvas(out).drawBitmap(source, null, new Rect(0, 0, width, height), paint);
        return out;
    }
}
