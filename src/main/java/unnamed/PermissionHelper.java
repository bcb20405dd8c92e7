package unnamed;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks that the app may read pictures, and asks for it when not: request 101 for storage,
 * 102 for media images (Android 13 and later).
 */
public class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public boolean checkPermissions(Activity activity) {
        boolean mediaImages = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        String permission = mediaImages ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == 0) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, mediaImages ? 102 : 101);
        return false;
    }
}
