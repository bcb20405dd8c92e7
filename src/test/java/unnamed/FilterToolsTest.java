/*
 * Sets the face picture with eyes on a GPUImageView and applies each filter in FilterTools' list
 * in turn. After each filter it compares the picture's pixels with those of the bitmap returned by
 * a(400, 500) on the view, the picture's own size. Only index 0, which must be NORMAL, may leave
 * them equal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.cloudream.ishow.gpuimage.GPUImageView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterToolsTest {

    @Test
    public void everyFilterButNormalChangesTheRenderedPicture() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap picture = Faces.face(true, false);
        GPUImageView view = new GPUImageView(context);
        view.setImage(picture);
        List<FilterTools.FilterType> filters = FilterTools.getFilterList();
        // createFilter is called with an index into this list, so position 0 is expected to be
        // NORMAL.
        assertEquals(FilterTools.FilterType.NORMAL, filters.get(0));
        for (int i = 0; i < filters.size(); i++) {
            view.setFilter(FilterTools.createFilter(context, i));
            boolean same = Arrays.equals(Faces.pixels(picture), Faces.pixels(view.a(400, 500)));
            // The filter's name is the failure message; the pixels are expected equal exactly when
            // i is 0.
            assertEquals(filters.get(i).toString(), i == 0, same);
        }
    }
}
