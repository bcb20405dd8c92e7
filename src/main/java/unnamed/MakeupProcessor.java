/*
 * Keeps three bitmaps: an unchanging copy of the input, the base that smooth rebuilds from that
 * copy, and the result that process rebuilds from the base. Because each is rebuilt rather than
 * edited, repeated calls never stack effects, and a new smoothing only shows after process runs
 * again. The public fields are the settings both methods read. Landmarks follow a fixed layout: 0
 * and 1 are the cheeks, 2 to 5 the lips, 6 to 11 the brows and 12 to 21 the eyes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.cloudream.ishow.algorithm.Makeup;

/**
 * Skin smoothing and makeup over a face whose landmarks come from Feature.a (see its point
 * order). smooth makes the base picture, process paints the makeup over it, getBitmap gives the
 * result.
 */
public class MakeupProcessor {
    /** eyeShadowStyle 0 (and any value but 1): the whole lid, colours from the lash line up. */
    private static final int SHADOW_WHOLE_LID = 0;
    /** eyeShadowStyle 1: from the outer corner of the eye inward, colours from the corner out. */
    private static final int SHADOW_OUTER_CORNER = 1;

    public boolean beautyEnabled = true;
    public boolean eyeFeaturesAvailable;
    public int lipstickColor;
    /**
     * Used as the lipstick alpha, capped at 255 and scaled by the colour's own alpha: 150 with an
     * opaque colour draws at alpha 150.
     */
    public int lipstickAmount = 150;
    public Makeup.a blushShape = Makeup.a.DISK;
    public int blushColor;
    public float blushIntensity = 0.12f;
    public int eyeBrowColor;
    /**
     * The brow and lash base colours are what shift moves pixels away from; only pixels close to
     * them are recoloured.
     */
    public int eyeBrowBaseColor = Color.BLACK;
    public float eyeBrowIntensity = 0.6f;
    public int eyeLashColor;
    public int eyeLashBaseColor = Color.BLACK;
    public float eyeLashIntensity = 0.7f;
    public int irisColor;
    public int[] eyeShadowColors;
    public int eyeShadowStyle = SHADOW_WHOLE_LID;
    public float eyeShadowIntensity = 0.7f;

    private final Bitmap source;
    private final PointF[] points;
    private Bitmap base;
    private Bitmap result;

    public MakeupProcessor(Context context, Bitmap bitmap, PointF[] points) {
        this.source = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // base and result start as the input, so process and getBitmap work before any call to
        // smooth or process.
        this.base = source;
        this.result = bitmap;
        this.points = points;
        // Each eye uses five points starting at 12 + 5 * e, so the second eye reaches index 21 and
        // needs at least 22 points.
        this.eyeFeaturesAvailable = points.length >= 22;
    }

    public Bitmap getBitmap() {
        return result;
    }

