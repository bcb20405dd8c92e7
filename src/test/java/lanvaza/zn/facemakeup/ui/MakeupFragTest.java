/*
 * Drives the makeup screen of MainActivity under Robolectric through AppDriver and checks what the
 * user sees. The first test checks that the compare control shows the untouched picture only while
 * pressed, and that the preview changes after each tab's list, each seek bar, the filter list and
 * the auto-beauty button. The helpers all read the activity field, so each test sets it from
 * AppDriver.openMakeup before calling them. The other two tests open a picture without eyes and a
 * picture without a face, and check the tab count or the toast and the fragment lookup.
 */
package lanvaza.zn.facemakeup.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.cloudream.ishow.gpuimage.GPUImageView;
import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lanvaza.zn.facemakeup.AppDriver;
import lanvaza.zn.facemakeup.R;

@RunWith(RobolectricTestRunner.class)
public class MakeupFragTest {
    /**
     * Set by each test from AppDriver.openMakeup; every helper below dereferences it, so none of
     * them may run before that call.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppDriver.prepare();
    }

    /**
     * Each before/after comparison in this class takes both bitmaps from this same call, a(300,
     * 400) on the GPUImageView.
     */
    private Bitmap preview() throws InterruptedException {
        return ((GPUImageView) activity.findViewById(R.id.gpuimg_instafilter)).a(300, 400);
    }

    private TabLayout tabs() {
        return (TabLayout) activity.findViewById(R.id.tab_layout);
    }

    private void selectTab(int position) {
        // AppDriver.settle runs after every interaction and before any view or preview is read.
        tabs().getTabAt(position).select();
        AppDriver.settle();
    }

    /** Picks the entry at position in the list, then returns the preview it renders. */
    private Bitmap pick(int listId, int position) throws InterruptedException {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // position must be one of the items already laid out in the list.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppDriver.settle();
        return preview();
    }

    private void assertChanged(Bitmap before, Bitmap after) {
        // sameAs compares size, config and pixels, so the assertion fails only when the two
        // previews are identical.
        assertFalse("the preview changed", before.sameAs(after));
    }

    @Test
    public void faceIsMadeUpAndEveryControlReRenders() throws Exception {
        activity = AppDriver.openMakeup("face.jpg");
        Bitmap shown = preview();
        ImageView compareView = (ImageView) activity.findViewById(R.id.iv_image);
        View compare = activity.findViewById(R.id.compare_border);
        // Pressing the compare border must show iv_image; its drawable is then taken as the
        // picture before makeup.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, compareView.getVisibility());
        Bitmap original = ((BitmapDrawable) compareView.getDrawable()).getBitmap();
        // The original is scaled to 300x400 so that it has the preview's size; sameAs is false for
        // bitmaps of different sizes, so without scaling this check could never fail.
        assertChanged(Bitmap.createScaledBitmap(original, 300, 400, true), shown);
        // Lifting the touch must hide the original again.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.GONE, compareView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sparkle_effect).getVisibility());
        // A face with eyes gets eight tabs; faceWithoutEyesDropsTheEyeTabs expects five for a face
        // without eyes.
        assertEquals(8, tabs().getTabCount());

        // tab, its list, its seek bar (0: none), its icon and the highlighted icon
        int[][] colourTabs = {
                {2, R.id.rv_lipstick, R.id.sb_lipstick, R.id.lipstick, R.mipmap.lipstick2},
                {3, R.id.rv_blush, R.id.sb_blush, R.id.foundation, R.mipmap.foundation1},
                {4, R.id.rv_iris, 0, R.id.lens, R.mipmap.lens1},
                {5, R.id.rv_eyebrow, R.id.sb_eyebrow, R.id.eyebrow, R.mipmap.eyebrow1},
                {6, R.id.rv_eyelash, R.id.sb_eyelash, R.id.mascara, R.mipmap.mascara1},
                {7, R.id.rv_eyeshadow, R.id.sb_eye_shadow, R.id.eye_shadow, R.mipmap.eye_shadow1}};
        // For each row the test selects the tab, expects its list to be visible and its icon to
        // come from the highlighted mipmap, and expects entry 2 of the list to change the preview.
        for (int[] tab : colourTabs) {
            selectTab(tab[0]);
            assertEquals(View.VISIBLE, activity.findViewById(tab[1]).getVisibility());
            ImageView icon = (ImageView) activity.findViewById(tab[3]);
            assertEquals(tab[4], shadowOf(icon.getDrawable()).getCreatedFromResId());
            Bitmap before = preview();
            Bitmap picked = pick(tab[1], 2);
            assertChanged(before, picked);
            if (tab[2] != 0) {
                BubbleSeekBar seek = (BubbleSeekBar) activity.findViewById(tab[2]);
                assertEquals(View.VISIBLE, seek.getVisibility());
                // The SeekBar is taken as child 0 of the BubbleSeekBar.
                SeekBar bar = (SeekBar) seek.getChildAt(0);
                // The progress moves to the other side of 50 so that it always changes: 70 becomes
                // 10, and 30 or exactly 50 becomes 100.
                bar.setProgress(bar.getProgress() > 50 ? 10 : 100);
                // setProgress does not call onStopTrackingTouch, so the test calls the listener
                // that Robolectric recorded, as if a drag had ended.
                shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
                AppDriver.settle();
                assertChanged(picked, preview());
                // Tab 7 (eye shadow) skips this check; on the other tabs with a seek bar, entry 0
                // must hide the bar.
                if (tab[0] != 7) {
                    pick(tab[1], 0);
                    assertEquals("none hides the seek bar", View.GONE, seek.getVisibility());
                }
            }
        }
        assertEquals("the last tab's list stays", View.GONE, activity.findViewById(R.id.rv_lipstick).getVisibility());

        // Tab 1 holds the filter list rv_filters.
        selectTab(1);
        Bitmap before = preview();
        assertChanged(before, pick(R.id.rv_filters, 2));

        before = preview();
        // The auto-beauty button must also re-render the preview.
        activity.findViewById(R.id.beautyAuto).performClick();
        AppDriver.settle();
        assertChanged(before, preview());
    }

    @Test
    public void faceWithoutEyesDropsTheEyeTabs() throws Exception {
        activity = AppDriver.openMakeup("noeyes.jpg");
        // Three tabs fewer than the eight a face with eyes gets.
        assertEquals(5, tabs().getTabCount());
    }

    @Test
    public void noFaceSaysSoAndGoesBack() throws Exception {
        activity = AppDriver.openMakeup("noface.jpg");
        // A picture without a face must raise the no_face_detected toast.
        assertEquals(activity.getString(R.string.no_face_detected), ShadowToast.getTextOfLatestToast());
        // No fragment may remain under MakeupFrag's class name as tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(MakeupFrag.class.getName()));
    }
}
