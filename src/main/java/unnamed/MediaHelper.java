/*
 * Starts the gallery pick and the camera capture for a picture, and sends a saved picture to the
 * system chooser or to one named app. Every file handed to another app goes through uriFor, which
 * turns a path into a FileProvider content Uri. The send intents grant read access on that Uri,
 * and the capture intent grants write access as well. Pick and capture results return to the
 * calling activity with codes 201 and 202. After a capture, only the Uri that captureImage
 * returned locates the photo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

import lanvaza.zn.facemakeup.R;

/**
 * Starts the gallery and the camera for a picture, and shares a saved picture with other apps.
 */
public class MediaHelper {
    /**
     * The class keeps no fields, so one shared instance serves every caller.
     */
    private static final MediaHelper INSTANCE = new MediaHelper();

    public static MediaHelper getInstance() {
        return INSTANCE;
    }

    /** Starts a gallery pick; the result comes back with request 201. */
    public void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 201);
    }

    /** Starts the camera with request 202, writing to a file of the app whose Uri it returns. */
    public Uri captureImage(Activity activity) {
        // The current time in milliseconds makes a new name for each capture; the file is not
        // created here, and the camera app writes it through the Uri.
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        // FileProvider throws IllegalArgumentException when the file lies outside its configured
        // roots, so the cache dir must be one of them.
        Uri uri = uriFor(activity, file.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Without the write grant the camera app could not store its picture through the content
        // Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, 202);
        // The camera result may carry no data, so the caller keeps this Uri to find the photo.
        return uri;
    }

    /** Opens the system chooser with the picture at path. */
    public void share(Context context, String path, View anchor) {
        context.startActivity(Intent.createChooser(sendIntent(context, path), "Share Image via"));
    }

    public void shareFacebook(Activity activity, String path, View anchor) {
        shareTo(activity, path, anchor, "com.facebook.katana", "Facebook");
    }

    public void shareInstagram(Activity activity, String path, View anchor) {
        shareTo(activity, path, anchor, "com.instagram.android", "Instagram");
    }

    public void shareLine(Activity activity, String path, View anchor) {
        shareTo(activity, path, anchor, "jp.naver.line.android", "LINE");
    }

    public void shareMessage(Activity activity, String path, View anchor) {
        // When the phone has no default SMS app this package is null; shareTo turns it into the
        // string "null", the lookup fails and the snackbar is shown.
        shareTo(activity, path, anchor, Telephony.Sms.getDefaultSmsPackage(activity), "Messages");
    }

    public void shareTwitter(Activity activity, String path, View anchor) {
        shareTo(activity, path, anchor, "com.twitter.android", "Twitter");
    }

    public void shareWeChat(Activity activity, String path, View anchor) {
        shareTo(activity, path, anchor, "com.tencent.mm", "WeChat");
    }

    public void shareWhatsApp(Activity activity, String path, View anchor) {
        shareTo(activity, path, anchor, "com.whatsapp", "WhatsApp");
    }

    /** Sends the picture to the app of packageName, or tells the user on anchor that it is missing. */
    private void shareTo(Activity activity, String path, View anchor, String packageName, String appName) {
        try {
            // Flags 0 make this a presence check only; NameNotFoundException means the app is not
            // installed.
            activity.getPackageManager().getPackageInfo(String.valueOf(packageName), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app name fills the app_not_installed message, and the early return keeps
            // anything from being started.
            Snackbar.make(anchor, activity.getString(R.string.app_not_installed, appName), Snackbar.LENGTH_LONG).show();
            return;
        }
        // setPackage sends the intent straight to that one app and skips the chooser.
        activity.startActivity(sendIntent(activity, path).setPackage(packageName));
    }

    private Intent sendIntent(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uriFor(context, path));
        // The read grant lets the receiving app open the content Uri, which it could not otherwise
        // read.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private Uri uriFor(Context context, String path) {
        // The authority is the app's package name plus ".fileprovider", so it changes with the
        // package name.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }
}
