package lanvaza.zn.facemakeup;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import lanvaza.zn.facemakeup.ui.MainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays the phone around the app in Robolectric: lets the app's work finish, answers its
 * permission requests, serves pictures through the content resolver and takes screenshots.
 */
public final class AppDriver {
    private AppDriver() {
    }

    private static final AtomicInteger pending = new AtomicInteger();
    private static final Executor POOL = Executors.newCachedThreadPool();

    /**
     * Readies the phone: its player knows the app's sound, and the app's background tasks run on
     * a pool whose unfinished tasks are counted, so that settle() can wait for them.
     */
    public static void prepare() throws ReflectiveOperationException {
        // Static state of the libraries outlives a test in Robolectric's sandbox: a click left
        // debouncing, and the FileProvider's roots of the last test's folders.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Context context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.magic),
                new ShadowMediaPlayer.MediaInfo(400, 0));
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            pending.incrementAndGet();
            POOL.execute(() -> {
                try {
                    task.run();
                } finally {
                    pending.decrementAndGet();
                }
            });
        });
    }

    /** Runs the main looper and waits for the app's background tasks until nothing is left. */
    public static void settle() {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (pending.get() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (pending.get() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("the app's work did not finish");
    }

    /** Answers the activity's last permission request as the user would. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, -1);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Serves the picture file at path under a gallery's content Uri, as a phone's gallery would. */
    public static Uri galleryUri(String path) {
        Uri uri = Uri.parse("content://media/external/images/media/" + Math.abs(path.hashCode()));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> open(path));
        return uri;
    }

    private static InputStream open(String path) {
        try {
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies a test picture (face.jpg, noeyes.jpg, noface.jpg) to a file and returns its path. */
    public static String picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (InputStream in = AppDriver.class.getResourceAsStream("/" + name);
             FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file.getAbsolutePath();
    }

    /** Opens the makeup screen on a test picture, as an edit request from another app does. */
    public static MainActivity openMakeup(String name) throws IOException {
        String path = picture(name);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent edit = new Intent(Intent.ACTION_EDIT).setDataAndType(Uri.fromFile(new File(path)), "image/*");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, edit).setup().get();
        settle();
        return activity;
    }

    /** Draws what the activity's window shows. */
    public static Bitmap screenshot(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}
