/*
 * Tests the done screen, which is reached by pressing fabDone on the makeup screen of face.jpg.
 * setUp opens the makeup screen, checks that nothing is saved yet, presses done and settles so
 * that the save and the fragment switch finish. The first test checks the saved file and where the
 * done screen's buttons lead. The second checks the share buttons, with Robolectric's package
 * manager deciding which apps count as installed.
 */
package lanvaza.zn.facemakeup.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import lanvaza.zn.facemakeup.AppDriver;
import lanvaza.zn.facemakeup.MyCreation_Activity;
import lanvaza.zn.facemakeup.R;
import unnamed.BitmapHelper;

@RunWith(RobolectricTestRunner.class)
public class DoneFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppDriver.prepare();
        activity = AppDriver.openMakeup("face.jpg");
        // The output dir must be empty before done, so that the single file counted later is the
        // one done wrote.
        assertEquals("the first pass saves nothing", 0,
                BitmapHelper.getInstance().getOutputDir(activity).list().length);
        activity.findViewById(R.id.fabDone).performClick();
        // settle waits for the background save before the tests look at the folder.
        AppDriver.settle();
    }

    @Test
    public void doneSavesThePictureAndOpensTheDoneScreen() {
        Fragment done = activity.getSupportFragmentManager().findFragmentByTag(DoneFragment.class.getName());
        assertNotNull(done);
        File[] saved = BitmapHelper.getInstance().getOutputDir(activity).listFiles();
        assertEquals(1, saved.length);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), options);
        // The saved picture keeps face.jpg's 600 by 800 size; decoding bounds only reads the
        // header.
        assertEquals(600, options.outWidth);
        assertEquals(800, options.outHeight);
        // The done screen's text shows the saved file's absolute path.
        assertEquals(saved[0].getAbsolutePath(), ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        activity.findViewById(R.id.fabcreation).performClick();
        assertEquals(MyCreation_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // On the done screen fabDone starts MainActivity again.
        activity.findViewById(R.id.fabDone).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharesToInstalledAppsAndTellsOfMissingOnes() {
        ShadowActivity shadow = shadowOf(activity);
        // The plain share opens a chooser whose wrapped send intent carries the picture's content
        // Uri.
        activity.findViewById(R.id.share).performClick();
        AppDriver.settle();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering this package is what lets the presence check in MediaHelper.shareTo succeed
        // for WhatsApp.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        // Two presses check that sharing repeats; each getNextStartedActivity call takes one
        // started intent off the queue.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.sharewhatsapp).performClick();
            AppDriver.settle();
            Intent sent = shadow.getNextStartedActivity();
            assertEquals("each press shares again", "com.whatsapp", sent.getPackage());
            assertEquals(Intent.ACTION_SEND, sent.getAction());
        }

        activity.findViewById(R.id.shareFacebook).performClick();
        AppDriver.settle();
        // Facebook is not installed, so nothing is started and the snackbar shows
        // app_not_installed filled with "Facebook".
        assertNull(shadow.getNextStartedActivity());
        TextView snackbar = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.app_not_installed, "Facebook"), snackbar.getText().toString());
        assertTrue(snackbar.isShown());
    }
}
