package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.cloudream.ishow.algorithm.Feature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The face finder on drawn pictures, and how MakeupProcessor reads its "no eyes" answer. */
@RunWith(RobolectricTestRunner.class)
public class FeatureTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void findsTheFaceAndItsEyes() {
        Bitmap bitmap = Faces.face(true, false);
        PointF[] p = Feature.a(context, bitmap, null);
        assertEquals(22, p.length);
        for (PointF point : p) {
            assertTrue(point.toString(), point.x > 100 && point.x < 300 && point.y > 80 && point.y < 380);
        }
        for (int lip = 2; lip <= 5; lip++) {
            for (int eye = 12; eye <= 21; eye++) {
                assertTrue(p[lip].y > p[eye].y);
            }
        }
        assertEquals(160, p[16].x, 3);
        assertEquals(240, p[21].x, 3);
        assertEquals(200, p[21].y, 3);
        assertTrue(new MakeupProcessor(context, bitmap, p).eyeFeaturesAvailable);
    }

    @Test
    public void aFaceWithoutEyesGetsNoEyeFeatures() {
        Bitmap bitmap = Faces.face(false, false);
        PointF[] p = Feature.a(context, bitmap, null);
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
        assertArrayEquals(Faces.pixels(bitmap), Faces.pixels(processor.getBitmap()));
    }

    @Test
    public void findsNoFaceWhereThereIsNone() {
        Bitmap bitmap = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(90, 140, 200));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(60, 160, 70));
        canvas.drawRect(50, 250, 350, 500, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(200, 150, 60, paint);
        assertEquals(0, Feature.a(context, bitmap, null).length);
    }
}
