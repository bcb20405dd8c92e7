/*
 * Entry activity that always starts on HomeFrag and turns a chosen image into a MakeupFrag.
 * startMode runs one of three modes: EDIT calls pickImage, CAMERA calls captureImage and keeps
 * cameraUri, and ACTION_INTENT_FILTER uses a URI handed in through an EDIT or SEND intent. Picker
 * and camera results return through onActivityResult under codes 201 and 202. A mode blocked by
 * permissions is replayed from onRequestPermissionsResult using pendingMode, and openMakeup passes
 * the resolved path to MakeupFrag.
 */
package lanvaza.zn.facemakeup.ui;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import unnamed.BaseActivity;
import unnamed.ImagePathHelper;
import unnamed.MediaHelper;
import unnamed.PermissionHelper;
import unnamed.fwg;

import lanvaza.zn.facemakeup.R;

public class MainActivity extends BaseActivity {
    private Uri cameraUri;
    private MediaHelper imageLauncher;
    private ImagePathHelper imageSaver;
    private String pendingMode;
    private Uri pendingUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new fwg.b(this, getPackageName()).e().d(3).f(getString(R.string.emailSupport)).b();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        this.imageLauncher = MediaHelper.getInstance();
        this.imageSaver = ImagePathHelper.getInstance();
        Intent intent = getIntent();
        // Only EDIT and SEND actions go through onNewIntent, over HomeFrag, so that a request that
        // opens nothing leaves it shown. No intent, no action or any other action shows HomeFrag.
        if (intent == null || intent.getAction() == null) {
            showFragment(HomeFrag.class.getName(), null, null);
        } else if (intent.getAction().equals(Intent.ACTION_EDIT) || intent.getAction().equals(Intent.ACTION_SEND)) {
            showFragment(HomeFrag.class.getName(), null, null);
            onNewIntent(intent);
        } else {
            showFragment(HomeFrag.class.getName(), null, null);
        }
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A SEND intent is read from its first ClipData item and an EDIT intent from its data URI.
        // Any exception, including one from a SEND without clip data, is printed and dropped,
        // leaving HomeFrag shown; a SEND with an empty clip does nothing.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(Intent.ACTION_SEND)) {
                ClipData clipData = intent.getClipData();
                try {
                    if (clipData.getItemCount() > 0) {
                        handleIncomingUri(clipData.getItemAt(0).getUri());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (intent.getAction().equals(Intent.ACTION_EDIT)) {
                try {
                    handleIncomingUri(intent.getData());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void handleIncomingUri(Uri uri) {
        // pendingUri is saved before startMode so it is still there when the mode is replayed
        // after a permission result.
        this.pendingUri = uri;
        startMode("ACTION_INTENT_FILTER");
    }

    public void startMode(String mode) {
        // pendingMode is stored before the permission checks so onRequestPermissionsResult can
        // replay the same mode, and mode must not be null. When checkPermissions returns false no
        // branch acts now, and any other mode string does nothing.
        this.pendingMode = mode;
        if (mode.equals("EDIT")) {
            if (PermissionHelper.getInstance().checkPermissions(this)) {
                this.imageLauncher.pickImage(this);
            }
        } else if (mode.equals("CAMERA")) {
            if (PermissionHelper.getInstance().checkPermissions(this)) {
                // The returned URI is kept for onActivityResult code 202, which ignores the result
                // while cameraUri is null.
                this.cameraUri = this.imageLauncher.captureImage(this);
            }
        } else if (mode.equals("ACTION_INTENT_FILTER") && PermissionHelper.getInstance().checkPermissions(this)) {
            // The path helper is fetched again if the field is null.
            if (this.imageSaver == null) {
                this.imageSaver = ImagePathHelper.getInstance();
            }
            openMakeup(this.imageSaver.getImagePath(this, this.pendingUri, ".jpg"));
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
            case 102:
                // Only a granted first result retries, and a refusal leaves the screen unchanged.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startMode(this.pendingMode);
                    return;
                }
                return;
            default:
                return;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 brings a picked image in data, and 202 a camera shot at the cameraUri set in
        // startMode.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            openMakeup(this.imageSaver.getImagePath(this, data));
        } else if (requestCode == 202 && resultCode == RESULT_OK && this.cameraUri != null) {
            openMakeup(this.imageSaver.getImagePath(this, this.cameraUri, ".jpg"));
        }
    }

    private void openMakeup(String path) {
        // A null path from getImagePath opens nothing and leaves the current screen in place.
        if (path != null) {
            Bundle bundle = new Bundle();
            // MakeupFrag receives the path under the "SELECTED_IMAGES" key of its arguments
            // bundle.
            bundle.putString("SELECTED_IMAGES", path);
            showFragment(MakeupFrag.class.getName(), HomeFrag.class.getName(), bundle);
        }
    }

    public void onBackPressed() {
        // The default back handling runs first. Only then, if MakeupFrag is still found and
        // visible, goBack is called on it, and HomeFrag is shown again when no fragment carries
        // its tag.
        super.onBackPressed();
        MakeupFrag makeupFragment = (MakeupFrag) getSupportFragmentManager().findFragmentByTag(MakeupFrag.class.getName());
        if (makeupFragment != null && makeupFragment.isVisible()) {
            makeupFragment.goBack();
            HomeFrag homeFragment = (HomeFrag) getSupportFragmentManager().findFragmentByTag(HomeFrag.class.getName());
            if (homeFragment == null) {
                showFragment(HomeFrag.class.getName(), null, null);
            }
        }
    }
}
