// Stand-in for the native face-landmark library's Feature class, which can't be had: finds the face by skin colour and places the landmarks in proportion to it.
package com.cloudream.ishow.algorithm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

/**
 * The points, in bitmap pixels; "left" and "right" are the picture's:
 * <pre>
 *  0, 1    cheek centres, left then right
 *  2..5    lips: left corner, top of the upper lip, right corner, bottom of the lower lip
 *  6..8    left brow: left end, peak, right end
 *  9..11   right brow: left end, peak, right end
 *  12..16  left eye: left corner, top of the lid, right corner, bottom of the lid, iris centre
 *  17..21  right eye: the same five
 * </pre>
 * No face: an empty array. A face whose eye areas hold no dark pixels: points 0..5 only (6
 * points), so "no eyes" is a length under 22.
 * <p>
 * The face is the largest connected region of skin-coloured samples (YCbCr rule) on a grid of at
 * most 200 cells a side; the irises are the centres of the dark pixels in each eye area.
 */
public class Feature {

    public static PointF[] a(Context context, Bitmap bitmap, String path) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int step = Math.max(1, Math.max(w, h) / 200);
        int gw = w / step;
        int gh = h / step;
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        boolean[] skin = new boolean[gw * gh];
        for (int gy = 0; gy < gh; gy++) {
            for (int gx = 0; gx < gw; gx++) {
                skin[gy * gw + gx] = isSkin(px[gy * step * w + gx * step]);
            }
        }

        // Largest 4-connected skin region and its bounding box, in grid cells
        boolean[] seen = new boolean[skin.length];
        int[] queue = new int[skin.length];
        int best = 0;
        int[] box = new int[4];
        for (int s = 0; s < skin.length; s++) {
            if (!skin[s] || seen[s]) continue;
            int head = 0;
            int tail = 0;
            queue[tail++] = s;
            seen[s] = true;
            int x0 = gw, y0 = gh, x1 = 0, y1 = 0;
            while (head < tail) {
                int c = queue[head++];
                int cx = c % gw;
                int cy = c / gw;
                x0 = Math.min(x0, cx);
                y0 = Math.min(y0, cy);
                x1 = Math.max(x1, cx);
                y1 = Math.max(y1, cy);
                int[] next = {cx > 0 ? c - 1 : -1, cx < gw - 1 ? c + 1 : -1, c - gw, c + gw};
                for (int n : next) {
                    if (n >= 0 && n < skin.length && skin[n] && !seen[n]) {
                        seen[n] = true;
                        queue[tail++] = n;
                    }
                }
            }
            if (tail > best) {
                best = tail;
                box = new int[]{x0, y0, x1, y1};
            }
        }
        if (best < Math.max(16, skin.length / 200)) {
            return new PointF[0];
        }

        float fx = box[0] * step;
        float fy = box[1] * step;
        float fw = (box[2] + 1 - box[0]) * step;
        float fh = (box[3] + 1 - box[1]) * step;
        PointF leftIris = darkCentre(px, w, step, fx + 0.15f * fw, fy + 0.33f * fh, fx + 0.47f * fw, fy + 0.52f * fh);
        PointF rightIris = darkCentre(px, w, step, fx + 0.53f * fw, fy + 0.33f * fh, fx + 0.85f * fw, fy + 0.52f * fh);
        boolean eyes = leftIris != null && rightIris != null;

        PointF[] points = new PointF[eyes ? 22 : 6];
        float[] face = {0.25f, 0.60f, 0.75f, 0.60f, 0.36f, 0.78f, 0.50f, 0.745f, 0.64f, 0.78f, 0.50f, 0.82f};
        for (int i = 0; i < 6; i++) {
            points[i] = new PointF(fx + face[2 * i] * fw, fy + face[2 * i + 1] * fh);
        }
        if (eyes) {
            placeEye(points, 6, 12, leftIris, 0.10f * fw, 0.04f * fh);
            placeEye(points, 9, 17, rightIris, 0.10f * fw, 0.04f * fh);
        }
        return points;
    }

    /** Brow (3 points at browAt) and eye (5 points at eyeAt) around the iris. */
    private static void placeEye(PointF[] points, int browAt, int eyeAt, PointF iris, float halfWidth, float halfHeight) {
        float browY = iris.y - 3 * halfHeight;
        points[browAt] = new PointF(iris.x - 1.2f * halfWidth, browY);
        points[browAt + 1] = new PointF(iris.x, browY - 0.5f * halfHeight);
        points[browAt + 2] = new PointF(iris.x + 1.2f * halfWidth, browY);
        points[eyeAt] = new PointF(iris.x - halfWidth, iris.y);
        points[eyeAt + 1] = new PointF(iris.x, iris.y - halfHeight);
        points[eyeAt + 2] = new PointF(iris.x + halfWidth, iris.y);
        points[eyeAt + 3] = new PointF(iris.x, iris.y + halfHeight);
        points[eyeAt + 4] = iris;
    }

    /** Centre of the dark pixels in the box, or null when there are fewer than two. */
    private static PointF darkCentre(int[] px, int w, int step, float x0, float y0, float x1, float y1) {
        float sx = 0;
        float sy = 0;
        int n = 0;
        for (int y = (int) y0; y < (int) y1; y += step) {
            for (int x = (int) x0; x < (int) x1; x += step) {
                int c = px[y * w + x];
                if (0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c) < 80) {
                    sx += x;
                    sy += y;
                    n++;
                }
            }
        }
        return n < 2 ? null : new PointF(sx / n, sy / n);
    }

    private static boolean isSkin(int c) {
        int r = Color.red(c);
        int g = Color.green(c);
        int b = Color.blue(c);
        float y = 0.299f * r + 0.587f * g + 0.114f * b;
        float cb = 128 - 0.1687f * r - 0.3313f * g + 0.5f * b;
        float cr = 128 + 0.5f * r - 0.4187f * g - 0.0813f * b;
        return y > 60 && cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }
}
