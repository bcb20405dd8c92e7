/*
 * Robolectric tests of MainActivity's entry routes. The launcher shows home, and the edit button
 * leads through a permission prompt and a gallery pick with code 201. The camera route captures
 * with code 202, and pictures can also be sent or edited from another app. The picture routes end
 * on MakeupFrag holding a readable copy of face.jpg; a send without a picture stays on home.
 * launch builds the activity and settles, fragments are found by their class-name tag, and
 * AppDriver serves gallery Uris and answers permission prompts.
 */
package lanvaza.zn.facemakeup.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import lanvaza.zn.facemakeup.AppDriver;
import lanvaza.zn.facemakeup.MyCreation_Activity;
import lanvaza.zn.facemakeup.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The path of face.jpg, copied anew into the app's files dir for each test.
     */
    private String face;

    @Before
    public void setUp() throws Exception {
        AppDriver.prepare();
        face = AppDriver.picture("face.jpg");
    }

    /**
     * setup runs the activity up to resumed, and settle lets background tasks and posted messages
     * finish before anything is asserted.
     */
    private static ActivityController<MainActivity> launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        AppDriver.settle();
        return controller;
    }

    private static Fragment shown(MainActivity activity, Class<?> type) {
        // Returns null when no fragment with that class-name tag is added.
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** The makeup screen is shown on a readable copy of the face picture. */
    private static void assertMakeupOnFace(MainActivity activity) {
        Fragment makeup = shown(activity, MakeupFrag.class);
        assertNotNull("makeup screen shown", makeup);
        // The SELECTED_IMAGES argument holds the picture's path; decoding only its bounds and
        // finding 600 by 800 shows it is a readable copy of face.jpg.
        String path = makeup.getArguments().getString("SELECTED_IMAGES");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        assertEquals(600, options.outWidth);
        assertEquals(800, options.outHeight);
    }

    /** The first activity started is the permission prompt, with one of the codes MainActivity handles. */
    private static void assertPermissionAsked(MainActivity activity) {
        // Robolectric records requestPermissions as a started activity with this action;
        // PermissionHelper uses code 102 on Android 13 and later and 101 below.
        ShadowActivity.IntentForResult prompt = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", prompt.intent.getAction());
        assertTrue(prompt.requestCode == 101 || prompt.requestCode == 102);
    }

    @Test
    public void launcherShowsHome() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get();
        assertTrue(shown(activity, HomeFrag.class).isVisible());
        assertNotNull(activity.findViewById(R.id.btnEdit));
        activity.findViewById(R.id.my_creation).performClick();
        assertEquals(MyCreation_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editAsksPermissionThenPicksFromGalleryIntoMakeup() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN)).get();
        activity.findViewById(R.id.btnEdit).performClick();
        AppDriver.settle();
        assertPermissionAsked(activity);
        // Granting must lead straight to the gallery pick, which is the next started-for-result.
        AppDriver.answerPermissions(activity, true);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(201, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result's data is a content Uri that AppDriver serves from face.jpg, so the app reads
        // it through the content resolver as it would a gallery's.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(AppDriver.galleryUri(face)));
        AppDriver.settle();
        assertMakeupOnFace(activity);

        // Back removes the makeup screen and shows home again.
        activity.onBackPressed();
        AppDriver.settle();
        assertNull(shown(activity, MakeupFrag.class));
        assertTrue(shown(activity, HomeFrag.class).isVisible());
    }

    @Test
    public void refusedPermissionLeavesHome() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN)).get();
        activity.findViewById(R.id.btnEdit).performClick();
        AppDriver.settle();
        assertPermissionAsked(activity);
        // answerPermissions reports -1 for each permission, so no gallery pick may follow.
        AppDriver.answerPermissions(activity, false);
        AppDriver.settle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(shown(activity, HomeFrag.class).isVisible());
    }

    @Test
    public void cameraShotOpensMakeup() throws Exception {
        // Permissions are granted beforehand so that the capture, not a permission prompt, is the
        // first started-for-result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN)).get();
        activity.startMode("CAMERA");
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(202, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the camera's part by writing face.jpg through the EXTRA_OUTPUT Uri.
        try (InputStream in = new FileInputStream(face);
             OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            in.transferTo(out);
        }
        // The result carries no data, so the app has to read the picture from the output Uri it
        // kept.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        AppDriver.settle();
        assertMakeupOnFace(activity);
    }

    @Test
    public void pictureSentOrEditedFromAnotherAppOpensMakeup() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*");
        // This send carries the picture in ClipData, not in EXTRA_STREAM.
        send.setClipData(ClipData.newRawUri("picture", AppDriver.galleryUri(face)));
        assertMakeupOnFace(launch(send).get());

        ActivityController<MainActivity> running = launch(new Intent(Intent.ACTION_MAIN));
        // newIntent hands an edit request with a file Uri to an activity that is already running.
        running.newIntent(new Intent(Intent.ACTION_EDIT).setDataAndType(Uri.fromFile(new File(face)), "image/*"));
        AppDriver.settle();
        assertMakeupOnFace(running.get());
    }

    @Test
    public void sendWithoutPictureLeavesScreen() {
        ActivityController<MainActivity> running = launch(new Intent(Intent.ACTION_MAIN));
        // The send carries no picture at all, so the screen must stay on home.
        running.newIntent(new Intent(Intent.ACTION_SEND).setType("image/*"));
        AppDriver.settle();
        assertNull(shown(running.get(), MakeupFrag.class));
        assertTrue(shown(running.get(), HomeFrag.class).isVisible());
    }
}
