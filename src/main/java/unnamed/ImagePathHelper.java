package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picture's Uri into a file path the app can read: a file Uri is used as it is, a content
 * Uri is copied to a file of the app.
 */
public class ImagePathHelper {
    private static final ImagePathHelper INSTANCE = new ImagePathHelper();

    public static ImagePathHelper getInstance() {
        return INSTANCE;
    }

    /** The path of the picture that a gallery pick returned. */
    public String getImagePath(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        return getImagePath(context, data.getData(), ".jpg");
    }

    /** The path of the picture at uri, or null when it can't be read. */
    public String getImagePath(Context context, Uri uri, String suffix) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), "picked" + suffix);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
