/*
 * One shared instance does the file work for the screens. decodeFile loads a picture in two
 * passes, bounds first and pixels second. getOutputDir names the folder that saveBitmap writes
 * into and the creation list reads. notifyGallery asks the media scanner to index a saved file.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Reads pictures scaled to fit, and saves the made-up ones into the app's pictures folder.
 */
public class BitmapHelper {
    private static final BitmapHelper INSTANCE = new BitmapHelper();

    public static BitmapHelper getInstance() {
        return INSTANCE;
    }

    public Bitmap decodeResource(Resources resources, int id) {
        return BitmapFactory.decodeResource(resources, id);
    }

    /**
     * Reads the picture at path, scaled down to fit within maxWidth x maxHeight.
     */
    public Bitmap decodeFile(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving once more would still reach the limit on either side:
        // 4000x3000 with a limit of 800x800 stops at 4, which decodes to about 1000x750.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // The power-of-two sample can leave the picture too large: for 1000x750 in 800x800 the
        // scale is 0.8, giving 800x600. A scale of 1 or more returns the decode as it is, so the
        // picture is never enlarged.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    public File getOutputDir(Context context) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FaceMakeup");
        // The result of mkdirs is not checked; the folder is returned whether it was created,
        // already existed or could not be made.
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes the bitmap as a JPEG under a new name in dir and returns its path.
     */
    public String saveBitmap(Bitmap bitmap, String dir) {
        File file;
        long stamp = System.currentTimeMillis();
        // Bumps the millisecond stamp until the name is free, so two saves within the same
        // millisecond get different files.
        do {
            file = new File(dir, "makeup_" + stamp++ + ".jpg");
        } while (file.exists());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    public void notifyGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
    }
}
