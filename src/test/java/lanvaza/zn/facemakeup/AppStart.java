package lanvaza.zn.facemakeup;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lanvaza.zn.facemakeup.ui.MainActivity;

/**
 * Starts the app in its host as a phone would: the launcher intent, or with -Dpicture=PATH a
 * gallery's share of that picture. Permissions the app asks for are granted, its work is let
 * finish, and the screen is written to target/screen.png. Run by the README's start command;
 * not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppDriver.prepare();
        String picture = System.getProperty("picture", "");
        Intent intent;
        if (picture.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            intent = new Intent(Intent.ACTION_SEND).setType("image/*");
            intent.setClipData(ClipData.newRawUri("picture", AppDriver.galleryUri(new File(picture).getAbsolutePath())));
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Activity activity = controller.get();
        AppDriver.settle();
        AppDriver.answerPermissions(activity, true);
        AppDriver.settle();
        Bitmap screen = AppDriver.screenshot(activity);
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen written to " + out.getAbsolutePath());
    }
}