    /**
     * Makes the base picture: with beauty on, each skin pixel is mixed toward the mean of the
     * skin pixels around it, by amount / 500 (at most fully); with beauty off, the picture as it
     * came.
     */
    public void smooth(float amount) {
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        if (beautyEnabled && amount > 0) {
            int w = out.getWidth();
            int h = out.getHeight();
            int[] px = new int[w * h];
            out.getPixels(px, 0, w, 0, 0, w, h);
            // Summed-area tables of the skin pixels' red, green, blue and count
            int sw = w + 1;
            // The tables have one extra zero row and column, so the reads at i - 1 and i - sw stay
            // inside the array when x or y is 0.
            int[] sr = new int[sw * (h + 1)];
            int[] sg = new int[sr.length];
            int[] sb = new int[sr.length];
            int[] sn = new int[sr.length];
            boolean[] skin = new boolean[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int c = px[y * w + x];
                    int i = (y + 1) * sw + x + 1;
                    // Non-skin pixels add nothing to the sums or the count, so they are neither
                    // changed nor pulled into their neighbours' means.
                    skin[y * w + x] = isSkin(c);
                    int s = skin[y * w + x] ? 1 : 0;
                    sr[i] = sr[i - 1] + sr[i - sw] - sr[i - sw - 1] + s * Color.red(c);
                    sg[i] = sg[i - 1] + sg[i - sw] - sg[i - sw - 1] + s * Color.green(c);
                    sb[i] = sb[i - 1] + sb[i - sw] - sb[i - sw - 1] + s * Color.blue(c);
                    sn[i] = sn[i - 1] + sn[i - sw] - sn[i - sw - 1] + s;
                }
            }
            // The window radius grows with the picture: 1200x900 gives 9, a 19x19 window, and
            // small pictures still get a radius of 1.
            int r = Math.max(1, Math.min(w, h) / 100);
            // amount 250 mixes halfway toward the mean; 500 or more replaces the pixel with the
            // mean.
            float mix = Math.min(1f, amount / 500f);
            for (int y = 0; y < h; y++) {
                // The row bounds are clamped to the picture, so windows at the edges shrink
                // instead of reading outside it.
                int top = Math.max(0, y - r) * sw;
                int bottom = Math.min(h, y + r + 1) * sw;
                for (int x = 0; x < w; x++) {
                    if (!skin[y * w + x]) continue;
                    int c = px[y * w + x];
                    int a = top + Math.max(0, x - r);
                    int b = top + Math.min(w, x + r + 1);
                    int d = bottom + Math.min(w, x + r + 1);
                    int e = bottom + Math.max(0, x - r);
                    // a, b, d and e are the window's top-left, top-right, bottom-right and
                    // bottom-left table corners. The centre pixel is skin and lies inside the
                    // window, so the count n is at least 1.
                    float n = sn[d] - sn[e] - sn[b] + sn[a];
                    px[y * w + x] = Color.argb(Color.alpha(c),
                            mixChannel(Color.red(c), (sr[d] - sr[e] - sr[b] + sr[a]) / n, mix),
                            mixChannel(Color.green(c), (sg[d] - sg[e] - sg[b] + sg[a]) / n, mix),
                            mixChannel(Color.blue(c), (sb[d] - sb[e] - sb[b] + sb[a]) / n, mix));
                }
            }
            out.setPixels(px, 0, w, 0, 0, w, h);
        }
        base = out;
    }

    /**
     * Paints over the base every feature whose colour is not 0 (eye shadow: colours not null);
     * the eye features only when eyeFeaturesAvailable.
     */
    public void process() {
        // Drawing on a fresh copy of base, never on result, keeps earlier makeup from piling up.
        Bitmap out = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        // Twice the cheek-to-cheek distance serves as the face width: cheeks 200 apart give 400,
        // and so a blush radius of 48.
        float faceWidth = 2 * distance(points[0], points[1]);
        if (blushColor != 0) {
            paintBlush(canvas, points[0], faceWidth, -1);
            paintBlush(canvas, points[1], faceWidth, 1);
        }
        if (lipstickColor != 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(lipstickColor);
            paint.setAlpha(Math.min(255, lipstickAmount) * Color.alpha(lipstickColor) / 255);
            canvas.drawPath(lens(points[2], points[3], points[4], points[5]), paint);
        }
        if (eyeFeaturesAvailable) {
            for (int e = 0; e < 2; e++) {
                // e 0 uses brow points 6 to 8 and eye points 12 to 16; e 1 uses 9 to 11 and 17 to
                // 21.
                int brow = 6 + 3 * e;
                int eye = 12 + 5 * e;
                if (eyeShadowColors != null) {
                    // The shadow goes on before the brow and lash recolouring. Those read the
                    // bitmap's pixels, so any shadow already painted under a stroke enters their
                    // colour test.
                    paintEyeShadow(canvas, brow, eye, e == 0 ? points[eye] : points[eye + 2]);
                }
                float eyeWidth = distance(points[eye], points[eye + 2]);
                if (eyeBrowColor != 0) {
                    // Stroke widths come from the eye's corner-to-corner width: an eye 50 wide
                    // gives a 15 pixel brow stroke and a 6 pixel lash stroke.
                    shift(out, arc(points[brow], points[brow + 1], points[brow + 2]), 0.3f * eyeWidth,
                            eyeBrowColor, eyeBrowBaseColor, eyeBrowIntensity);
                }
                if (eyeLashColor != 0) {
                    shift(out, arc(points[eye], points[eye + 1], points[eye + 2]), 0.12f * eyeWidth,
                            eyeLashColor, eyeLashBaseColor, eyeLashIntensity);
                }
                if (irisColor != 0) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(irisColor);
                    paint.setAlpha(Color.alpha(irisColor) / 2);
                    canvas.save();
                    // Clipping to the eye's outline keeps the iris circle off the lids. The
                    // circle's radius is 0.9 of half the eye's top-to-bottom height, and it is
                    // drawn at half the colour's alpha.
                    canvas.clipPath(lens(points[eye], points[eye + 1], points[eye + 2], points[eye + 3]));
                    canvas.drawCircle(points[eye + 4].x, points[eye + 4].y,
                            0.9f * distance(points[eye + 1], points[eye + 3]) / 2, paint);
                    canvas.restore();
                }
            }
        }
        result = out;
    }

    /** A soft patch of blush colour on the cheek; side -1 is the left cheek, 1 the right. */
    private void paintBlush(Canvas canvas, PointF cheek, float faceWidth, int side) {
        float radius = 0.12f * faceWidth;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient runs from the colour made opaque at the centre to the same colour fully
        // transparent at the radius.
        paint.setShader(new RadialGradient(0, 0, radius, blushColor | 0xFF000000, blushColor & 0xFFFFFF,
                Shader.TileMode.CLAMP));
        // Intensity times 4, clamped to 0 to 1: the default 0.12 gives 0.48, which is alpha 122.
        paint.setAlpha((int) (Math.min(1f, Math.max(0f, blushIntensity * 4)) * 255));
        canvas.save();
        canvas.translate(cheek.x, cheek.y);
        if (blushShape == Makeup.a.OVAL) {
            // For OVAL the circle is turned 25 degrees, mirrored between the two cheeks, and
            // stretched to 1.6 by 0.7, so a radius of 48 becomes about 77 by 34.
            canvas.rotate(-25 * side);
            canvas.scale(1.6f, 0.7f);
        }
        canvas.drawCircle(0, 0, radius, paint);
        canvas.restore();
    }

    /** Shadow on the lid, from the lash line halfway up to the brow, in the chosen style. */
    private void paintEyeShadow(Canvas canvas, int brow, int eye, PointF outerCorner) {
        PointF left = midpoint(points[eye], points[brow]);
        PointF peak = midpoint(points[eye + 1], points[brow + 1]);
        PointF right = midpoint(points[eye + 2], points[brow + 2]);
        Path lid = arc(points[eye], points[eye + 1], points[eye + 2]);
        lid.lineTo(right.x, right.y);
        lid.quadTo(2 * peak.x - (left.x + right.x) / 2, 2 * peak.y - (left.y + right.y) / 2, left.x, left.y);
        lid.close();
        // Gradients need at least two colours, so a single colour is doubled.
        int[] colors = eyeShadowColors.length > 1 ? eyeShadowColors
                : new int[]{eyeShadowColors[0], eyeShadowColors[0]};
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (eyeShadowStyle == SHADOW_OUTER_CORNER) {
            int[] fading = new int[colors.length + 1];
            System.arraycopy(colors, 0, fading, 0, colors.length);
            // The added last stop is the last colour with alpha 0, so the shadow fades out one eye
            // width from the outer corner.
            fading[colors.length] = colors[colors.length - 1] & 0xFFFFFF;
            paint.setShader(new RadialGradient(outerCorner.x, outerCorner.y,
                    distance(points[eye], points[eye + 2]), fading, null, Shader.TileMode.CLAMP));
        } else {
            // Both x values are 0, so the gradient is purely vertical, from the eye's top point to
            // the lid's upper edge.
            paint.setShader(new LinearGradient(0, points[eye + 1].y, 0, peak.y, colors, null,
                    Shader.TileMode.CLAMP));
        }
        // Shadow alpha peaks at 180: the default 0.7 gives 126.
        paint.setAlpha((int) (Math.min(1f, Math.max(0f, eyeShadowIntensity)) * 180));
        canvas.drawPath(lid, paint);
    }

    /**
     * Recolours the pixels under the stroked path: each moves by (color - base) times the
     * intensity, times how near the pixel is to the base colour (hair, not skin).
     */
    private static void shift(Bitmap out, Path path, float width, int color, int base, float intensity) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        bounds.inset(-width, -width);
        Rect box = new Rect();
        bounds.roundOut(box);
        // Stops when the widened stroke lies wholly outside the picture; otherwise box is cut down
        // to the part inside it.
        if (!box.intersect(0, 0, out.getWidth(), out.getHeight())) return;
        int w = box.width();
        int h = box.height();
        // The stroke is drawn alone into a mask; only the mask's alpha, including the anti-aliased
        // edges, is used to weight the change.
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.translate(-box.left, -box.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawPath(path, paint);
        int[] m = new int[w * h];
        int[] px = new int[w * h];
        mask.getPixels(m, 0, w, 0, 0, w, h);
        out.getPixels(px, 0, w, box.left, box.top, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float dr = Color.red(c) - Color.red(base);
            float dg = Color.green(c) - Color.green(base);
            float db = Color.blue(c) - Color.blue(base);
            // near is 1 at the base colour and falls to 0 at distance 160. A pixel (40, 30, 20)
            // against black is about 54 away, so near is about 0.66; with intensity 0.6 under a
            // full mask, k is about 0.40.
            float near = 1 - (float) Math.sqrt(dr * dr + dg * dg + db * db) / 160f;
            float k = Color.alpha(m[i]) / 255f * intensity * Math.max(0f, near);
            if (k <= 0) continue;
            px[i] = Color.argb(Color.alpha(c),
                    clamp(Color.red(c) + (Color.red(color) - Color.red(base)) * k),
                    clamp(Color.green(c) + (Color.green(color) - Color.green(base)) * k),
                    clamp(Color.blue(c) + (Color.blue(color) - Color.blue(base)) * k));
        }
        out.setPixels(px, 0, w, box.left, box.top, w, h);
    }

    /** A curve from left to right passing through middle. */
    private static Path arc(PointF left, PointF middle, PointF right) {
        Path path = new Path();
        path.moveTo(left.x, left.y);
        // The control point 2 * middle - (left + right) / 2 makes the quadratic curve pass through
        // middle at its halfway point.
        path.quadTo(2 * middle.x - (left.x + right.x) / 2, 2 * middle.y - (left.y + right.y) / 2, right.x, right.y);
        return path;
    }

    /** A closed lens shape through the two corners, the top and the bottom. */
    private static Path lens(PointF left, PointF top, PointF right, PointF bottom) {
        Path path = arc(left, top, right);
        path.quadTo(2 * bottom.x - (left.x + right.x) / 2, 2 * bottom.y - (left.y + right.y) / 2, left.x, left.y);
        path.close();
        return path;
    }

    private static PointF midpoint(PointF a, PointF b) {
        return new PointF((a.x + b.x) / 2, (a.y + b.y) / 2);
    }

    private static float distance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    private static int mixChannel(int from, float to, float amount) {
        return clamp(from + (to - from) * amount);
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    private static boolean isSkin(int c) {
        int r = Color.red(c);
        int g = Color.green(c);
        int b = Color.blue(c);
        float cb = 128 - 0.1687f * r - 0.3313f * g + 0.5f * b;
        float cr = 128 + 0.5f * r - 0.4187f * g - 0.0813f * b;
        // Luma and the Cb and Cr chroma use the JPEG conversion coefficients. A pixel counts as
        // skin when luma is over 60, Cb is 77 to 127 and Cr is 133 to 173.
        return 0.299f * r + 0.587f * g + 0.114f * b > 60 && cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }
}
