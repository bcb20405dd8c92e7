/*
 * Robolectric tests of the saved-pictures list and the viewer it opens. Pictures are written with
 * BitmapHelper into its output dir, and the list activity is opened on that dir. The tests check
 * the grid's count and the empty view, then follow a click into ViewImage to share and delete.
 * AppDriver.prepare first clears library state that an earlier test left behind.
 */
package lanvaza.zn.facemakeup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BitmapHelper;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    /**
     * BitmapHelper's output dir, the same folder the list activity reads.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        AppDriver.prepare();
        dir = BitmapHelper.getInstance().getOutputDir(RuntimeEnvironment.getApplication());
    }

    /**
     * settle lets the list finish loading before its adapter is counted.
     */
    private static MyCreation_Activity openList() {
        MyCreation_Activity list = Robolectric.buildActivity(MyCreation_Activity.class).setup().get();
        AppDriver.settle();
        return list;
    }

    private static RecyclerView grid(MyCreation_Activity list) {
        return (RecyclerView) list.findViewById(R.id.creations);
    }

    @Test
    public void listViewDeleteShortensTheList() {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        String older = BitmapHelper.getInstance().saveBitmap(picture, dir.getPath());
        String newer = BitmapHelper.getInstance().saveBitmap(picture, dir.getPath());
        // Moving the older file's time far back fixes the order even when both saves land in the
        // same millisecond, so newest first gives {newer, older}.
        new File(older).setLastModified(1_000_000L);

        MyCreation_Activity list = openList();
        assertEquals(View.GONE, list.findViewById(R.id.empty).getVisibility());
        assertEquals(2, grid(list).getAdapter().getItemCount());
        // Position 0 is the newest picture; clicking it starts ViewImage with every path and that
        // position.
        grid(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertArrayEquals("newest first", new String[]{newer, older}, view.getStringArrayExtra("filepath"));
        assertEquals(0, view.getIntExtra("position", -1));

        ViewImage viewer = Robolectric.buildActivity(ViewImage.class, view).setup().get();
        // A width of 40 matches the saved 40 by 30 bitmap, which shows that the viewer loaded the
        // file at position 0.
        assertEquals(40, ((ImageView) viewer.findViewById(R.id.full_image_view)).getDrawable().getIntrinsicWidth());
        viewer.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());
        // Delete removes the file at position 0, which is newer, finishes the viewer and starts
        // the list again; a fresh list then counts 1.
        viewer.findViewById(R.id.delete).performClick();
        assertFalse(new File(newer).exists());
        assertTrue(viewer.isFinishing());
        Intent back = shadowOf(viewer).getNextStartedActivity();
        assertEquals(MyCreation_Activity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, grid(openList()).getAdapter().getItemCount());
    }

    @Test
    public void emptyFolderSaysSo() {
        MyCreation_Activity list = openList();
        assertEquals(0, grid(list).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
    }
}
