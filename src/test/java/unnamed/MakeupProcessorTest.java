/*
 * Runs MakeupProcessor on pictures from Faces, with the points that Feature.a returns for each
 * picture. With beauty off and no colours set, the output must equal the input. A lipstick colour
 * must change the mouth but not the forehead or a cheek. A face without eyes reports no eye
 * features and ignores the eye colours. With beauty on, the spread of the green channel on a cheek
 * must fall.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import com.cloudream.ishow.algorithm.Feature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MakeupProcessorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private MakeupProcessor processor(Bitmap picture) {
        // The processor works on a mutable ARGB_8888 copy, so picture stays unchanged as the
        // reference.
        return new MakeupProcessor(context, picture.copy(Bitmap.Config.ARGB_8888, true),
                Feature.a(context, picture, null));
    }

    @Test
    public void beautyOffAndNoColoursLeaveThePictureAsItCame() {
        Bitmap picture = Faces.face(true, true);
        MakeupProcessor processor = processor(picture);
        processor.beautyEnabled = false;
        // smooth(150) is called with beauty off, and the output must still equal the input.
        processor.smooth(150);
        processor.process();
        assertArrayEquals(Faces.pixels(picture), Faces.pixels(processor.getBitmap()));

        processor.lipstickColor = Color.BLUE;
        processor.process();
        Bitmap result = processor.getBitmap();
        // (200, 314) is the centre of the mouth oval. (200, 120) on the forehead and (150, 260) on
        // a cheek must keep their colour.
        assertNotEquals(picture.getPixel(200, 314), result.getPixel(200, 314));
        assertArrayEquals(new int[]{picture.getPixel(200, 120), picture.getPixel(150, 260)},
                new int[]{result.getPixel(200, 120), result.getPixel(150, 260)});
    }

    @Test
    public void aFaceWithoutEyesGetsNoEyeFeatures() {
        Bitmap bitmap = Faces.face(false, false);
        PointF[] p = Feature.a(context, bitmap, null);
        // The face is still found, with points, even without eyes.
        assertTrue(p.length > 0);
        MakeupProcessor processor = new MakeupProcessor(context, bitmap.copy(Bitmap.Config.ARGB_8888, true), p);
        assertFalse(processor.eyeFeaturesAvailable);
        processor.beautyEnabled = false;
        processor.irisColor = Color.BLUE;
        processor.eyeBrowColor = Color.RED;
        processor.eyeLashColor = Color.RED;
        processor.eyeShadowColors = new int[]{Color.GREEN};
        processor.smooth(150);
        processor.process();
        // With beauty off and eye features unavailable, the iris, brow, lash and shadow colours
        // leave every pixel as it was.
        assertArrayEquals(Faces.pixels(bitmap), Faces.pixels(processor.getBitmap()));
    }

    @Test
    public void beautySmoothsTheSkin() {
        Bitmap picture = Faces.face(true, true);
        MakeupProcessor processor = processor(picture);
        processor.smooth(150);
        processor.process();
        double before = spread(picture);
        double after = spread(processor.getBitmap());
        // The spread must drop by more than a fifth; the message shows both values.
        assertTrue(before + " -> " + after, after < 0.8 * before);
    }

    /** Standard deviation of the green channel on a cheek patch. */
    private static double spread(Bitmap bitmap) {
        double sum = 0;
        double squares = 0;
        // A 30x30 patch inside the face oval, below the eyes and left of the mouth.
        for (int y = 250; y < 280; y++) {
            for (int x = 130; x < 160; x++) {
                int g = Color.green(bitmap.getPixel(x, y));
                sum += g;
                squares += g * g;
            }
        }
        // Variance is the mean of the squares minus the squared mean. With 900 pixels the squared
        // mean is sum² / 900², which is 810000; a patch where every g is 100 gives 10000 - 10000 =
        // 0.
        return Math.sqrt(squares / 900 - sum * sum / 810000);
    }
}
