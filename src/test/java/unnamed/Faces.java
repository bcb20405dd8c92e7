/*
 * Draws the same test pictures on every call: a skin-coloured oval on a flat background, optional
 * noise on the skin, a mouth, and optional brows and eyes. pixels flattens a bitmap into an int
 * array so that whole pictures can be compared with Arrays.equals or assertArrayEquals.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;

/** Pictures drawn for the tests: a face in the box (100, 80)-(300, 380) of a 400x500 picture. */
class Faces {
    /**
     * The noise loop compares each pixel with this exact value to find skin the oval covered
     * fully.
     */
    static final int SKIN = Color.rgb(224, 172, 140);

    static Bitmap face(boolean eyes, boolean noise) {
        Bitmap bitmap = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(90, 140, 200));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(SKIN);
        canvas.drawOval(new RectF(100, 80, 300, 380), paint);
        if (noise) {
            // Seed 1 makes the noise the same on every call.
            Random random = new Random(1);
            for (int y = 80; y < 380; y++) {
                for (int x = 100; x < 300; x++) {
                    // Anti-aliased edge pixels blend into the background, so they differ from SKIN
                    // and keep their colour.
                    if (bitmap.getPixel(x, y) == SKIN) {
                        // d lies in -20..20 and is added to each channel, so d = -20 gives (204,
                        // 152, 120); every channel stays within 0..255.
                        int d = random.nextInt(41) - 20;
                        bitmap.setPixel(x, y, Color.rgb(224 + d, 172 + d, 140 + d));
                    }
                }
            }
        }
        paint.setColor(Color.rgb(190, 30, 50));
        // The mouth is drawn after the noise, so it is one flat colour. Its box (172, 304)-(228,
        // 324) is centred at (200, 314), the pixel MakeupProcessorTest samples.
        canvas.drawOval(new RectF(172, 304, 228, 324), paint);
        if (eyes) {
            // cx takes only the values 160 and 240, one per eye.
            for (int cx = 160; cx <= 240; cx += 80) {
                paint.setColor(Color.rgb(50, 35, 25));
                // Each eye gets a brow band from y 157 to 165, a white oval centred at y 200 and
                // an iris of radius 7.
                canvas.drawRect(cx - 22, 157, cx + 22, 165, paint);
                paint.setColor(Color.WHITE);
                canvas.drawOval(new RectF(cx - 20, 192, cx + 20, 208), paint);
                paint.setColor(Color.rgb(40, 30, 20));
                canvas.drawCircle(cx, 200, 7, paint);
            }
        }
        return bitmap;
    }

    static int[] pixels(Bitmap bitmap) {
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Row-major with a stride of the width, so pixel (x, y) lands at index y * width + x.
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return px;
    }
}
